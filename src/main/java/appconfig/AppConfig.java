package appconfig;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's permission check (ContextCompat.checkSelfPermission).
 */
public final class AppConfig {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
