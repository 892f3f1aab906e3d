package c0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The fragments' lookup of a required child view (findChildViewById under its obfuscated name).
 */
public final class l_2 {

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
