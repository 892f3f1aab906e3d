/*
 * Builds and shows a full-screen, non-cancelable language picker over the given activity,
 * preselecting the radio button whose label equals the text stored under "Language" in the
 * "preferences" file. The constructor must run first because it opens that preferences file.
 * showLanguageDialog then inflates the layout and decides whether to start an interstitial load.
 * It also decides whether to hold the select button disabled while a banner loads, and finally
 * wires three listeners that each receive this instance. Those listeners and the banner runnable
 * work through the public fields, and restartActivity relaunches the activity with its current
 * intent and no transition animation.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.dialog.DialogButtonListener;
import app.listeners2.AdBannerLoadRunnable;

public class LanguageDialog{
    /**
     * Both start empty and showLanguageDialog itself never writes them, so they stay empty until
     * code holding this instance sets them.
     */
    public String localeCode = "";
    public String languageLabel = "";
    /**
     * Supplies the "preferences" file, the finishing check before showing, the intent reused by
     * restartActivity, and the IAP_Activity type test that decides banner handling.
     */
    public final Activity act;

    /**
     * Re-read from the "onboard" file on every showLanguageDialog call; a missing key counts as
     * false, which allows the interstitial load for non-premium users.
     */
    public boolean chkonboard;
    public AdView adView;
    /**
     * Assigned only on the IAP_Activity, non-premium path, so it stays null for any other host or
     * for premium users.
     */
    public FrameLayout adContainer;
    /**
     * Reassigned on every showLanguageDialog call; whether it is clickable decides if the user can
     * confirm a choice yet.
     */
    public ImageView selectImage;
    public ProgressBar progressBar;
    /**
     * Used for building and inflating the dialog, for the "onboard" file and for drawables, while
     * the activity supplies the "preferences" file, so the two may point at different objects.
     */
    public final Context mContext;
    public final SharedPreferences preferences;

    /**
     * Each call builds a fresh dialog and layout and overwrites selectImage, progressBar and
     * chkonboard with the new instances.
     */
    @SuppressLint({"ResourceType", "NonConstantResourceId"})
    public void showLanguageDialog() {


        // When nothing is stored this yields "English", which equals none of the case labels below
        // ("English (US)" is the English label), so this code checks no button on a first run.
        String selectedLanguage = preferences.getString("Language", "English");

        // create() builds the dialog without showing it, so the view and window can be configured
        // before show() further down.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        // Inflate the layout
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_language, null, false);

        selectImage = dialogLayout.findViewById(R.id.imgSelect);
        ImageView skipImage = dialogLayout.findViewById(R.id.skip_img);
        RadioButton englishButton = dialogLayout.findViewById(R.id.english);
        progressBar = dialogLayout.findViewById(R.id.progressBar);

        // Hidden in every branch that does not load a banner, leaving the select image in its
        // place.
        FrameLayout rootShimmer = dialogLayout.findViewById(R.id.roo);

        // A separate "onboard" file read through mContext, distinct from the preferences field.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("onboard", Context.MODE_PRIVATE);
        chkonboard = sharedPreferences.getBoolean("chkonboard", false);

        //set interstitial
        if (!chkonboard) {

            // Only reached when the onboarding flag is false, and only for non-premium users; the
            // loader is a local that is dropped after this call, so nothing in this class shows
            // the ad.
            if (!AdState.isPremium) {
                InterstitialLoader interstitialLoader = new InterstitialLoader(act);
                interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
            }
        }


        // Both else branches produce the same ready state, shimmer gone, select image visible and
        // clickable, spinner hidden, for premium users inside IAP_Activity and for any other host.
        if (act instanceof IAP_Activity) {
            if (!AdState.isPremium) {
                adContainer = dialogLayout.findViewById(R.id.adaptive_banner_lang_inline);
                // post queues the runnable on the UI thread, so it runs only after this method
                // returns, which is after show() has been called.
                adContainer.post(new AdBannerLoadRunnable(this, 1));
                // The banner listener makes the select button clickable again once the banner
                // has loaded or failed.
                selectImage.setClickable(false);
                // The spinner stays visible alongside the disabled select image until the banner
                // callback changes them.
                progressBar.setVisibility(View.VISIBLE);
            } else {
                rootShimmer.setVisibility(View.GONE);
                selectImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                selectImage.setClickable(true);
            }
        } else {
            rootShimmer.setVisibility(View.GONE);
            selectImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            selectImage.setClickable(true);
        }

        // The change listener is attached only at the end of the method, after the preselection
        // below, so these setChecked calls do not trigger it.
        RadioGroup radioGroup = dialogLayout.findViewById(R.id.radioGroup);

        // Check the corresponding RadioButton based on the selected language
        switch (selectedLanguage) {
            // Matching is exact String equality, so spaces and dash characters must match the
            // stored text character for character; a value that matches no label leaves every
            // button unchecked by this code.
            case "Indonesian – bahasa Indonesia":
                ((RadioButton) dialogLayout.findViewById(R.id.indonesian)).setChecked(true);
                break;
            case "German – Deutsch":
                ((RadioButton) dialogLayout.findViewById(R.id.german)).setChecked(true);
                break;
            case "Spanish -Español":
                ((RadioButton) dialogLayout.findViewById(R.id.spanish)).setChecked(true);
                break;
            case "Portuguese – Português":
                ((RadioButton) dialogLayout.findViewById(R.id.portuguese)).setChecked(true);
                ((RadioButton) dialogLayout.findViewById(R.id.portuguese)).setBackground(mContext.getDrawable(R.drawable.bg_localize_selected));
                break;
            case "Korean – 한국인":
                ((RadioButton) dialogLayout.findViewById(R.id.korean)).setChecked(true);
                break;
            case "Arabic – عربي":
                ((RadioButton) dialogLayout.findViewById(R.id.arabic)).setChecked(true);
                break;
            case "French – Français":
                ((RadioButton) dialogLayout.findViewById(R.id.french)).setChecked(true);
                break;
            case "Hindi – हिन्दी":
                ((RadioButton) dialogLayout.findViewById(R.id.hindi)).setChecked(true);
                break;
            case "Chinese (Simplified) – 中国人":
                ((RadioButton) dialogLayout.findViewById(R.id.chinese)).setChecked(true);
                break;
            case "Japanese –日本":
                ((RadioButton) dialogLayout.findViewById(R.id.japanese)).setChecked(true);
                break;
            case "Turkish-Türk":
                ((RadioButton) dialogLayout.findViewById(R.id.turkish)).setChecked(true);
                break;
            case "Filipino – Filipino":
                ((RadioButton) dialogLayout.findViewById(R.id.filipino)).setChecked(true);
                break;
            case "English (US)":
                // Reuses the English button looked up earlier instead of a fresh findViewById.
                englishButton.setChecked(true);
                break;
            case "Afrikaans – Afrikaans":
                ((RadioButton) dialogLayout.findViewById(R.id.afrikan)).setChecked(true);
                break;
            case "Bengali - বাংলা":
                ((RadioButton) dialogLayout.findViewById(R.id.bengali)).setChecked(true);
                break;
            case "Bulgarian – български":
                ((RadioButton) dialogLayout.findViewById(R.id.bulgarian)).setChecked(true);
                break;
            case "Catalan –català":
                ((RadioButton) dialogLayout.findViewById(R.id.catalan)).setChecked(true);
                break;
            case "Czech – čeština":
                ((RadioButton) dialogLayout.findViewById(R.id.czech)).setChecked(true);
                break;
            case "Croatian – Cruatu":
                ((RadioButton) dialogLayout.findViewById(R.id.croatian)).setChecked(true);
                break;
            case "Danish –dansk":
                ((RadioButton) dialogLayout.findViewById(R.id.danish)).setChecked(true);
                break;
            case "Dutch –Nederlands":
                ((RadioButton) dialogLayout.findViewById(R.id.dutch)).setChecked(true);
                break;
            case "Estonian – eesti keel":
                ((RadioButton) dialogLayout.findViewById(R.id.estonian)).setChecked(true);
                break;
            case "Finnish – Suomalainen":
                ((RadioButton) dialogLayout.findViewById(R.id.finnish)).setChecked(true);
                break;
            // Written with Unicode escapes, which compile to the same characters as literal text,
            // so the stored value must equal the escaped string once decoded.
            case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                ((RadioButton) dialogLayout.findViewById(R.id.greek)).setChecked(true);
                break;
            case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                ((RadioButton) dialogLayout.findViewById(R.id.hebrew)).setChecked(true);
                break;
            case "Hungarian – Magyar":
                ((RadioButton) dialogLayout.findViewById(R.id.hungarian)).setChecked(true);
                break;
            case "Icelandic – íslenskur":
                ((RadioButton) dialogLayout.findViewById(R.id.icelandic)).setChecked(true);
                break;
            case "Italian –Italiano":
                ((RadioButton) dialogLayout.findViewById(R.id.italian)).setChecked(true);
                break;
            case "Latvian – latviski":
                ((RadioButton) dialogLayout.findViewById(R.id.latvian)).setChecked(true);
                break;
            case "Lithuanian – lietuvių":
                ((RadioButton) dialogLayout.findViewById(R.id.lithuanian)).setChecked(true);
                break;
            case "Malay -Melayu":
                ((RadioButton) dialogLayout.findViewById(R.id.malay)).setChecked(true);
                break;
            case "Norwegian – norsk":
                ((RadioButton) dialogLayout.findViewById(R.id.norwegian)).setChecked(true);
                break;
            case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                ((RadioButton) dialogLayout.findViewById(R.id.persian)).setChecked(true);
                break;
            case "Polish – Polski":
                ((RadioButton) dialogLayout.findViewById(R.id.polish)).setChecked(true);
                break;
            case "Romanian – Romena":
                ((RadioButton) dialogLayout.findViewById(R.id.roman)).setChecked(true);
                break;
            case "Russian – Русский":
                ((RadioButton) dialogLayout.findViewById(R.id.russian)).setChecked(true);
                break;
            case "Thai – ไทย":
                ((RadioButton) dialogLayout.findViewById(R.id.thai)).setChecked(true);
                break;
            case "Urdu-اردو":
                ((RadioButton) dialogLayout.findViewById(R.id.urdu)).setChecked(true);
                break;
            case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                ((RadioButton) dialogLayout.findViewById(R.id.vietnamese)).setChecked(true);
                break;
            case "Swedish – svenska":
                ((RadioButton) dialogLayout.findViewById(R.id.swedish)).setChecked(true);
                break;
            case "Slovenian – Slovenščina":
                ((RadioButton) dialogLayout.findViewById(R.id.slovenian)).setChecked(true);
                break;
            case "Ukrainian – українська":
                ((RadioButton) dialogLayout.findViewById(R.id.ukrainian)).setChecked(true);
                break;
        }

        alertDialog.setView(dialogLayout);
        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // attached listeners can end it.
        alertDialog.setCancelable(false);

        // A dialog shown on a finishing activity can fail for lack of a valid window, so showing
        // is skipped then, though the listeners below are still attached to the unshown dialog.
        if (!act.isFinishing()) {
            alertDialog.getDelegate().setContentView(dialogLayout);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both dimensions makes the dialog fill the screen, and the
            // transparent background lets only the layout's own background show.
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }


        // The listeners receive this instance so they can read and update localeCode and
        // languageLabel and call restartActivity.
        radioGroup.setOnCheckedChangeListener(new LanguageSelectionListener(this));
        // The confirm listener is handed the dialog as well as this instance, so it can act on the
        // dialog that is showing.
        selectImage.setOnClickListener(new LanguageConfirmListener(this, alertDialog));
        // The skip button gets the shared dialog button listener with the code 2 and the same
        // dialog.
        skipImage.setOnClickListener(new DialogButtonListener(this, alertDialog, 2));
    }


    /**
     * Reads preferences through the activity, not the passed context, so the "Language" value
     * always comes from the activity's own file.
     */
    public LanguageDialog(Activity activity, Context mContext) {
        act = activity;
        this.mContext = mContext;

        preferences = act.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Relaunches the same activity with the intent it was started with;
     * overridePendingTransition(0, 0) is called around both finish and startActivity so neither
     * the exit nor the entry animates. setFlags replaces every existing flag on that intent rather
     * than adding one.
     */
    public final void restartActivity() {

        Intent intent = act.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        act.overridePendingTransition(0, 0);
        act.finish();
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
        Log.d("chk_lang", "refresh act: ");

    }
}
