/*
 * Maps a theme number to AppCompat's default night mode and saves a theme number in the "Themes"
 * file. loadTheme reads "ThemeNo", defaulting to 1 when absent, into the static themeNo and then
 * applies it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;


public class ThemeManager {
    /**
     * Set true by any applyTheme call and never reset in this class.
     */
    public static boolean initialized = false;
    public static int themeNo;


    public static void applyTheme(int themeNumber, Context ctx) {
        initialized = true;

        // Numbers other than 0, 1 and 2 leave the night mode unchanged, but the value is still
        // persisted below.
        switch (themeNumber) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;

            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        try {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("Themes", Context.MODE_PRIVATE).edit();
            // Persists the static themeNo, not themeNumber, so a value passed in without loadTheme is not
            // what gets stored.
            editor.putInt("ThemeNo", themeNo);
            editor.apply();
        } catch (Exception e) {
            SharedPreferences.Editor fallbackEditor = ctx.getSharedPreferences("Themes", Context.MODE_PRIVATE).edit();
            fallbackEditor.putInt("ThemeNo", themeNo);
            fallbackEditor.apply();
        }
    }

    public static void loadTheme(Context context) {
        themeNo = context.getSharedPreferences("Themes", Context.MODE_PRIVATE).getInt("ThemeNo", 1);
        applyTheme(themeNo, context);
    }
}
