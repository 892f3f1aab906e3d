/*
 * Onboarding activity that shows four slides in a ViewPager2 with a worm dots indicator, plus
 * next, skip and close controls whose click handling lives in separate listener classes that
 * receive this activity. The layout is bound by hand: each required child view is looked up in
 * turn, and a missing one aborts creation with that view's resource name. An optional "key" extra,
 * kept in launchKey, decides whether the last page offers a get-started label and whether Back
 * opens MainActivity before finishing. Before any of that, attachBaseContext wraps the context in
 * a locale chosen from a stored language name.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;
import app.databinding.ActivityOnBoarding1Binding;
import app.databinding.ScrollDialogBinding;
import app.listeners.OnboardingClickListener;
import app.listeners2.CloseClickListener;
import app.listeners2.OnboardingOrPasteClickListener;
import app.ui.LocaleHelper;
import app.views.ViewFinder;

import com.jalvotia.hdvideoplayer.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeutorialScreen extends AppCompatActivity {
    /**
     * Stays null unless onCreate finds all five required child views; it is set once and read by
     * the page callback.
     */
    public ActivityOnBoarding1Binding binding;
    public SlideAdapter adapter;
    /**
     * Starts as an empty string and, when extras exist, takes the "key" extra with an empty
     * default, so the equals calls below never run on null.
     */
    public String launchKey = "";
    public final Handler handler = new Handler();

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the screen comes up fullscreen from its
        // first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's top
        // view must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_on_boarding_1, null, false);
        // missingId always holds the ID being looked up at that moment, so the exception names the
        // first absent view; for example, if the dots and close views exist but next does not, it
        // reports R.id.next.
        int missingId = R.id.dots_indicator;
        WormDotsIndicator dotsIndicator = ViewFinder.findChildViewById(view, R.id.dots_indicator);
        if (dotsIndicator != null) {
            missingId = R.id.img_close;
            ImageView imgClose = ViewFinder.findChildViewById(view, R.id.img_close);
            if (imgClose != null) {
                // The same root layout fills two binding slots, as the root view and as a layout
                // field.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.next;
                TextView next = ViewFinder.findChildViewById(view, R.id.next);
                if (next != null) {
                    missingId = R.id.skipButton;
                    TextView skipButton = ViewFinder.findChildViewById(view, R.id.skipButton);
                    if (skipButton != null) {
                        missingId = R.id.slides_pager;
                        ViewPager2 slidesPager = ViewFinder.findChildViewById(view, R.id.slides_pager);
                        if (slidesPager != null) {
                            // Reached only when every lookup succeeded; any null leaves binding
                            // null for the check below.
                            binding = new ActivityOnBoarding1Binding(rootLayout, dotsIndicator, imgClose, rootLayout, next, skipButton, slidesPager);
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Fails creation outright instead of letting a later call hit a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(binding.rootView);
        // A raw list so the same instance can go to SlideAdapter as List<Object> and to the click
        // listeners, which all see the same four slides.
        ArrayList slides = new ArrayList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // launchKey is only assigned when the launching intent carries extras.
            launchKey = extras.getString("key", "");
            Log.d("checkbrowser", "onCreate: " + launchKey);
        }
        // Slides are added in a fixed order, giving positions 0 to 3; the page callback treats 3
        // as the last page and 0 as the first.
        slides.add(new Slide(R.drawable.slide_1, getString(R.string.heading_one), getString(R.string.desc_one)));
        slides.add(new Slide(R.drawable.slide_2, getString(R.string.heading_two), getString(R.string.desc_two)));
        slides.add(new Slide(R.drawable.slide_3, getString(R.string.heading_three), getString(R.string.desc_three)));
        slides.add(new Slide(R.drawable.slide_4, getString(R.string.heading_fourth), getString(R.string.desc_fourth)));
        SlideAdapter slideAdapter = new SlideAdapter(slides);
        this.adapter = slideAdapter;
        binding.slidesPager.setAdapter(slideAdapter);
        // Attach the dots indicator to the slides pager
        binding.dotsIndicator.attachTo(binding.slidesPager);
        // Each listener gets this activity and an int argument; the next and close listeners also
        // get the slide list.
        binding.next.setOnClickListener(new OnboardingOrPasteClickListener(this, slides, 2));
        binding.skipButton.setOnClickListener(new OnboardingClickListener(this, 3));
        binding.imgClose.setOnClickListener(new CloseClickListener(this, slides, 0));
        // Runs on every page selection, so all controls are re-set from the new position rather
        // than from the previous state.
        binding.slidesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The get-started label needs both the last page and a launch with key "splash";
                // at position 3 from any other launch the label stays "next".
                if (position == 3 && launchKey.equals("splash")) {
                    binding.next.setText(R.string.get_started);
                } else {
                    binding.next.setText(R.string.next);
                }
                // Skip is hidden and made unclickable on the first and last pages; positions 1 and
                // 2 show it and accept clicks.
                if (position == 0 || position == 3) {
                    binding.skipButton.setVisibility(View.INVISIBLE);
                    binding.skipButton.setClickable(false);
                } else {
                    binding.skipButton.setVisibility(View.VISIBLE);
                    binding.skipButton.setClickable(true);
                }
                // Every page selection forces a white background, shows the dots and next button,
                // and hides the close icon.
                binding.rootView.setBackgroundColor(getResources().getColor(R.color.white));
                binding.dotsIndicator.setVisibility(View.VISIBLE);
                binding.next.setVisibility(View.VISIBLE);
                binding.imgClose.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(adapter);
    }

    /**
     * Runs before onCreate, so preferences are read through newBase rather than this activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // The stored value is a display name, and the default "English" matches no case below, so
        // it ends up as "en".
        String language = newBase.getSharedPreferences("preferences", MODE_PRIVATE).getString("Language", "English");
        if (language != null) {
            // -1 marks "no match" and falls through to the default branch of the second switch.
            int index = -1;
            // Two steps map a stored name to an index from 0 to 40 and then that index to a
            // language code; the indexes in both switches must stay paired, e.g. the German entry
            // yields 12 and 12 yields "de".
            switch (language) {
                // String cases must equal the stored value character for character, including
                // every escaped character and the spacing around dashes; any mismatch leaves index
                // at -1 and ends in English.
                case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                    index = 0;
                    break;
                case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":
                    index = 1;
                    break;
                case "Catalan \u2013catal\u00e0":
                    index = 2;
                    break;
                case "Estonian \u2013 eesti keel":
                    index = 3;
                    break;
                case "Afrikaans \u2013 Afrikaans":
                    index = 4;
                    break;
                case "Danish \u2013dansk":
                    index = 5;
                    break;
                case "Italian \u2013Italiano":
                    index = 6;
                    break;
                case "Spanish -Espa\u00f1ol":
                    index = 7;
                    break;
                case "Finnish \u2013 Suomalainen":
                    index = 8;
                    break;
                case "Lithuanian \u2013 lietuvi\u0173":
                    index = 9;
                    break;
                case "Icelandic \u2013 \u00edslenskur":
                    index = 10;
                    break;
                case "Norwegian \u2013 norsk":
                    index = 11;
                    break;
                case "German \u2013 Deutsch":
                    index = 12;
                    break;
                case "Malay -Melayu":
                    index = 13;
                    break;
                case "Urdu-\u0627\u0631\u062f\u0648":
                    index = 14;
                    break;
                case "Japanese \u2013\u65e5\u672c":
                    index = 15;
                    break;
                case "Latvian \u2013 latviski":
                    index = 16;
                    break;
                case "Romanian \u2013 Romena":
                    index = 17;
                    break;
                case "Hungarian \u2013 Magyar":
                    index = 18;
                    break;
                case "Portuguese \u2013 Portugu\u00eas":
                    index = 19;
                    break;
                case "Swedish \u2013 svenska":
                    index = 20;
                    break;
                case "Czech \u2013 \u010de\u0161tina":
                    index = 21;
                    break;
                case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                    index = 22;
                    break;
                case "Korean \u2013 \ud55c\uad6d\uc778":
                    index = 23;
                    break;
                case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                    index = 24;
                    break;
                case "Croatian \u2013 Cruatu":
                    index = 25;
                    break;
                case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":
                    index = 26;
                    break;
                case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":
                    index = 27;
                    break;
                case "Dutch \u2013Nederlands":
                    index = 28;
                    break;
                case "Slovenian \u2013 Sloven\u0161\u010dina":
                    index = 29;
                    break;
                case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                    index = 30;
                    break;
                case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":
                    index = 31;
                    break;
                case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":
                    index = 32;
                    break;
                case "Indonesian \u2013 bahasa Indonesia":
                    index = 33;
                    break;
                case "Turkish-T\u00fcrk":
                    index = 34;
                    break;
                case "Thai \u2013 \u0e44\u0e17\u0e22":
                    index = 35;
                    break;
                case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                    index = 36;
                    break;
                case "French \u2013 Fran\u00e7ais":
                    index = 37;
                    break;
                case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                    index = 38;
                    break;
                case "Polish \u2013 Polski":
                    index = 39;
                    break;
                case "Filipino \u2013 Filipino":
                    index = 40;
                    break;
                default:
                    break;
            }
            String languageCode;
            // Each index from 0 to 40 has its own code; any other value, including -1, gets "en".
            switch (index) {
                case 0:
                    languageCode = "uk";
                    break;
                case 1:
                    languageCode = "zh";
                    break;
                case 2:
                    languageCode = "ca";
                    break;
                case 3:
                    languageCode = "et";
                    break;
                case 4:
                    languageCode = "af";
                    break;
                case 5:
                    languageCode = "da";
                    break;
                case 6:
                    languageCode = "it";
                    break;
                case 7:
                    languageCode = "es";
                    break;
                case 8:
                    languageCode = "fi";
                    break;
                case 9:
                    languageCode = "lt";
                    break;
                case 10:
                    languageCode = "is";
                    break;
                case 11:
                    languageCode = "no";
                    break;
                case 12:
                    languageCode = "de";
                    break;
                case 13:
                    languageCode = "ms";
                    break;
                case 14:
                    languageCode = "ur";
                    break;
                case 15:
                    languageCode = "ja";
                    break;
                case 16:
                    languageCode = "lv";
                    break;
                case 17:
                    languageCode = "ro";
                    break;
                case 18:
                    languageCode = "hu";
                    break;
                case 19:
                    languageCode = "pt";
                    break;
                case 20:
                    languageCode = "sv";
                    break;
                case 21:
                    languageCode = "cs";
                    break;
                case 22:
                    // Uses iw, the code java.util.Locale has long used for Hebrew, so it matches
                    // Locale's own form.
                    languageCode = "iw";
                    break;
                case 23:
                    languageCode = "ko";
                    break;
                case 24:
                    languageCode = "vi";
                    break;
                case 25:
                    languageCode = "hr";
                    break;
                case 26:
                    languageCode = "bn";
                    break;
                case 27:
                    languageCode = "bg";
                    break;
                case 28:
                    languageCode = "nl";
                    break;
                case 29:
                    languageCode = "sl";
                    break;
                case 30:
                    languageCode = "ar";
                    break;
                case 31:
                    languageCode = "hi";
                    break;
                case 32:
                    languageCode = "ru";
                    break;
                case 33:
                    // Uses in, the code java.util.Locale has long used for Indonesian.
                    languageCode = "in";
                    break;
                case 34:
                    languageCode = "tr";
                    break;
                case 35:
                    languageCode = "th";
                    break;
                case 36:
                    languageCode = "fa";
                    break;
                case 37:
                    languageCode = "fr";
                    break;
                case 38:
                    languageCode = "el";
                    break;
                case 39:
                    languageCode = "pl";
                    break;
                case 40:
                    // The one three-letter code in the table.
                    languageCode = "fil";
                    break;
                default:
                    languageCode = "en";
                    break;
            }
            // Passes the chosen code to LocaleHelper.setLocale and attaches the context it
            // returns, so resources loaded by this activity use that locale.
            super.attachBaseContext(LocaleHelper.setLocale(newBase, languageCode));
        }
    }

    @Override
    public void onBackPressed() {
        // When launched with key "splash", Back first opens MainActivity with an "isHome" extra of
        // "splash"; in every case the screen then finishes.
        if (launchKey.equals("splash")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isHome", "splash");
            startActivity(intent);
        }
        finish();
    }

    /**
     * Immutable data for one page: a drawable resource ID and two strings.
     */
    public static class Slide {
        public final String description;
        public final int imageRes;
        public final String title;

        public Slide(int imageRes, String title, String description) {
            this.imageRes = imageRes;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Inner adapter that inflates and binds slide pages; the item count follows the list passed
     * in.
     */
    public class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the same list instance that onCreate fills and passes to the listeners.
         */
        public final List<Object> items;

        public SlideAdapter(List<Object> list) {
            this.items = list;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            if (viewType == 1) {
                return new AdViewHolder(inflater.inflate(R.layout.native_small_media, viewGroup, false));
            }
            // Inflated against the parent for layout params but not attached; the root must be a
            // ScrollView for the cast into ScrollDialogBinding.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slider_layout, viewGroup, false);
            // Same lookup pattern as onCreate: missingId tracks the current lookup so the
            // exception names the first absent child.
            int missingId = R.id.textdeccription;
            TextView descriptionView = ViewFinder.findChildViewById(itemView, R.id.textdeccription);
            if (descriptionView != null) {
                missingId = R.id.texttitle;
                TextView titleView = ViewFinder.findChildViewById(itemView, R.id.texttitle);
                if (titleView != null) {
                    missingId = R.id.titleImage;
                    ImageView imageView = ViewFinder.findChildViewById(itemView, R.id.titleImage);
                    if (imageView != null) {
                        return new SlideViewHolder(new ScrollDialogBinding((ScrollView) itemView, descriptionView, titleView, imageView));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Only slide holders are bound; each item is cast to Slide, so the list must hold only
            // Slide objects or a ClassCastException is thrown here.
            if (!(viewHolder instanceof AdViewHolder) && (viewHolder instanceof SlideViewHolder)) {
                Slide slide = (Slide) this.items.get(position);
                SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
                slideViewHolder.binding.iconImage.setImageResource(slide.imageRes);
                slideViewHolder.binding.messageText.setText(slide.title);
                slideViewHolder.binding.titleText.setText(slide.description);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size at each call, so it reports however many items the list
            // holds at that moment.
            return this.items.size();
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {

            public AdViewHolder(View view) {
                super(view);
            }
        }

        public class SlideViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeps the looked-up child views so binding does not search the item view again.
             */
            public final ScrollDialogBinding binding;

            public SlideViewHolder(ScrollDialogBinding scrollDialogBinding) {
                // The ScrollView root becomes the holder's itemView.
                super(scrollDialogBinding.scrollView);
                this.binding = scrollDialogBinding;
            }
        }
    }
}
