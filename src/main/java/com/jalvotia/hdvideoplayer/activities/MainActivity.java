/*
 * Drives the main screen: a URL search bar, shortcut cards opening per-site URL dialogs, a
 * recent-history list from the "visited_pages" table, and a bottom navigation and drawer that swap
 * between home, video and folder fragments and a downloads view. URLs go to a BrowserFragment
 * added under the tag "BM" with no container. Search, site dialogs, tab switches and the exit
 * dialog share the static AdState.clickCount to pace interstitial ads. onAction stores the chosen
 * video so onActivityResult can resume renaming after a MediaStore write request.
 * attachBaseContext applies the stored language before onCreate, and onResume restarts on a locale
 * mismatch.
 */
package com.jalvotia.hdvideoplayer.activities;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;

import adrunnables.FolderTabAdRunnable;
import adrunnables.DownloadTabAdRunnable;

import app.ads.AdListenerStub;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.ads.UnifiedNativeAdPopulator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.util.Dialogs;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import app.video.download.DialogClickListener;
import browser.DialogButtonListener;
import browser.BrowserFragment;

import callbacks.ActivityResultHandler;
import callbacks.ReviewFlowListener;
import callbacks.ReviewRequestListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.config.AdState;

import consent.ConsentCallback;

import dialogs.SiteDialogAdRunnable;

import app.listeners.BackOrOpenWebsiteClickListener;
import app.listeners.DeleteAllClickListener;
import app.listeners.DeleteDialogClickListener;
import app.listeners.DialogDismissTabClickListener;
import app.listeners.DownloadFolderClickListener;
import app.listeners.OnboardingClickListener;
import app.listeners.DownloadsFragment;
import app.listeners.DownloadQueueFragment;

import app.database.AppExecutors;

import extractor.VimeoExtractor;

import app.favourite.FavouriteFragment;
import app.favourite.FolderFragment;
import app.favourite.FolderVideoFragment;
import app.favourite.VideoFragment;

import h8.bu;
import h8.qa0;

import app.ui.ConsentInfoFailureHandler;
import app.ui.ConsentInfoSuccessHandler;
import app.ui.ConsentManager;
import app.ui.LocaleHelper;
import app.ui.ShareBottomSheet;
import app.ui.ThemeManager;
import app.databinding.ContentBinding;

import history.HistoryDbHelper;
import history.HistoryItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.AgreeClickListener;
import app.listeners2.BackKeyListener;
import app.listeners2.BackPressDialogClickListener;
import listeners.InstagramCardClickListener;
import listeners.CloseDialogClickListener;
import listeners.ContinueClickListener;
import app.listeners2.ShareClickListener;
import app.listeners2.DeleteVideoClickListener;
import listeners.DetailsOkClickListener;
import app.listeners2.DialogActionClickListener;
import app.listeners2.DialogActionListener;
import app.listeners2.DismissClickListener;
import listeners.ExitAdRunnable;
import app.listeners2.ExitAppClickListener;
import app.listeners2.PlaylistItemClickListener;
import listeners.HistoryClearClickListener;
import listeners.HistoryMenuClickListener;
import app.listeners2.InAppUpdateHelper;
import app.listeners2.InstallStateHandler;
import app.listeners2.MainClickListener;
import app.listeners2.MainMenuClickListener;
import app.listeners2.MultiActionClickListener;
import app.listeners2.NavViewRefresher;
import app.listeners2.OnboardingOrPasteClickListener;
import app.listeners2.OpenAppClickListener;
import app.listeners2.PlayVideoClickListener;
import listeners.RateClickListener;
import app.listeners2.RemoveItemRunnable;
import app.listeners2.RenameClickListener;
import app.listeners2.AdLoadRunnable;
import app.listeners2.SearchDialogClickListener;
import app.listeners2.SearchTextWatcher;
import app.listeners2.ShareSiteClick;
import app.listeners2.ShowInterstitialRunnable;
import app.listeners2.SourceTabClick;
import app.listeners2.UrlValidateListener;

import model.VideoItem;

import runnables.FacebookLoadRunnable;

import tasks.DownloadsDelayRunnable;
import app.callbacks.MultiCallback;

import app.ui2.ConnectivityChecker;
import app.ui2.ServiceChecker;
import app.ui2.DialogClickHandler;

import app.callbacks.SuccessListenerAdapter;

/**
 * Acts as its own bottom-navigation listener, ShareBottomSheet callback (onAction), click listener
 * for the paste, search, home and cancel buttons, and editor-action listener for the search field.
 * Its fields are public, and most of the listener objects built here are handed the activity
 * itself.
 */
