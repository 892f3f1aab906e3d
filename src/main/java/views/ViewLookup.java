package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The bindings' lookup of a required child view: null when the layout lacks it.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /**
     * Checks only rootView's descendants, never rootView itself, and returns null when rootView is
     * not a ViewGroup.
     */
    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
