// Stand-in for the Google Mobile Ads internal logger that the code calls as h8.qa0.h(message, error).
package h8;

import android.util.Log;

public final class qa0 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