public class MainActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener, ShareBottomSheet.BottomSheetListener, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Static, so it outlives this instance; onCreate sets it true, and while it is true
     * onOptionsItemSelected sends the toolbar home item to drawerToggle instead of onBackPressed.
     */
    public static boolean drawerToggleEnabled = false;
    /**
     * Static and reassigned in each onCreate; showHomeContent null-checks it because onCreate can
     * call that method before bottomNavigationView is looked up.
     */
    public static BottomNavigationView bottomNavigation;
    public static boolean bottomNavigationShown;
    /**
     * Final and assigned in the constructor, because the Activity Result API accepts registrations
     * only before the activity reaches STARTED; ActivityResultHandler receives the intent-sender
     * results.
     */
    public final ActivityResultLauncher<IntentSenderRequest> activityLauncher;
    public FrameLayout fragmentContainer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    public FragmentManager fragmentManager;
    public Dialog renameDialog;
    public EditText renameEditText;
    public Dialog deleteDialog;
    public LinearLayout dailymotionCard;
    public LinearLayout facebookCard;
    public LinearLayout instagramCard;
    public LinearLayout twitterCard;
    public LinearLayout likeeCard;
    public LinearLayout veohCard;
    public LinearLayout lmdbCard;
    public LinearLayout tumblrCard;
    public LinearLayout tiktokCard;
    public LinearLayout buzzCard;
    public EditText searchEditText;
    public RelativeLayout searchButton;
    public List<HistoryItem> historyItems;
    public HistoryDbHelper historyDatabase;
    public LinearLayout threadsCard;
    public TextView historyHint;
    public Toolbar toolbar;
    public RecyclerView recentList;
    public ImageView backButton;
    public ImageView searchCancelButton;
    /**
     * The BrowserFragment kept under the tag "BM"; URL loads, page resets, video-fetch preparation
     * and browser back handling in this class all go through it.
     */
    public BrowserFragment bookmarkFragment;
    public ConstraintLayout topAppBar;
    public ConstraintLayout homeLayout;
    public RelativeLayout searchLayout;
    public ScrollView mainScroll;
    /**
     * Data URI of the launch intent, captured in onCreate; onStart loads it into bookmarkFragment
     * on every start, so the same URL is loaded again each time the activity comes back to the
     * foreground.
     */
    public Uri intentData;
    public FrameLayout adView;
    /**
     * True unless onCreate finds a launch intent with no action. When true, onCreate opens the
     * browser content view and onBackPressed treats back as leaving the app; when false, back ends
     * in restartActivity, a tab change or the exit dialog.
     */
    public boolean isRootScreen = true;
    public FrameLayout adContainer;
    public RelativeLayout mainContent;
    public AppDatabase appDatabase;

    /**
     * Snapshot of the last onAction arguments (position, list and the three possible adapters);
     * onActivityResult passes them to showRenameDialog when the write request with code 124 comes
     * back approved. Only one selection is kept, so a newer onAction call replaces it.
     */
    public int selectedPosition;
    public ArrayList<VideoItem> selectedItems;
    public VideoAdapter selectedAction;
    public FavouriteAdapter selectedEntry;
    public FolderVideoFragment.VideoAdapter selectedCallback;


    public InAppUpdateHelper updateManager;

    /**
     * Main-looper handler created early in onCreate; the delayed ad runnables and
     * DownloadsDelayRunnable are posted on it, so the tab, search, site-dialog and exit paths that
     * use it depend on onCreate having run.
     */
    public Handler mainHandler;
    public RelativeLayout loadingLayout;


    public ReviewManager reviewManager;
    public ReviewInfo pendingReview;

    /**
     * Non-cancelable, title-less dialog built in onCreate; startSearch shows it before a Vimeo
     * extraction and hands it to VimeoExtractor along with the search field.
     */
    public Dialog loadingDialog;



    public FrameLayout nativeAdAdvance;




    /**
     * Preloads interstitials through loadInterstitial with AdState.mainInterstitialAdId; the
     * ad-pacing branches test the static InterstitialLoader.interstitialAd, not this instance, to
     * see whether one is ready.
     */
    public InterstitialLoader adManager;

    /**
     * Points at the process-wide ConsentManager.instance, which onCreate creates on first use with
     * the application context.
     */
    public ConsentManager consentManager;

    // The settings menu's binding and its ad frame, set when the menu is opened (DialogClickHandler).
    public ContentBinding menuBinding;
    public FrameLayout nativeAdContainer;


    /**
     * The tab fragments are created with the activity and reused; the Video and Folder tabs
     * replace the flFragment container with them under the tags "video" and "folder", which
     * onBackPressed looks up to decide where back goes.
     */
    public VideoFragment videoFragment = new VideoFragment();
    public FolderFragment folderFragment = new FolderFragment();
    public FavouriteFragment favouriteFragment = new FavouriteFragment();
    public DrawerLayout drawerLayout;
    public MainActivity() {
        // Register the actions to perform when results come back to us.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultHandler(this));
    }

    /**
     * Receives results for permission request code 1337, which onRequestPermissionsResult forwards
     * without a null check, so any code that requests with 1337 must set this first.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;

    /**
     * Filled by showRenameDialog: the item's full name and its extension from the last dot on, dot
     * included, as in ".mp4" for "clip.mp4".
     */
    public String originalName;
    public String originalExtension;
    public int pendingRequestCode;

    /**
     * Removes a saved entry: the adapter, when given, is told that one row at itemPosition is
     * gone, and the record with itemId is handed to RemoveItemRunnable on the AppExecutors diskIO
     * executor. With a null adapter only the executor work runs.
     */
    public void executeFileOperation(int itemPosition, int itemId, final FavouriteAdapter itemEntry) {
        if (itemEntry != null) {
            itemEntry.notifyItemRangeRemoved(itemPosition, 1);
        }

        AppExecutors.getInstance().diskIO.execute(new RemoveItemRunnable(this, itemId));
    }



    /**
     * Builds a full-screen input dialog for one supported site: a URL field with paste, a search
     * button that checks the URL against the site, a button that opens the site's app, and a
     * confirmation dialog for URLs that look like another site's. The dialog opens at once or
     * after an interstitial, depending on AdState.clickCount.
     */
    public final void showSiteDialog(String siteName) {
        Dialog siteDialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);

        siteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflaterDialog = getLayoutInflater();

        @SuppressLint("InflateParams") View dialogView = mInflaterDialog.inflate(R.layout.dialog_download_sites, null, true);

        siteDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        siteDialog.setContentView(dialogView); // Use the inflated view here.
        siteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        siteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView site_name = dialogView.findViewById(R.id.tv_tittle_site);
        site_name.setText(siteName);

        ImageView dialogBackButton = dialogView.findViewById(R.id.search_dialog_backbtn);
        ImageView btnDownload = dialogView.findViewById(R.id.search_dialog_btndownload);
        ImageView openApp = dialogView.findViewById(R.id.dialog_goto_platform);

        TextView first_text = dialogView.findViewById(R.id.sub_category_first_text);

        // Reads the same "Language" preference that attachBaseContext uses; any stored name
        // containing Hebrew, Persian or Arabic gets the ic_back_opt drawable on the back button
        // instead of the layout's default.
        SharedPreferences mSharedPreferencess = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String language_option = mSharedPreferencess.getString("Language", "English");

        if (language_option.contains("Hebrew") | language_option.contains("Persian") | language_option.contains("Arabic")) {
            dialogBackButton.setImageResource(R.drawable.ic_back_opt);
        }

        // Matches the exact, case-sensitive names passed by the card listeners and showSiteList; a
        // name not listed keeps the layout's default icon and first-step text, while the title
        // still shows the name.
        switch (siteName) {
            case "Facebook":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fb));
                first_text.setText("Copy URL from the Facebook.");
                break;
            case "Dailymotion":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_daily));
                first_text.setText("Copy URL from the Dailymotion.");
                break;
            case "Instagram":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_insta));
                first_text.setText("Copy URL from the Instagram.");
                break;
            case "Threads":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thread));
                first_text.setText("Copy URL from the Threads.");
                break;
            case "Twitter":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_x));
                first_text.setText("Copy URL from the Twitter.");
                break;
            case "Likee":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like));
                first_text.setText("Copy URL from the Likee.");
                break;
            case "Veoh":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_veo));
                first_text.setText("Copy URL from the Veoh.");
                break;
            case "IMDb":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_imd));
                first_text.setText("Copy URL from the IMDb.");
                break;

            case "Tumblr":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tumb));
                first_text.setText("Copy URL from the Tumblr.");
                break;
            case "Tiktok":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tik));
                first_text.setText("Copy URL from the Tiktok.");
                break;
            case "Buzz Video":
                openApp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_buz));
                first_text.setText("Copy URL from the Buzz Video.");
                break;
        }

        dialogBackButton.setOnClickListener(new DialogClickListener(siteDialog, 2));
        Button pasteClipBoardBtn = dialogView.findViewById(R.id.btnpaste_dialog);
        RelativeLayout searchBtn = dialogView.findViewById(R.id.btnsearch_dialog);

        siteDialog.setOnKeyListener(BackKeyListener.INSTANCE);

        btnDownload.setOnClickListener(new PlayVideoClickListener(this, siteDialog, 0));

        openApp.setOnClickListener(new OpenAppClickListener(this, siteName));

        EditText siteUrlEditText = dialogView.findViewById(R.id.et_search_bar_dialog);

        // A second, smaller dialog is prepared up front but not shown here; its text warns that
        // the URL is not a siteName URL. UrlValidateListener gets both dialogs, and the proceed
        // button hands the field and both dialogs to SearchDialogClickListener.
        Dialog alertDialog = new Dialog(MainActivity.this);
        LayoutInflater factoryAlertDialog = getLayoutInflater();
        @SuppressLint("InflateParams") View viewAlertDialog = factoryAlertDialog.inflate(R.layout.dialog_alert_wrong_url, null, false);
        alertDialog.setContentView(viewAlertDialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button mBtnProceed = viewAlertDialog.findViewById(R.id.btn_proceed);
        Button mBtnNo = viewAlertDialog.findViewById(R.id.btn_no_alert_url);

        TextView alertSubText = viewAlertDialog.findViewById(R.id.tv_sub_alert_url);
        alertSubText.setText("You are searching not a " + siteName + " URL. Are you want to proceed with this link?");


        mBtnNo.setOnClickListener(new DismissClickListener(MainActivity.this, alertDialog));

        mBtnProceed.setOnClickListener(new SearchDialogClickListener(MainActivity.this, siteUrlEditText, alertDialog, siteDialog));
        // Not cancelable, so touching outside or the default back-key cancel does not close it;
        // only its No and Proceed buttons act on it.
        alertDialog.setCancelable(false);

        pasteClipBoardBtn.setOnClickListener(new OnboardingOrPasteClickListener(this, siteUrlEditText, 1));

        searchBtn.setOnClickListener(new UrlValidateListener(this, siteUrlEditText, siteName, siteDialog, alertDialog));

        // Ad pacing shared with the tabs, search button and exit dialog: on a multiple of 3 with
        // an interstitial ready, a white loading dialog is shown and SiteDialogAdRunnable gets the
        // site dialog 1000 ms later, with clickCount left unchanged here. Trace from 0 with no ad
        // ready: 0 advances to 1, 1 to 2, 2 preloads and becomes 3, and 3 checks for an ad again.
        if (AdState.clickCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                Dialog dialog = Dialogs.create(this, false);

                Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        R.layout.loading_ad,
                        android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mainHandler.postDelayed(new SiteDialogAdRunnable(this, dialog, siteDialog, 1), 1000);
            } else {
                // With no ad loaded the counter advances, so a later even value preloads one.
                AdState.clickCount++;
                siteDialog.show();
            }
        } else {
            // Even values that are not multiples of 3 (2, 4, 8, 10 and so on) start loading an
            // interstitial, so one can be ready by the time the count next reaches a multiple of
            // 3.
            if (AdState.clickCount % 2 == 0) {
                adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            siteDialog.show();
        }
        // Set after show, or before the dialog appears on the ad path where SiteDialogAdRunnable
        // takes it over; either way outside touches and the default back-key cancel leave it open.
        siteDialog.setCancelable(false);
    }


    /**
     * Switches to the downloads view: History and Whatsapp fragments are removed in their own
     * transactions, the home layout and main content are shown, and a DownloadsFragment is added
     * to main_content under the tag "Downloads" only when none exists, after pausing and hiding
     * the browser, so repeated calls keep a single copy.
     */
    public void showDownloads() {
        Fragment bookmark = fragmentManager.findFragmentByTag("History");
        if (bookmark != null) {
            FragmentTransaction fr = fragmentManager.beginTransaction();
            fr.remove(bookmark);
            fr.commit();
        }
        Fragment whatsapp = fragmentManager.findFragmentByTag("Whatsapp");
        if (whatsapp != null) {
            FragmentTransaction fr = fragmentManager.beginTransaction();
            fr.remove(whatsapp);
            fr.commit();
        }

        fragmentContainer.setVisibility(View.GONE);
        homeLayout.setVisibility(View.VISIBLE);
        // setSelectedItemId runs onNavigationItemSelected for the url item, which hides the
        // toolbar and fragment container and clears AdState.skipNextAd if it was set.
        bottomNavigation.setSelectedItemId(R.id.url);
        mainContent.setVisibility(View.VISIBLE);

        if (fragmentManager.findFragmentByTag("Downloads") == null) {

            bookmarkFragment.pauseBrowser();
            bookmarkFragment.hideBrowser();
            FragmentTransaction fr = fragmentManager.beginTransaction();
            fr.add(R.id.main_content, new DownloadsFragment(), "Downloads");
            fr.commit();
        }
    }

    /**
     * Reverses most of showHomeContent: hides the back button, content area and home layout,
     * restores the top bar, scroll view and search layout, clears the search text, resets the
     * browser page and shows the bottom navigation again. onBackPressed ends most of its paths
     * here.
     */
    public void showHomeScreen() {
        backButton.setVisibility(View.GONE);
        showMainViews();
        searchEditText.getText().clear();
        bookmarkFragment.resetPage();
        Log.d("chkback", "hidecontent: ");
        mainContent.setVisibility(View.GONE);
        homeLayout.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.VISIBLE);
    }



    /**
     * Opens the Play Store details page for this app's package name with ACTION_VIEW.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @SuppressLint("NewApi")
    public String readClipboardText(final Context context) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        final ClipData clip = clipboard.getPrimaryClip();
        if (clip != null) {
            final ClipData.Item item = clip.getItemAt(0);

            final Uri uri = item.getUri();
            CharSequence text = item.getText();

            if (text == null) {
                if (uri != null) {
                    FileInputStream stream = null;
                    try {
                        AssetFileDescriptor assetFD = context.getContentResolver()
                                .openTypedAssetFileDescriptor(uri, "text/*", null);
                        stream = assetFD.createInputStream();
                        InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                        StringBuilder builder = new StringBuilder(128);
                        char[] buffer = new char[8192];
                        int len;
                        // read returns -1 at end of stream, which stops the loop; each chunk
                        // appends only the len chars actually read, so the buffer's stale tail
                        // never reaches the text.
                        while ((len = reader.read(buffer)) > 0) {
                            builder.append(buffer, 0, len);
                        }
                        text = builder.toString();
                    } catch (FileNotFoundException e) {
                        // The content can't be opened as text, so fall back to the URI itself
                        text = uri.toString();
                    } catch (IOException e) {
                        Log.w("ClippedData", "Failure loading text", e);
                        text = e.toString();
                    } finally {
                        // Close failures are ignored because the text has already been built or
                        // replaced by the catch blocks.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                } else {
                    Intent intent = item.getIntent();
                    if (intent != null) {
                        text = intent.toUri(Intent.URI_INTENT_SCHEME);
                    } else {
                        text = "";
                    }
                }
            }

            // Each non-null-clip branch above leaves text set, and the empty-string case returns
            // "" rather than null, which onClick pastes as an empty field instead of showing its
            // toast.
            return text.toString();
        }
        return null;
    }


    /**
     * Routes the search field's text: blank text shows an error and a toast; Facebook text is
     * loaded through FacebookLoadRunnable after 1000 ms; other text must match Patterns.WEB_URL,
     * after which tiktok, snapchat, thread and twitter links get a Coming Soon toast, Instagram
     * and plain links load in bookmarkFragment, and vimeo links go to VimeoExtractor. Text that is
     * not a web URL gets only a toast.
     */
    public final void startSearch() {
        Toast toast;
        if (searchEditText.getText().toString().trim().equalsIgnoreCase("")) {
            searchEditText.setError("This field can not be blank");
            toast = Toast.makeText(MainActivity.this, R.string.please_enter_some_url, Toast.LENGTH_SHORT);
            toast.show();
        } else if (searchEditText.getText().toString().contains("facebook") || searchEditText.getText().toString().contains("fb.com") || searchEditText.getText().toString().contains("fb.watch")) {
            loadingLayout.setVisibility(View.VISIBLE);
            String text = searchEditText.getText().toString();

            try {
                String regex = "(https?://(?:www\\.)?(?:facebook\\.com|fb\\.watch)\\S+)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(text);

                System.out.println("Found URLs in text:");

                while (matcher.find()) {
                    String foundUrl = matcher.group();
                    System.out.println(foundUrl);
                    Log.d("chk_url", "urlChecker: " + foundUrl);
                    searchEditText.setText(foundUrl);
                }
            } catch (Exception ignored) {
            }
            // The content view is shown and prepareVideoFetch is called on bookmarkFragment first;
            // FacebookLoadRunnable with mode 1 then runs 1000 ms later on the main looper.
            showHomeContent();
            bookmarkFragment.prepareVideoFetch();
            new Handler(Looper.getMainLooper()).postDelayed(new FacebookLoadRunnable(this, 1), 1000);
        } else {
            String urlStr = searchEditText.getText().toString().trim();
            if (Patterns.WEB_URL.matcher(urlStr).matches()) {
                // Plain substring checks: any URL containing "thread" (threads links included) or
                // "twitter" stops here with a toast, ahead of the Instagram and Vimeo branches.
                if (searchEditText.getText().toString().contains("tiktok") || searchEditText.getText().toString().contains("snapchat") || searchEditText.getText().toString().contains("thread") || searchEditText.getText().toString().contains("twitter")) {
                    toast = Toast.makeText(MainActivity.this, "Coming Soon...", Toast.LENGTH_SHORT);
                    toast.show();
                } else if (searchEditText.getText().toString().contains("Instagram") || searchEditText.getText().toString().contains("instagram.com")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    showHomeContent();
                    bookmarkFragment.prepareVideoFetch();
                    bookmarkFragment.loadUrl(searchEditText.getText().toString());
                } else if (searchEditText.getText().toString().contains("vimeo")) {

                    // The loading dialog is shown before the extraction starts; the extractor
                    // receives it, the search field and the tag "main" along with the URL, and its
                    // ExtractTask runs as an AsyncTask on extractor.url.
                    loadingDialog.show();
                    VimeoExtractor extractor = new VimeoExtractor(MainActivity.this, searchEditText.getText().toString(), loadingDialog, searchEditText, "main", MainActivity.this);
                    extractor.new ExtractTask(null).execute(new String[]{extractor.url});
                } else {
                    showHomeContent();
                    String vidurl = searchEditText.getText().toString();
                    String url = "";
                    if (Patterns.WEB_URL.matcher(vidurl).matches()) {
                        if (!vidurl.startsWith("http")) {
                            url = "http://" + vidurl;
                        } else {
                            url = vidurl;
                        }
                    } else {
                        url = "https://google.com/search?q=" + vidurl;
                    }
                    bookmarkFragment.loadUrl(url);
                }
            } else {
                toast = Toast.makeText(MainActivity.this, R.string.please_enter_some_url, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Opens the rename dialog for the item at videoPosition, showing its name without the
     * extension in an edit field; Confirm hands every argument to RenameClickListener and Cancel
     * only dismisses. renameDialog and renameEditText always refer to the latest dialog built
     * here.
     */
    public void showRenameDialog(int videoPosition, ArrayList<VideoItem> videoList, VideoAdapter action, FavouriteAdapter entry, FolderVideoFragment.VideoAdapter callback) {
        renameDialog = new Dialog(MainActivity.this, R.style.WideDialog);
        renameDialog.setContentView(R.layout.custom_rename_dialog);
        renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard up whenever the dialog's window has focus, so the name can be
        // typed at once after requestFocus below.
        renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        renameDialog.setCancelable(false);

        renameEditText = renameDialog.findViewById(R.id.etDialogName);
        TextView renameDialogTitle = renameDialog.findViewById(R.id.tvDialogTitle);
        Button renameConfirmButton = renameDialog.findViewById(R.id.tvConfirm);
        Button renameCancelButton = renameDialog.findViewById(R.id.tvCancel);

        renameConfirmButton.setText(R.string.txt_confirm);
        renameCancelButton.setText(R.string.txt_cancel);
        renameDialogTitle.setText(R.string.renane_file);

        originalName = videoList.get(videoPosition).name;
        // The extension is everything from the last dot, so "clip.final.mp4" yields ".mp4" and the
        // field shows "clip.final". A name with no dot makes lastIndexOf return -1, and substring
        // then throws StringIndexOutOfBoundsException.
        originalExtension = originalName.substring(originalName.lastIndexOf("."));
        renameEditText.setText(originalName.replace(originalExtension, ""));
        renameEditText.requestFocus();

        renameCancelButton.setOnClickListener(v -> {
            renameDialog.dismiss();
        });

        renameConfirmButton.setOnClickListener(new RenameClickListener(this, videoPosition, videoList, action, entry, callback));

        renameDialog.show();
    }

    /**
     * Handles bottom-navigation selection for four items. url switches to the home view with no
     * ad. Video and Folder replace the flFragment container with the reused fragment under its
     * tag, pacing ads by clickCount unless AdState.skipNextAd is set, in which case they switch at
     * once and clear the flag. download always sets the flag, paces ads and opens the downloads
     * view. Returning true marks the item selected; other ids return false and leave the selection
     * as it was.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Both branches make the same view changes; the second also clears skipNextAd, so after a
        // url selection the next Video or Folder choice is paced normally.
        if (itemId == R.id.url) {
            if (!AdState.skipNextAd) {
                toolbar.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.GONE);
                navigationView.setCheckedItem(R.id.nav_url);
                homeLayout.setVisibility(View.VISIBLE);
                bottomNavigation.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.GONE);
                navigationView.setCheckedItem(R.id.nav_url);
                homeLayout.setVisibility(View.VISIBLE);
                bottomNavigation.setVisibility(View.VISIBLE);
                AdState.skipNextAd = false;
            }
            return true;
        } else if (itemId == R.id.Video) {
            if (!AdState.skipNextAd) {
                // Same cadence as showSiteDialog: on a multiple of 3 with an interstitial ready,
                // ShowInterstitialRunnable runs after 1000 ms behind a loading dialog and no
                // fragment switch is made here; otherwise the counter advances and videoFragment
                // replaces flFragment straight away.
                if (AdState.clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        Dialog dialog = Dialogs.create(this, false);

                        Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                R.layout.loading_ad,
                                android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        mainHandler.postDelayed(new ShowInterstitialRunnable(this, dialog), 1000);
                    } else {
                        AdState.clickCount++;
                        toolbar.setVisibility(View.VISIBLE);
                        fragmentContainer.setVisibility(View.VISIBLE);
                        FragmentTransaction fr = fragmentManager.beginTransaction();
                        fr.replace(R.id.flFragment, videoFragment, "video");
                        fr.commit();
                        navigationView.setCheckedItem(R.id.nav_video);
                        homeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (AdState.clickCount % 2 == 0) {
                        adManager.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount++;
                    toolbar.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    FragmentTransaction fr = fragmentManager.beginTransaction();
                    fr.replace(R.id.flFragment, videoFragment, "video");
                    fr.commit();
                    navigationView.setCheckedItem(R.id.nav_video);
                    homeLayout.setVisibility(View.GONE);
                }
            } else {
                toolbar.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.VISIBLE);
                FragmentTransaction fr = fragmentManager.beginTransaction();
                fr.replace(R.id.flFragment, videoFragment, "video");
                fr.commit();
                navigationView.setCheckedItem(R.id.nav_video);
                homeLayout.setVisibility(View.GONE);
                AdState.skipNextAd = false;
            }
            return true;
        } else if (itemId == R.id.download) {
            // Set before anything else. On the no-ad paths showDownloads selects url, and that
            // branch clears the flag again; on the ad path this method leaves it set, so a
            // following Video or Folder selection would switch without an ad and clear it.
            AdState.skipNextAd = true;
            if (AdState.clickCount % 3 == 0) {
                if (InterstitialLoader.interstitialAd != null) {
                    Dialog dialog = Dialogs.create(this, false);

                    Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            R.layout.loading_ad,
                            android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    mainHandler.postDelayed(new DownloadTabAdRunnable(this, dialog, 1), 1000);
                } else {
                    AdState.clickCount++;
                    showDownloads();
                    // After showDownloads, showHomeContent hides the bottom navigation and search
                    // views, the loading layout is shown, and DownloadsDelayRunnable with mode 2
                    // runs 500 ms later.
                    showHomeContent();
                    loadingLayout.setVisibility(View.VISIBLE);
                    mainHandler.postDelayed(new DownloadsDelayRunnable(this, 2), 500L);
                }
            } else {
                if (AdState.clickCount % 2 == 0) {
                    adManager.loadInterstitial(AdState.mainInterstitialAdId);
                }
                AdState.clickCount++;
                showDownloads();
                showHomeContent();
                loadingLayout.setVisibility(View.VISIBLE);
                mainHandler.postDelayed(new DownloadsDelayRunnable(this, 2), 500L);
            }
            return true;
        } else if (itemId == R.id.Folder) {
            // Mirrors the Video branch with folderFragment under the tag "folder",
            // FolderTabAdRunnable with mode 3 on the ad path, and nav_folder checked in the
            // drawer.
            if (!AdState.skipNextAd) {
                if (AdState.clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        Dialog dialog = Dialogs.create(this, false);

                        Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                R.layout.loading_ad,
                                android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        mainHandler.postDelayed(new FolderTabAdRunnable(this, dialog, 3), 1000);
                    } else {
                        AdState.clickCount++;
                        toolbar.setVisibility(View.VISIBLE);
                        fragmentContainer.setVisibility(View.VISIBLE);
                        homeLayout.setVisibility(View.GONE);
                        FragmentTransaction fr = fragmentManager.beginTransaction();
                        fr.replace(R.id.flFragment, folderFragment, "folder");
                        fr.commit();
                        navigationView.setCheckedItem(R.id.nav_folder);
                    }
                } else {
                    if (AdState.clickCount % 2 == 0) {
                        adManager.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount++;
                    toolbar.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    homeLayout.setVisibility(View.GONE);
                    FragmentTransaction fr = fragmentManager.beginTransaction();
                    fr.replace(R.id.flFragment, folderFragment, "folder");
                    fr.commit();
                    navigationView.setCheckedItem(R.id.nav_folder);
                }
            } else {
                toolbar.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.VISIBLE);
                homeLayout.setVisibility(View.GONE);
                FragmentTransaction fr = fragmentManager.beginTransaction();
                fr.replace(R.id.flFragment, folderFragment, "folder");
                fr.commit();
                navigationView.setCheckedItem(R.id.nav_folder);
                AdState.skipNextAd = false;
            }
            return true;
        }
        return false;
    }

    /**
     * Request code 124 is the MediaStore write request started by onAction's rename case on API 30
     * and up; approval (RESULT_OK) reopens the rename dialog from the stored selection, while a
     * refusal does nothing. Results for updateManager's request code only log a failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 124) {
            if (resultCode == RESULT_OK) {
                showRenameDialog(selectedPosition, selectedItems, selectedAction, selectedEntry, selectedCallback);
            }
        }

        if (requestCode == updateManager.REQ_CODE_VERSION_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
            }
        }
    }


    /**
     * Back handling in layers. AdState.skipNextAd is set first, so a tab selection made on the way
     * back skips the interstitial. A History, Whatsapp or Settings fragment sends back to the
     * browser and then to the home screen. On a root screen back exits, asking first while the
     * DownloadManager service runs. Otherwise the downloads or mainHelper cases restart the
     * activity, and the tab cases return to the url tab or ask to exit.
     */
    @Override
    public void onBackPressed() {
        AdState.skipNextAd = true;
        Log.d("chk_b", "onBackPressed: ");
        if (fragmentManager.findFragmentByTag("History") == null) {
            if (fragmentManager.findFragmentByTag("History") == null) {
                if (fragmentManager.findFragmentByTag("Whatsapp") == null) {
                    if (fragmentManager.findFragmentByTag("Settings") == null) {
                        if (isRootScreen) {
                            // While the DownloadManager service runs, a non-cancelable exit dialog
                            // offers exit, close and continue buttons; otherwise the task is
                            // finished and removed at once, with any exception from those three
                            // calls ignored.
                            if (ServiceChecker.isServiceRunning(DownloadManager.class, getApplicationContext())) {
                                final Dialog dialog = new Dialog(this);
                                dialog.setContentView(R.layout.dialogexit);
                                dialog.setCancelable(false);

                                dialog.findViewById(R.id.btnexitoutside).setOnClickListener(new DialogActionClickListener(this, dialog, 1));

                                dialog.findViewById(R.id.closedialog).setOnClickListener(new DialogActionListener(dialog, 1));

                                dialog.findViewById(R.id.btncontinueoutside).setOnClickListener(new ContinueClickListener(dialog));
                                dialog.show();
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            } else {
                                try {
                                    finishAndRemoveTask();
                                    finishAffinity();
                                    moveTaskToBack(false);
                                } catch (Exception e) {
                                }
                            }
                            return;
                        } else {
                            // Both not-root cases below post a DownloadsDelayRunnable (mode 3 or
                            // 1) after 500 ms and then continue to restartActivity and
                            // showHomeScreen; only the tab cases further down return early.
                            if (fragmentManager.findFragmentByTag("Downloads") != null) {
                                MyApplication.instance.mainHelper.onComplete();
                                bookmarkFragment.handleBackPress();
                                loadingLayout.setVisibility(View.VISIBLE);
                                new Handler(Looper.getMainLooper()).postDelayed(new DownloadsDelayRunnable(this, 3), 500);
                            } else {
                                // mainHelper is the application's CompletionCallback; when it is
                                // null the screen is judged by which tab fragment tags exist.
                                CompletionCallback mainHelper = MyApplication.instance.mainHelper;
                                if (mainHelper != null) {
                                    mainHelper.onComplete();
                                    loadingLayout.setVisibility(View.VISIBLE);
                                    mainHandler.postDelayed(new DownloadsDelayRunnable(this, 1), 500);
                                } else {
                                    if (fragmentManager.findFragmentByTag("folderVideo") != null) {
                                        // Returning to the folder tab: selecting the Folder item
                                        // while skipNextAd is set runs the Folder branch of
                                        // onNavigationItemSelected without an ad, which puts
                                        // folderFragment back in flFragment and clears that flag;
                                        // returnToFolder is then cleared too.
                                        if (AdState.returnToFolder) {
                                            homeLayout.setVisibility(View.VISIBLE);
                                            toolbar.setVisibility(View.GONE);
                                            fragmentContainer.setVisibility(View.GONE);
                                            navigationView.setCheckedItem(R.id.nav_folder);
                                            bottomNavigation.setVisibility(View.VISIBLE);
                                            bottomNavigation.setSelectedItemId(R.id.Folder);
                                            AdState.returnToFolder = false;
                                            Log.d("chk_b", "folder (if) ");
                                        } else {
                                            // With the fragment container hidden the user is
                                            // already on the home view, so back asks to exit
                                            // instead of changing tabs.
                                            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                                                homeLayout.setVisibility(View.VISIBLE);
                                                toolbar.setVisibility(View.GONE);
                                                fragmentContainer.setVisibility(View.GONE);
                                                navigationView.setCheckedItem(R.id.nav_video);
                                                bottomNavigation.setSelectedItemId(R.id.url);
                                                Log.d("chk_b", "folder (else) ");
                                            } else {
                                                showExitDialog();
                                            }
                                        }
                                    } else if (fragmentManager.findFragmentByTag("video") != null || fragmentManager.findFragmentByTag("favourite") != null || fragmentManager.findFragmentByTag("folder") != null) {
                                        // If a tab fragment is on screen, back returns to the url
                                        // tab; selecting url runs its branch, which clears the
                                        // skipNextAd set at the top of this method.
                                        if (fragmentContainer.getVisibility() == View.VISIBLE) {
                                            homeLayout.setVisibility(View.VISIBLE);
                                            toolbar.setVisibility(View.GONE);
                                            fragmentContainer.setVisibility(View.GONE);
                                            navigationView.setCheckedItem(R.id.nav_url);
                                            bottomNavigation.setSelectedItemId(R.id.url);
                                            bottomNavigation.setVisibility(View.VISIBLE);
                                            Log.d("chkback", "else if video fav folder: ");
                                            Log.d("chk_b", "onBackPressed: video fav folder (if) ");
                                        } else {
                                            showExitDialog();
                                            Log.d("chk_b", "onBackPressed: video fav folder (else) ");
                                        }
                                    } else {
                                        showExitDialog();
                                    }
                                    return;
                                }
                            }
                            restartActivity();
                        }
                    } else {
                        MyApplication.instance.mainHelper.onComplete();
                        bookmarkFragment.handleBackPress();
                    }
                } else {
                    MyApplication.instance.mainHelper.onComplete();
                    bookmarkFragment.handleBackPress();
                }
            } else {
                MyApplication.instance.mainHelper.onComplete();
                bookmarkFragment.handleBackPress();
            }
        } else {
            MyApplication.instance.mainHelper.onComplete();
            bookmarkFragment.handleBackPress();
        }
        showHomeScreen();
    }

    /**
     * Handles the four buttons wired in onCreate. Paste replaces the field with clipboard text, or
     * shows a toast when there is no clip. Search ignores an empty field and otherwise paces ads
     * by AdState.clickCount before startSearch, with AdLoadRunnable running after 1000 ms on the
     * ad path. Home restores the search views and resets the browser page; cancel only clears the
     * text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnpaste:
                Log.d("pasteftn", "paste: function");
                searchEditText.setText("");
                String textToPaste = readClipboardText(MainActivity.this);
                Log.d("sizechk", "paste: " + textToPaste);
                if (textToPaste != null) {
                    searchEditText.setText(textToPaste);
                    Log.d("btnpress", "onClick: else if");
                } else {
                    Toast.makeText(this, "No Copied URL...", Toast.LENGTH_SHORT).show();
                }
                Log.d("txt", "textToPaste: " + textToPaste);
                Log.d("txt", "textpaste: null");
                break;
            case R.id.btnsearch:
                // The empty check is on the raw text, so "  " passes here and startSearch then
                // reports it as blank after trimming, by which time the counter may have advanced.
                if (!searchEditText.getText().toString().equals("")) {
                    if (AdState.clickCount % 3 == 0) {
                        if (InterstitialLoader.interstitialAd != null) {
                            Dialog dialog = Dialogs.create(this, false);

                            Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT,
                                    R.layout.loading_ad,
                                    android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            mainHandler.postDelayed(new AdLoadRunnable(this, dialog, 0), 1000);
                        } else {
                            AdState.clickCount++;
                            startSearch();
                        }
                    } else {
                        if (AdState.clickCount % 2 == 0) {
                            adManager.loadInterstitial(AdState.mainInterstitialAdId);
                        }
                        AdState.clickCount++;
                        startSearch();
                    }
                } else {
                    break;
                }
                break;
            case R.id.btn_home:
                showMainViews();
                searchEditText.getText().clear();
                bookmarkFragment.resetPage();
                break;
            case R.id.btn_search_cancel:
                searchEditText.getText().clear();
                break;
        }
    }



    /**
     * Sets up the screen step by step: the handler and ad containers, the in-app review request,
     * disclaimer, consent and ads, the notification permission, history, views and listeners, the
     * browser fragment, the drawer and bottom navigation, then the connectivity check and
     * database. The url selection near the end runs onNavigationItemSelected, which uses toolbar,
     * fragmentContainer, navigationView and homeLayout, all assigned before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        topAppBar = findViewById(R.id.topAppBar);
        mainHandler = new Handler(Looper.getMainLooper());
        // Premium users lose the roo view here and the rr_main_native frame below; only
        // non-premium users request a native ad.
        if (AdState.isPremium) {
            findViewById(R.id.roo).setVisibility(View.GONE);
        }

        nativeAdAdvance = findViewById(R.id.nativeadvance_main);

        if (!AdState.isPremium) {
            // The native ad uses the main native ad id; UnifiedNativeAdPopulator fills
            // nativeAdAdvance and AdListenerStub receives the load events, both tied to the same
            // NativeAdLoader.
            NativeAdLoader nativeAdLoader = new NativeAdLoader(MainActivity.this);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdState.mainNativeAdId);
            builder.forNativeAd(new UnifiedNativeAdPopulator(nativeAdLoader, false, nativeAdAdvance));
            builder.build();
            try {
                builder.b.R0(new bu(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                qa0.h("Failed to specify native ad options", e);
            }
            builder.withAdListener(new AdListenerStub(nativeAdLoader));
            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        } else {
            findViewById(R.id.rr_main_native).setVisibility(View.GONE);
        }

        searchLayout = findViewById(R.id.viewsearch);
        mainScroll = findViewById(R.id.SV_main);

        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        // An in-app review flow is requested at startup and ReviewRequestListener with mode 3
        // receives the result; the activity stands in as context when the application context is
        // null.
        reviewManager = ReviewManagerFactory.create(context);
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this, 3));
        SharedPreferences mSharedPreferences = getSharedPreferences("disclaimer", MODE_PRIVATE);
        // The disclaimer dialog below appears on every launch until "chk_disc" in the "disclaimer"
        // preferences equals "ok"; with the key absent the default text never matches.
        String mName = mSharedPreferences.getString("chk_disc", "No name defined");//"No name defined" is the default value.

        Intent intent = getIntent();

        // An intent with no action marks a non-root launch: the content view is not opened in
        // onCreate, and onBackPressed then restarts or changes tabs instead of exiting.
        if (intent.getAction() == null) {
            Log.d("intent", "onCreate: null");

            isRootScreen = false;
        }



        // Built once here and reused by each Vimeo search, which shows it and passes it to the
        // extractor.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loadingdialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        if (!mName.equals("ok")) {
            final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this).create();
            // LayoutInflater instance
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View alertLayout = inflater.inflate(R.layout.dialogdisclaimer, null, false);
            // set view to alert dialog
            dialog.setView(alertLayout);
            Button btnContinue = alertLayout.findViewById(R.id.btncontinue);
            btnContinue.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.getWindow().setDimAmount(0.8f);
            dialog.show();
            // Applied right after show; back and outside touches then leave the disclaimer open,
            // and the continue button's DialogButtonListener with mode 1 handles it.
            dialog.setCancelable(false);
        }


        Context appContext = getApplicationContext();
        // Lazily creates the shared ConsentManager with the application context; the consent
        // update then reports to ConsentInfoSuccessHandler or ConsentInfoFailureHandler, both
        // holding the same ConsentCallback.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(appContext);
        }
        ConsentManager manager = ConsentManager.instance;
        consentManager = manager;
        ConsentCallback consentCallback = new ConsentCallback(this);
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        parametersBuilder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters parameters = parametersBuilder.build();
        manager.consentInfo.requestConsentInfoUpdate(this, parameters, new ConsentInfoSuccessHandler(this, consentCallback), new ConsentInfoFailureHandler(consentCallback));

        // load AD iD
        adManager = new InterstitialLoader(this);


        // POST_NOTIFICATIONS is a runtime permission from API 33, the first level above S_V2, so
        // the request with code 112 is made only there; any exception from it is ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (!shouldShowRequestPermissionRationale("112")) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    try {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);

                    } catch (Exception ex) {
                    }
                }
            }
        }

        // pendingReview is never assigned before this point in onCreate, so this runs only if it
        // was set by outside code.
        if (pendingReview != null) {
            reviewManager.launchReviewFlow(this, pendingReview).addOnCompleteListener(new ReviewFlowListener(this));
        }

        recentList = findViewById(R.id.rvRecentList);
        ImageView btnDeleteHistory = findViewById(R.id.btn_delete_history);
        btnDeleteHistory.setOnClickListener(new HistoryClearClickListener(this));
        fragmentContainer = findViewById(R.id.flFragment);

        historyDatabase = new HistoryDbHelper(this);


        // Recent history is read once per onCreate, newest first by time; each row becomes a
        // HistoryItem with title and link, and the cursor is closed once the list is built.
        Cursor cursor = historyDatabase.database.query(
                "visited_pages",                      // The table to query
                new String[]{"title", "link"},       // The columns to return
                null,                                        // The columns for the WHERE clause
                null,                                        // The values for the WHERE clause
                null,                                        // Don't group the rows
                null,                                        // Don't filter by row groups
                "time DESC"                                 // The sort order

        );

        List<HistoryItem> historyItemList = new ArrayList<>();

        while (cursor.moveToNext()) {
            HistoryItem historyItem = new HistoryItem();
            historyItem.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            historyItem.link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
            historyItemList.add(historyItem);
        }
        cursor.close();

        // HistoryAdapter reads historyItems on every bind and count, so the field is set before
        // the adapter is attached, and later changes show only once the adapter is notified.
        historyItems = historyItemList;
        historyHint = findViewById(R.id.tvhinthistory);

        loadingLayout = findViewById(R.id.loadingmain);
        mainContent = findViewById(R.id.main_content);
        homeLayout = findViewById(R.id.constraint_top_home);

        dailymotionCard = findViewById(R.id.cv_dailymotion);
        facebookCard = findViewById(R.id.cv_facebook);
        instagramCard = findViewById(R.id.cv_instagram);
        threadsCard = findViewById(R.id.cv_threads);
        twitterCard = findViewById(R.id.cv_twitter);
        likeeCard = findViewById(R.id.cv_likee);
        veohCard = findViewById(R.id.cv_veoh);
        lmdbCard = findViewById(R.id.cv_lmdb);
        tumblrCard = findViewById(R.id.cv_tumbler);
        tiktokCard = findViewById(R.id.cv_tiktok);
        buzzCard = findViewById(R.id.cv_buzz_video);

        dailymotionCard.setOnClickListener(new SourceTabClick(this, 0));

        facebookCard.setOnClickListener(new MultiActionClickListener(this, 1));

        instagramCard.setOnClickListener(new InstagramCardClickListener(this, 1));

        threadsCard.setOnClickListener(new OnboardingClickListener(this, 2));

        twitterCard.setOnClickListener(new DeleteDialogClickListener(this, 2));

        likeeCard.setOnClickListener(new DownloadFolderClickListener(this, 2));

        veohCard.setOnClickListener(new DialogDismissTabClickListener(this, 2));

        lmdbCard.setOnClickListener(new DeleteAllClickListener(this, 2));

        tumblrCard.setOnClickListener(new ShareSiteClick(this, 0));


        tiktokCard.setOnClickListener(new MainClickListener(this, 0));

        buzzCard.setOnClickListener(new MainMenuClickListener(this, 0));


        // An empty history shows the hint text in place of an empty list.
        if (historyItems.size() == 0) {
            historyHint.setVisibility(View.VISIBLE);
        } else {
            historyHint.setVisibility(View.GONE);
        }

        HistoryAdapter mHistoryAdapter = new HistoryAdapter();
        recentList.setAdapter(mHistoryAdapter);


        recentList.setHasFixedSize(true);
        recentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        intentData = getIntent().getData();


        // Set before the BM lookup below and before showHomeContent or any tab switch needs it.
        fragmentManager = getSupportFragmentManager();

        // After a recreation the fragment manager restores fragments, so an existing "BM" fragment
        // is reused; a new one is added by tag with no container id only when none exists, keeping
        // a single browser fragment.
        bookmarkFragment = ((BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM"));
        if (bookmarkFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            bookmarkFragment = new BrowserFragment();
            fragmentTransaction.add(bookmarkFragment, "BM");
            fragmentTransaction.commit();
        }

        backButton = findViewById(R.id.btnmainback);
        // backButton is looked up just above because showHomeContent makes it visible;
        // bottomNavigation may still be null at this point, which that method's null check
        // handles.
        if (isRootScreen) {
            showHomeContent();
        }

        ImageView settingsSheet = findViewById(R.id.imgSetting);
        settingsSheet.setOnClickListener(new DialogClickHandler(this, 2));

        LottieAnimationView lottie = findViewById(R.id.animation_iap);
        lottie.setOnClickListener(new DialogClickListener(this, 1));

        backButton.setOnClickListener(new BackPressDialogClickListener(this));
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(MainActivity.this);
        searchButton = findViewById(R.id.btnsearch);

        // The search field gets both a text watcher and this activity as its editor-action
        // listener, so typing goes to SearchTextWatcher and the IME Go key to onEditorAction.
        searchEditText = findViewById(R.id.et_search_bar);

        Button pasteClipboard = findViewById(R.id.btnpaste);
        pasteClipboard.setOnClickListener(MainActivity.this);

        SearchTextWatcher mSearchwatcher = new SearchTextWatcher(this);

        searchEditText.addTextChangedListener(mSearchwatcher);
        searchEditText.setOnEditorActionListener(MainActivity.this);

        searchButton.setOnClickListener(MainActivity.this);

        ImageView btnHome = findViewById(R.id.btn_home);
        btnHome.setOnClickListener(MainActivity.this);


        // Set before any toolbar home tap can arrive, so the home icon works the drawer toggle
        // from the start.
        drawerToggleEnabled = true;
        updateManager = new InAppUpdateHelper(this);


        navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        ImageView logoImageView = headerView.findViewById(R.id.imageView);

        // API 26 and up show the launcher mipmap in the drawer header; older versions use the
        // ic_app_icon_nav drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            logoImageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            logoImageView.setImageResource(R.drawable.ic_app_icon_nav);
        }

        drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle is built without a toolbar and kept in drawerToggle; onOptionsItemSelected
        // passes the home item to it while drawerToggleEnabled is true.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the current state of the start drawer
        drawerToggle.syncState();

        // Each drawer item selects its bottom-navigation tab, then the drawer closes.
        navigationView.setNavigationItemSelectedListener(navItem -> {
            if (navItem.getItemId() == R.id.nav_url) {
                bottomNavigation.setSelectedItemId(R.id.url);
            } else if (navItem.getItemId() == R.id.nav_video) {
                bottomNavigation.setSelectedItemId(R.id.Video);
            } else if (navItem.getItemId() == R.id.nav_folder) {
                bottomNavigation.setSelectedItemId(R.id.Folder);
            }
            drawerLayout.closeDrawers();
            return true;
        });

        final ConnectivityChecker connectivityChecker = new ConnectivityChecker(this);
        bottomNavigation = findViewById(R.id.bottomNavigationView);



        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar with the up affordance shown; the initial url
        // selection below hides it again.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The listener is attached before setSelectedItemId, so the initial url selection runs
        // onNavigationItemSelected and sets up the home view.
        bottomNavigation.setOnItemSelectedListener(this);

        bottomNavigation.setSelectedItemId(R.id.url);

        Context contextDialog = getApplicationContext();
        if (contextDialog == null) {
            contextDialog = this;
        }

        ReviewManager secondReviewManager = ReviewManagerFactory.create(contextDialog);
        // A second review manager, separate from reviewManager, used only for the MultiCallback
        // query.
        secondReviewManager.requestReviewFlow().addOnCompleteListener(new MultiCallback(this, secondReviewManager, 3));

        AsyncTask mAsync = connectivityChecker.new ConnectivityCheckTask();
        // The checked address is a setting (R.string.connectivity_check_url).
        mAsync.execute(new String[]{getString(R.string.connectivity_check_url)});

        fragmentManager = getSupportFragmentManager();
        // fragmentManager is reassigned the same support fragment manager; AppDatabase.getInstance
        // supplies the database, and NavViewRefresher.INSTANCE is posted to run on the main thread
        // through adContainer's message queue.
        appDatabase = AppDatabase.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(NavViewRefresher.INSTANCE);
    }


    @Override
    public void onDestroy() {
        // The update listener is unregistered from updateManager's manager before super.onDestroy;
        // a new DownloadQueueFragment is created only to call releaseResources.
        updateManager.manager.unregisterListener(updateManager);
        new DownloadQueueFragment().releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String vidurl = searchEditText.getText().toString();
            String url = "";
            if (Patterns.WEB_URL.matcher(vidurl).matches()) {
                if (!vidurl.startsWith("http")) {
                    url = "http://" + vidurl;
                } else {
                    url = vidurl;
                }
            } else {
                url = "https://google.com/search?q=" + vidurl;
            }
            bookmarkFragment.loadUrl(url);
            showHomeContent();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The null check covers only the drawer path; while the toggle is enabled a non-home item
        // falls through to the superclass.
        if (drawerToggleEnabled) {
            if (item != null && item.getItemId() == android.R.id.home) {
                return drawerToggle.onOptionsItemSelected(item);
            }
        } else {
            // With the toggle disabled, the home item behaves exactly like the back key; other
            // items go to the superclass.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        // Compares the "Locale" preference with the language of the first configured locale; on a
        // mismatch the stored "LanguageCode" (default "en") is applied through LocaleHelper and
        // the activity restarts. The rest of onResume still runs on this instance after
        // restartActivity calls finish.
        SharedPreferences mSharedPreferencess = getSharedPreferences("preferences", MODE_PRIVATE);
        String languageToLoad = mSharedPreferencess.getString("LanguageCode", "en");
        String currentLangLaunchTime = mSharedPreferencess.getString("Locale", "English");

        String currentLang = getResources().getConfiguration().getLocales().get(0).getLanguage();

        if (!currentLangLaunchTime.equals(currentLang)) {
            LocaleHelper.setLocale(MainActivity.this, languageToLoad);
            restartActivity();
        }

        super.onResume();
        // ThemeManager.initialized works as a one-shot flag: when set, the url tab is reselected,
        // which shows the home view, and the flag is cleared.
        if (ThemeManager.initialized) {
            bottomNavigation.setSelectedItemId(R.id.url);
            ThemeManager.initialized = false;
        }

        // The current ThemeManager.themeNo is written to the "Themes" preferences on every resume;
        // apply saves it asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("Themes", MODE_PRIVATE).edit();

        editor.putInt("ThemeNo", ThemeManager.themeNo);

        editor.apply();
        Log.d("chkback", "onresume: ");
        // Each resume asks the update manager for app update info; InstallStateHandler, wrapped in
        // SuccessListenerAdapter, receives the result.
        updateManager.manager.getAppUpdateInfo().addOnSuccessListener(new SuccessListenerAdapter(new InstallStateHandler(updateManager)));
    }

    /**
     * ShareBottomSheet callback for one video. The arguments are stored first so the asynchronous
     * rename path can reuse them. "delete" and "details" open non-cancelable dialogs, "share"
     * sends the file through a chooser, and "rename" opens the dialog directly below API 30 but on
     * API 30 and up first asks the user for MediaStore write access. Any other action string does
     * nothing.
     */
    @Override
    public void onAction(String action, int videoPosition, ArrayList<VideoItem> videoList, VideoAdapter actionAdapter, FavouriteAdapter actionEntry, FolderVideoFragment.VideoAdapter callbackAdapter) {

        selectedPosition = videoPosition;
        selectedItems = videoList;
        selectedAction = actionAdapter;
        selectedEntry = actionEntry;
        selectedCallback = callbackAdapter;


        final Uri videoCollectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        switch (action) {
            case "delete": {
                // The message shows the file name in quotes; Confirm passes the position, list,
                // adapters and name to DeleteVideoClickListener, and Cancel goes to
                // ShareClickListener with mode 1.
                deleteDialog = new Dialog(MainActivity.this, R.style.WideDialog);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleteDialog.setContentView(R.layout.custom_delete_dialog);

                deleteDialog.setCancelable(false);

                TextView deleteCancelButton = deleteDialog.findViewById(R.id.tvCancel);
                TextView deleteConfirmButton = deleteDialog.findViewById(R.id.tvDelete);
                TextView deleteTextMessage = deleteDialog.findViewById(R.id.tvMessageDeleteDialog);

                String deleteFileName = videoList.get(videoPosition).name;
                deleteTextMessage.setText("Delete \"" + deleteFileName + "\"?");

                deleteConfirmButton.setOnClickListener(new DeleteVideoClickListener(this, videoPosition, videoList, actionAdapter, actionEntry, callbackAdapter, deleteFileName));

                deleteCancelButton.setOnClickListener(new ShareClickListener(this, 1));
                deleteDialog.show();
                break;
            }
            case "rename": {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri editUri = Uri.withAppendedPath(videoCollectionUri, String.valueOf(videoList.get(videoPosition).id));
                    ArrayList<Uri> editList = new ArrayList<>();
                    editList.add(editUri);
                    PendingIntent pi = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        pi = MediaStore.createWriteRequest(getContentResolver(), editList);
                        try {
                            startIntentSenderForResult(pi.getIntentSender(), 124, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showRenameDialog(videoPosition, videoList, actionAdapter, actionEntry, callbackAdapter);
                }
                break;
            }
            case "share": {
                // The file path becomes a content URI through FileProvider with the authority
                // packageName + ".provider", which must match a provider path configured for this
                // app or getUriForFile throws; the read grant lets the receiving app open the
                // file.
                File share = new File(videoList.get(videoPosition).url);
                Uri uriForShare = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", share);

                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                myIntent.setDataAndType(uriForShare, "video/*");
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                myIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                myIntent.putExtra(Intent.EXTRA_STREAM, uriForShare);

                startActivity(Intent.createChooser(myIntent, "Share with..."));
                break;
            }
            case "details":
            {
                Dialog dialogdetail = new Dialog(MainActivity.this, R.style.WideDialog);
                //hide dialog title
                dialogdetail.requestWindowFeature(Window.FEATURE_NO_TITLE);

                //remove background of dialog
                dialogdetail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogdetail.setContentView(R.layout.custom_details_dialog);

                dialogdetail.setCancelable(false);

                // All details come from the VideoItem as stored; size must be a numeric byte
                // count, which Formatter turns into a short localized string, roughly 1.5 MB for
                // 1500000 on recent Android versions.
                String fileNameDetail = videoList.get(videoPosition).name;
                String filePathDetail = videoList.get(videoPosition).url;
                String fileDurationDetail = videoList.get(videoPosition).duration;
                String fileResolutionDetail = videoList.get(videoPosition).resolution;

                // A non-numeric size throws NumberFormatException.
                String fileSizeDetail = Formatter.formatFileSize(this, Long.parseLong(videoList.get(videoPosition).size));
                // The date is the file's last-modified time formatted as dd/MM/yyyy in the
                // device's time zone; a file that does not exist gives 0, the epoch, which shows
                // as a date around 01/01/1970.
                String fileDateDetail = DateFormat.format("dd/MM/yyyy", new Date(new File(videoList.get(videoPosition).url).lastModified())).toString();


                //initialize and concatenate data with strings in our custom_detail_dialog layout..
                TextView videoNameDialog = dialogdetail.findViewById(R.id.tvFileNameDialog);
                TextView videoPathDialog = dialogdetail.findViewById(R.id.tvFilePath);
                TextView videoDurationDialog = dialogdetail.findViewById(R.id.tvDuration);
                TextView videoSizeDialog = dialogdetail.findViewById(R.id.tvVideoSize);
                TextView videoResolutionDialog = dialogdetail.findViewById(R.id.tvResolution);
                TextView videoDateModify = dialogdetail.findViewById(R.id.tvDateModify);

                videoNameDialog.setText("" + fileNameDetail);
                videoPathDialog.setText("" + filePathDetail);
                videoDurationDialog.setText("" + fileDurationDetail);

                videoSizeDialog.setText("" + fileSizeDetail);
                videoResolutionDialog.setText("" + fileResolutionDetail);
                videoDateModify.setText("" + fileDateDetail);

                Button btnOK = dialogdetail.findViewById(R.id.btnOK);

                btnOK.setOnClickListener(new DetailsOkClickListener(this, dialogdetail));

                dialogdetail.show();
                break;
            }
        }
    }

    /**
     * Builds the bottom-sheet exit dialog with rate, exit and close actions. On a multiple of 3
     * with an interstitial ready, ExitAdRunnable gets both dialogs after 700 ms behind a loading
     * dialog; otherwise the exit dialog shows at once. Unlike the other paced actions, this method
     * neither advances clickCount nor preloads an ad.
     */
    public final void showExitDialog() {
        Dialog exitDialog = new Dialog(MainActivity.this, R.style.BottomSheetDialog);
        // Disable title for dialog

        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory = getLayoutInflater();

        View view = factory.inflate(R.layout.dialog_exit_final, null, true);

        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);

        TextView btnRate = view.findViewById(R.id.btnrate);
        TextView btnExit = view.findViewById(R.id.btnexit);
        ImageView dismissDialog = view.findViewById(R.id.close_exit);

        btnRate.setOnClickListener(new RateClickListener(MainActivity.this));
        btnExit.setOnClickListener(new ExitAppClickListener(MainActivity.this));
        dismissDialog.setOnClickListener(new CloseDialogClickListener(exitDialog));

        // The window is made full-width and content-high, with a heavy 0.9 dim behind it and a
        // transparent background so only the layout's own drawing shows.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        exitDialog.getWindow().setDimAmount(0.9f);

        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (AdState.clickCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                Dialog dialog = Dialogs.create(this, false);

                Dialogs.show(dialog, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.loading_ad, android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mainHandler.postDelayed(new ExitAdRunnable(this, dialog, exitDialog), 700);
            } else {
                exitDialog.show();
            }
        } else {
            exitDialog.show();
        }
    }

    /**
     * The "Supported sites" entry of the settings menu: lists the site cards' names; a choice opens
     * that site's dialog.
     */
    public void showSiteList() {
        // The array order is the index the click callback receives, and each name must match a
        // label in showSiteDialog's switch exactly, including "IMDb", "Tiktok" and "Buzz Video".
        final String[] sites = {"Dailymotion", "Facebook", "Instagram", "Threads", "Twitter", "Likee", "Veoh", "IMDb", "Tumblr", "Tiktok", "Buzz Video"};
        new AlertDialog.Builder(this).setItems(sites, (d, which) -> showSiteDialog(sites[which])).show();
    }

    /**
     * Hides the top app bar, scroll view and search layout; showMainViews shows the same three
     * views again.
     */
    public void hideMainViews() {
        topAppBar.setVisibility(View.GONE);
        mainScroll.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a non-cancelable privacy-policy dialog: tapping the policy text goes to
     * BackOrOpenWebsiteClickListener with mode 1, and the Done button to AgreeClickListener with
     * the dialog.
     */
    public final void showUserAgreement() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.user_agreement, null, false);
        TextView privacyPolicyV = dialogLayout.findViewById(R.id.privacy_policy_txt);
        TextView tittlePoluicyV = dialogLayout.findViewById(R.id.tittleuseragreement);
        Button doneBtnPoluicyV = dialogLayout.findViewById(R.id.agree);
        tittlePoluicyV.setText(R.string.privacy_and_policy);
        doneBtnPoluicyV.setText(R.string.done);

        privacyPolicyV.setOnClickListener(new BackOrOpenWebsiteClickListener(this, 1));
        doneBtnPoluicyV.setOnClickListener(new AgreeClickListener(dialog, 1));
        dialog.setView(dialogLayout);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Restarts without animation by finishing and starting the activity's own launch intent, so
     * the new instance sees the same action and data and computes the same isRootScreen and
     * intentData. setFlags replaces any flags the intent had with FLAG_ACTIVITY_NO_ANIMATION, and
     * overridePendingTransition(0, 0) on both sides suppresses the transitions. With no intent
     * only the log line runs.
     */
    public void restartActivity() {
        Intent foundIntent = getIntent();
        if (foundIntent != null) {
            foundIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            overridePendingTransition(0, 0);

            // Finish the current activity
            finish();

            startActivity(foundIntent);
            overridePendingTransition(0, 0);
        }
        Log.d("chkback", "refresh: ");
    }
    public void showMainViews() {
        topAppBar.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the browser content view: back button, home layout and main content shown; top
     * bar, scroll view, search layout and bottom navigation hidden. hideMainViews uses its three
     * views without checks, and onCreate assigns them before it calls this method.
     */
    public void showHomeContent() {

        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }

        hideMainViews();
        Log.d("chkback", "showcontent: ");
        if (homeLayout != null) {
            homeLayout.setVisibility(View.VISIBLE);
        }

        if (mainContent != null) {
            mainContent.setVisibility(View.VISIBLE);
        }

        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before onCreate: loads the theme from newBase, then maps the "Language" preference's
     * display name to a language code and attaches a context wrapped by LocaleHelper. Names must
     * match exactly, dashes and spacing included; the default "English", "English (US)" and any
     * unlisted name all give "en". Hebrew and Indonesian use the older Java codes "iw" and "in".
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String appLanguage;
        ThemeManager.loadTheme(newBase);
        SharedPreferences mSharedPreference = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        String currentLanguage = mSharedPreference.getString("Language", "English");
        Log.d("chk_attach", "attachBaseContext: " + currentLanguage);

        switch (currentLanguage) {
            case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                appLanguage = "uk";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":
                appLanguage = "zh";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Catalan \u2013catal\u00e0":
                appLanguage = "ca";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Estonian \u2013 eesti keel":
                appLanguage = "et";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Afrikaans \u2013 Afrikaans":
                appLanguage = "af";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Danish \u2013dansk":
                appLanguage = "da";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Italian \u2013Italiano":
                appLanguage = "it";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Spanish -Espa\u00f1ol":
                appLanguage = "es";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Finnish \u2013 Suomalainen":
                appLanguage = "fi";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Lithuanian \u2013 lietuvi\u0173":
                appLanguage = "lt";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Icelandic \u2013 \u00edslenskur":
                appLanguage = "is";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Norwegian \u2013 norsk":
                appLanguage = "no";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "German \u2013 Deutsch":
                appLanguage = "de";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Malay -Melayu":
                appLanguage = "ms";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Urdu-\u0627\u0631\u062f\u0648":
                appLanguage = "ur";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "English (US)":
                appLanguage = "en";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Japanese \u2013\u65e5\u672c":
                appLanguage = "ja";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Latvian \u2013 latviski":
                appLanguage = "lv";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Romanian \u2013 Romena":
                appLanguage = "ro";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Hungarian \u2013 Magyar":
                appLanguage = "hu";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Portuguese \u2013 Portugu\u00eas":
                appLanguage = "pt";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Swedish \u2013 svenska":
                appLanguage = "sv";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Czech \u2013 \u010de\u0161tina":
                appLanguage = "cs";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                appLanguage = "iw";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Korean \u2013 \ud55c\uad6d\uc778":
                appLanguage = "ko";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                appLanguage = "vi";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Croatian \u2013 Cruatu":
                appLanguage = "hr";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":
                appLanguage = "bn";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":
                appLanguage = "bg";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Dutch \u2013Nederlands":
                appLanguage = "nl";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Slovenian \u2013 Sloven\u0161\u010dina":
                appLanguage = "sl";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                appLanguage = "ar";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":
                appLanguage = "hi";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":
                appLanguage = "ru";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Indonesian \u2013 bahasa Indonesia":
                appLanguage = "in";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Turkish-T\u00fcrk":
                appLanguage = "tr";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Thai \u2013 \u0e44\u0e17\u0e22":
                appLanguage = "th";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                appLanguage = "fa";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                Log.d("chk_lang", "attachBaseContext: persian");
                break;

            case "French \u2013 Fran\u00e7ais":
                appLanguage = "fr";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                appLanguage = "el";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Polish \u2013 Polski":
                appLanguage = "pl";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            case "Filipino \u2013 Filipino":
                appLanguage = "fil";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                break;

            default:
                appLanguage = "en";
                super.attachBaseContext(LocaleHelper.setLocale(newBase, appLanguage));
                Log.d("chk_lang", "attachBaseContext: english");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Results for code 1337 are passed on unchanged to permissionCallback.
            case 1337: {
                permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
            case 112:
                if (grantResults.length > 0) {
                    int audio = grantResults[0];
                    break;
                }
        }
    }

    /**
     * Each start, including a return from the background, loads the launch intent's data URI into
     * bookmarkFragment, which onCreate has already looked up or added.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (intentData != null) {
            bookmarkFragment.loadUrl(intentData.toString());
        }
    }

    /**
     * Type of the application's mainHelper; onBackPressed calls onComplete before the browser
     * handles back or before the downloads view is left.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Adapter for the recent-history list: binds each HistoryItem's title and link into a
     * history_item row. It reads the activity's historyItems field on every call, so replacing or
     * shrinking that list must be followed by a matching notify call, such as removeItemAt after a
     * removal.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Public reference to the enclosing activity, reachable by any code that holds the
         * adapter.
         */
        public final MainActivity mainActivity = MainActivity.this;

        /** Takes a row that was removed from historyItems off the list. */
        public void removeItemAt(int position) {
            notifyItemRemoved(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
            // The position indexes historyItems directly, so rows keep the newest-first order the
            // list was built in.
            HistoryItem item = historyItems.get(position);
            holder.titleText.setText(item.title);
            holder.subtitleText.setText(item.link);
        }

        @Override
        public int getItemCount() {
            return historyItems.size();
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            /**
             * Public reference to the enclosing adapter, so the row listeners handed this holder
             * can reach the adapter and, through mainActivity, the activity.
             */
            public final HistoryAdapter adapter = HistoryAdapter.this;

            public TextView titleText;
            public TextView subtitleText;

            public HistoryViewHolder(View v) {
                super(v);


                titleText = v.findViewById(R.id.row_history_title);

                subtitleText = v.findViewById(R.id.row_history_subtitle);

                // Row clicks go to PlaylistItemClickListener and the row's menu icon to
                // HistoryMenuClickListener with mode 0; both are given this holder.
                v.setOnClickListener(new PlaylistItemClickListener(this));

                v.findViewById(R.id.row_history_menu).setOnClickListener(new HistoryMenuClickListener(this, 0));

            }
        }
    }
}
