package theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app-wide night mode.
 */
public final class NightModeHelper {
    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
