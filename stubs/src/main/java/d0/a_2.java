// Stand-in: the obfuscated name under which the decompiled code calls androidx.core's ContextCompat.
// Each member hands on to the served library.
package d0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    /** ContextCompat's lock object, read (and not used) where the decompiled code inlined getColor. */
    public static final Object a = new Object();

    private a_2() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getDrawable. */
    public static final class c_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    /** ContextCompat.getColor. */
    public static final class d_2 {
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /** ContextCompat.createDeviceProtectedStorageContext. */
    public static final class e_2 {
        public static Context a(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
