package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The colour lookup the Favourite activity's sort dialog calls as ColorCompat.ColorResolver.getColor;
 * it hands on to ContextCompat.getColor.
 */
public final class ColorCompat {

    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
