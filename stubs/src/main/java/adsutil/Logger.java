// Stand-in for the Google Mobile Ads internal logger (adsutil.Logger).
package adsutil;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
