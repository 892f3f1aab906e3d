package app.ui;

import android.widget.RadioGroup;

import com.jalvotia.hdvideoplayer.R;

import java.util.Objects;

/**
 * Records the radio choice on the dialog; nothing is applied until confirmation.
 */
public final class LanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageDialog host;

    public LanguageSelectionListener(LanguageDialog languageDialog) {
        this.host = languageDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String label;
        LanguageDialog languageDialog = this.host;
        Objects.requireNonNull(languageDialog);
        // languageName receives the locale code, and languageCode receives the display label.
        if (i == R.id.english) {
            languageDialog.languageName = "en";
            label = "English (US)";
        } else if (i == R.id.urdu) {
            languageDialog.languageName = "ur";
            label = "Urdu-اردو";
        } else if (i == R.id.portuguese) {
            languageDialog.languageName = "pt";
            label = "Portuguese – Português";
        } else if (i == R.id.greek) {
            languageDialog.languageName = "el";
            label = "Greek – Ελληνικά";
        } else if (i == R.id.persian) {
            languageDialog.languageName = "fa";
            label = "Persian – فارسی";
        } else if (i == R.id.arabic) {
            languageDialog.languageName = "ar";
            label = "Arabic – عربي";
        } else if (i == R.id.italian) {
            languageDialog.languageName = "it";
            label = "Italian –Italiano";
        } else if (i == R.id.german) {
            languageDialog.languageName = "de";
            label = "German – Deutsch";
        } else if (i == R.id.french) {
            languageDialog.languageName = "fr";
            label = "French – Français";
        } else if (i == R.id.russian) {
            languageDialog.languageName = "ru";
            label = "Russian – Русский";
        } else if (i == R.id.indonesian) {
            // "in" and "iw" are the older ISO codes that java.util.Locale uses for Indonesian and
            // Hebrew.
            languageDialog.languageName = "in";
            label = "Indonesian – bahasa Indonesia";
        } else if (i == R.id.turkish) {
            languageDialog.languageName = "tr";
            label = "Turkish-Türk";
        } else if (i == R.id.bulgarian) {
            languageDialog.languageName = "bg";
            label = "Bulgarian – български";
        } else if (i == R.id.dutch) {
            languageDialog.languageName = "nl";
            label = "Dutch –Nederlands";
        } else if (i == R.id.roman) {
            languageDialog.languageName = "ro";
            label = "Romanian – Romena";
        } else if (i == R.id.malay) {
            languageDialog.languageName = "ms";
            label = "Malay -Melayu";
        } else if (i == R.id.hindi) {
            languageDialog.languageName = "hi";
            label = "Hindi – हिन्दी";
        } else if (i == R.id.bengali) {
            languageDialog.languageName = "bn";
            label = "Bengali - বাংলা";
        } else if (i == R.id.afrikan) {
            languageDialog.languageName = "af";
            label = "Afrikaans – Afrikaans";
        } else if (i == R.id.catalan) {
            languageDialog.languageName = "ca";
            label = "Catalan –català";
        } else if (i == R.id.chinese) {
            languageDialog.languageName = "zh";
            label = "Chinese (Simplified) – 中国人";
        } else if (i == R.id.croatian) {
            languageDialog.languageName = "hr";
            label = "Croatian – Cruatu";
        } else if (i == R.id.czech) {
            languageDialog.languageName = "cs";
            label = "Czech – čeština";
        } else if (i == R.id.danish) {
            languageDialog.languageName = "da";
            label = "Danish –dansk";
        } else if (i == R.id.estonian) {
            languageDialog.languageName = "et";
            label = "Estonian – eesti keel";
        } else if (i == R.id.filipino) {
            // "fil" is a three-letter code, unlike the two-letter codes used for every other
            // language.
            languageDialog.languageName = "fil";
            label = "Filipino – Filipino";
        } else if (i == R.id.finnish) {
            languageDialog.languageName = "fi";
            label = "Finnish – Suomalainen";
        } else if (i == R.id.hebrew) {
            languageDialog.languageName = "iw";
            label = "Hebrew – עִברִית";
        } else if (i == R.id.hungarian) {
            languageDialog.languageName = "hu";
            label = "Hungarian – Magyar";
        } else if (i == R.id.icelandic) {
            languageDialog.languageName = "is";
            label = "Icelandic – íslenskur";
        } else if (i == R.id.japanese) {
            languageDialog.languageName = "ja";
            label = "Japanese –日本";
        } else if (i == R.id.korean) {
            languageDialog.languageName = "ko";
            label = "Korean – 한국인";
        } else if (i == R.id.latvian) {
            languageDialog.languageName = "lv";
            label = "Latvian – latviski";
        } else if (i == R.id.lithuanian) {
            languageDialog.languageName = "lt";
            label = "Lithuanian – lietuvių";
        } else if (i == R.id.norwegian) {
            languageDialog.languageName = "no";
            label = "Norwegian – norsk";
        } else if (i == R.id.polish) {
            languageDialog.languageName = "pl";
            label = "Polish – Polski";
        } else if (i == R.id.slovenian) {
            languageDialog.languageName = "sl";
            label = "Slovenian – Slovenščina";
        } else if (i == R.id.spanish) {
            languageDialog.languageName = "es";
            label = "Spanish -Español";
        } else if (i == R.id.swedish) {
            languageDialog.languageName = "sv";
            label = "Swedish – svenska";
        } else if (i == R.id.thai) {
            languageDialog.languageName = "th";
            label = "Thai – ไทย";
        } else if (i == R.id.ukrainian) {
            languageDialog.languageName = "uk";
            label = "Ukrainian – українська";
        } else if (i != R.id.vietnamese) {
            return;
        } else {
            languageDialog.languageName = "vi";
            label = "Vietnamese – Tiếng Việt";
        }
        // Reached only after a known ID has set languageName, so both fields always change
        // together.
        languageDialog.languageCode = label;
    }
}
