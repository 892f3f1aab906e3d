/*
 * Handles the confirm button of the language dialog: it dismisses the dialog, applies and saves
 * the selected locale, then either moves from the host activity to the next screen or restarts it.
 * It reads localeCode and languageLabel, which LanguageSelectionListener fills as radio buttons
 * change, so with nothing chosen no locale is set or saved.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

public final class LanguageConfirmListener implements View.OnClickListener {
    public final LanguageDialog host;
    public final AlertDialog dialog;

    public LanguageConfirmListener(LanguageDialog languageDialog, AlertDialog alertDialog) {
        this.host = languageDialog;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        LanguageDialog languageDialog = this.host;
        AlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
        Log.d("chk_lang", "ok click ");

        if (languageDialog.act instanceof IAP_Activity) {
            // matches("") is true only for an empty string, so the locale is applied and both
            // preferences are written only when a code was picked.
            if (languageDialog.localeCode != null && !languageDialog.localeCode.matches("")) {
                LocaleHelper.setLocale(languageDialog.mContext, languageDialog.localeCode);
                languageDialog.preferences.edit().putString("Language", languageDialog.languageLabel).apply();
                languageDialog.preferences.edit().putString("LanguageCode", languageDialog.localeCode).apply();
            }
            // chkonboard picks the target: MainActivity when set, otherwise TeutorialScreen with
            // the extra key=splash.
            if (languageDialog.chkonboard) {
                intent = new Intent(languageDialog.act, MainActivity.class);
            } else {
                intent = new Intent(languageDialog.act, TeutorialScreen.class);
                intent.putExtra("key", "splash");
            }
        } else {
            if (languageDialog.localeCode != null && !languageDialog.localeCode.matches("")) {
                LocaleHelper.setLocale(languageDialog.mContext, languageDialog.localeCode);
                languageDialog.preferences.edit().putString("Language", languageDialog.languageLabel).apply();
                languageDialog.preferences.edit().putString("LanguageCode", languageDialog.localeCode).apply();
                Log.d("chk_lang", "setLocale: " + languageDialog.localeCode);
                Log.d("chk_lang", "setLocale: " + languageDialog.languageLabel);
            } else {
                Log.d("chk_lang", "else: ");
            }
            // Any other host activity is recreated in place with the new locale; returning here
            // skips the startActivity and finish below.
            languageDialog.restartActivity();
            return;
        }
        // The IAP_Activity path ends by opening the chosen screen and finishing the current
        // activity.
        languageDialog.mContext.startActivity(intent);
        languageDialog.act.finish();
    }
}
