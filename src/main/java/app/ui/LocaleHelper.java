/*
 * Applies a language code to the app: records it in two preference stores, sets the JVM default
 * locale, rewrites the given context's resource configuration in place and returns a context built
 * from that configuration.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Locale;

public class LocaleHelper {
    public static Context setLocale(Context context, String languageCode) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putString("Locale.Helper.Selected.Language", languageCode);
        edit.apply();
        Log.d("chk_locale", "setLocale: " + languageCode);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Layout direction follows the locale, so codes such as "ar" or "ur" switch views to
        // right-to-left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("Locale", locale.getLanguage()).apply();
        // LanguageConfirmListener ignores this returned context, so for it the in-place
        // updateConfiguration above is what takes effect.
        return context.createConfigurationContext(configuration);
    }
}
