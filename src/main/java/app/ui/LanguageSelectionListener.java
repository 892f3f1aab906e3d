/*
 * Turns the checked radio button of the language dialog into a locale code and a display label
 * stored on the dialog, which LanguageConfirmListener later applies and saves. Each known button
 * ID sets localeCode inside its branch and the label through a local, and any other ID returns
 * before touching either field, so a previous choice survives.
 */
package app.ui;

import android.widget.RadioGroup;

import com.jalvotia.hdvideoplayer.R;

public final class LanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageDialog host;

    public LanguageSelectionListener(LanguageDialog languageDialog) {
        this.host = languageDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Written to languageLabel only at the end; every matching branch must assign it, which
        // Java's definite-assignment check enforces before that final line.
        String label;
        LanguageDialog languageDialog = this.host;
        // Example: checking the english button sets localeCode "en" and, after the chain,
        // languageLabel "English (US)".
        if (checkedId == R.id.english) {
            languageDialog.localeCode = "en";
            label = "English (US)";
        } else if (checkedId == R.id.urdu) {
            // Urdu, like Persian, Arabic and Hebrew below, is written right to left, so
            // LocaleHelper's setLayoutDirection flips the layout once this code is applied.
            languageDialog.localeCode = "ur";
            label = "Urdu-اردو";
        } else if (checkedId == R.id.portuguese) {
            languageDialog.localeCode = "pt";
            label = "Portuguese – Português";
        } else if (checkedId == R.id.greek) {
            languageDialog.localeCode = "el";
            label = "Greek – Ελληνικά";
        } else if (checkedId == R.id.persian) {
            languageDialog.localeCode = "fa";
            label = "Persian – فارسی";
        } else if (checkedId == R.id.arabic) {
            languageDialog.localeCode = "ar";
            label = "Arabic – عربي";
        } else if (checkedId == R.id.italian) {
            languageDialog.localeCode = "it";
            label = "Italian –Italiano";
        } else if (checkedId == R.id.german) {
            languageDialog.localeCode = "de";
            label = "German – Deutsch";
        } else if (checkedId == R.id.french) {
            languageDialog.localeCode = "fr";
            label = "French – Français";
        } else if (checkedId == R.id.russian) {
            languageDialog.localeCode = "ru";
            label = "Russian – Русский";
        } else if (checkedId == R.id.indonesian) {
            // "in" is the legacy ISO 639 code for Indonesian, which java.util.Locale has
            // historically used in place of "id".
            languageDialog.localeCode = "in";
            label = "Indonesian – bahasa Indonesia";
        } else if (checkedId == R.id.turkish) {
            languageDialog.localeCode = "tr";
            label = "Turkish-Türk";
        } else if (checkedId == R.id.bulgarian) {
            languageDialog.localeCode = "bg";
            label = "Bulgarian – български";
        } else if (checkedId == R.id.dutch) {
            languageDialog.localeCode = "nl";
            label = "Dutch –Nederlands";
        } else if (checkedId == R.id.roman) {
            // The button with ID roman selects Romanian, code "ro".
            languageDialog.localeCode = "ro";
            label = "Romanian – Romena";
        } else if (checkedId == R.id.malay) {
            languageDialog.localeCode = "ms";
            label = "Malay -Melayu";
        } else if (checkedId == R.id.hindi) {
            languageDialog.localeCode = "hi";
            label = "Hindi – हिन्दी";
        } else if (checkedId == R.id.bengali) {
            languageDialog.localeCode = "bn";
            label = "Bengali - বাংলা";
        } else if (checkedId == R.id.afrikan) {
            languageDialog.localeCode = "af";
            label = "Afrikaans – Afrikaans";
        } else if (checkedId == R.id.catalan) {
            languageDialog.localeCode = "ca";
            label = "Catalan –català";
        } else if (checkedId == R.id.chinese) {
            // Only the language "zh" is set, with no region or script, so the label's Simplified
            // form is not carried in the code.
            languageDialog.localeCode = "zh";
            label = "Chinese (Simplified) – 中国人";
        } else if (checkedId == R.id.croatian) {
            languageDialog.localeCode = "hr";
            label = "Croatian – Cruatu";
        } else if (checkedId == R.id.czech) {
            languageDialog.localeCode = "cs";
            label = "Czech – čeština";
        } else if (checkedId == R.id.danish) {
            languageDialog.localeCode = "da";
            label = "Danish –dansk";
        } else if (checkedId == R.id.estonian) {
            languageDialog.localeCode = "et";
            label = "Estonian – eesti keel";
        } else if (checkedId == R.id.filipino) {
            // "fil" is a three-letter ISO 639 code; it goes through new Locale in LocaleHelper
            // like the two-letter ones.
            languageDialog.localeCode = "fil";
            label = "Filipino – Filipino";
        } else if (checkedId == R.id.finnish) {
            languageDialog.localeCode = "fi";
            label = "Finnish – Suomalainen";
        } else if (checkedId == R.id.hebrew) {
            // "iw" is the legacy ISO 639 code for Hebrew, historically used by java.util.Locale in
            // place of "he".
            languageDialog.localeCode = "iw";
            label = "Hebrew – עִברִית";
        } else if (checkedId == R.id.hungarian) {
            languageDialog.localeCode = "hu";
            label = "Hungarian – Magyar";
        } else if (checkedId == R.id.icelandic) {
            languageDialog.localeCode = "is";
            label = "Icelandic – íslenskur";
        } else if (checkedId == R.id.japanese) {
            languageDialog.localeCode = "ja";
            label = "Japanese –日本";
        } else if (checkedId == R.id.korean) {
            languageDialog.localeCode = "ko";
            label = "Korean – 한국인";
        } else if (checkedId == R.id.latvian) {
            languageDialog.localeCode = "lv";
            label = "Latvian – latviski";
        } else if (checkedId == R.id.lithuanian) {
            languageDialog.localeCode = "lt";
            label = "Lithuanian – lietuvių";
        } else if (checkedId == R.id.norwegian) {
            // "no" is the general Norwegian code rather than "nb" or "nn".
            languageDialog.localeCode = "no";
            label = "Norwegian – norsk";
        } else if (checkedId == R.id.polish) {
            languageDialog.localeCode = "pl";
            label = "Polish – Polski";
        } else if (checkedId == R.id.slovenian) {
            languageDialog.localeCode = "sl";
            label = "Slovenian – Slovenščina";
        } else if (checkedId == R.id.spanish) {
            languageDialog.localeCode = "es";
            label = "Spanish -Español";
        } else if (checkedId == R.id.swedish) {
            languageDialog.localeCode = "sv";
            label = "Swedish – svenska";
        } else if (checkedId == R.id.thai) {
            languageDialog.localeCode = "th";
            label = "Thai – ไทย";
        } else if (checkedId == R.id.ukrainian) {
            languageDialog.localeCode = "uk";
            label = "Ukrainian – українська";
        } else if (checkedId != R.id.vietnamese) {
            return;
        } else {
            languageDialog.localeCode = "vi";
            label = "Vietnamese – Tiếng Việt";
        }
        // Reached only after a known ID has set localeCode, so both fields always change
        // together.
        languageDialog.languageLabel = label;
    }
}
