/*
 * Runs the app's launch screen. onCreate only asks for consent information; the ads SDK start, the
 * remote config fetch, the billing connection and the splash animation continue through listener
 * classes that are handed this activity. initMobileAds always ends in fetchRemoteConfig, which
 * loads the stored premium flag into AdState.isPremium; setupViews, the permission result and
 * showAdOrNavigate all branch on that flag. Non-premium users get a 16-second countdown that waits
 * for an interstitial, and each exit leads to IAP_Activity with the extra key splash. The locale
 * is chosen in attachBaseContext from the stored language name.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import remoteconfig.ApplySettingsCallable;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettings;

import configcache.ConfigContainer;
import configcache.FetchContinuation;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.jalvotia.hdvideoplayer.R;

import adsinit.AdsClient;
import adsinit.BackgroundInitRunnable;
import adsinit.InitListener;
import adsinit.MobileAdsManager;
import adsinit.RequestConfigurationParcel;
import adsinit.SerialInitRunnable;

import androidx.appcompat.app.AppCompatActivity;

import configtasks.RemoteConfigContinuation;

import adsutil.AdapterCreator;
import adsutil.AdsExecutors;
import adsutil.FlagRegistry;
import adsutil.InitFlags;
import adsutil.Logger;

import executors.ExecutorTask;

import app.ui.ThemeManager;
import app.ui.LocaleHelper;

import download.GrantedDispatchRunnable;

import app.ads.InterstitialLoader;

import app.config.AdState;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import callbacks.DefaultsContinuation;
import callbacks.DelayedSplashRunnable;
import app.callbacks.DispatchRunnable;

import continuations.FetchResultContinuation;

import app.billing.PurchasesListener;

import com.google.firebase.FirebaseApp;

import consent.ConsentFailureListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Tasks;

import listeners.BillingConnectionListener;
import listeners.ContinueClickListener;
import app.listeners2.ActionCallbacks;
import app.listeners2.PreferenceHolder;
import app.listeners2.AppExitDialogListener;
import app.listeners2.SplashExitDialogListener;
import app.listeners2.StoragePermissionListener;
import app.listeners2.AppSettingsListener;
import app.listeners2.NoOpCallback;
import app.listeners2.ConsentInfoUpdateListener;
import app.listeners2.SplashConsentRunnable;
import app.listeners2.RemoteConfigFetchListener;
import app.listeners2.SplashPermissionCallback;
import app.listeners2.SplashPermissionListener;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Kept in a field so onTick can cancel it once an ad is loaded and onDestroy can stop it; null
     * until startInterstitialCountdown first runs.
     */
    public CountDownTimer countdownTimer;
    /**
     * These views are looked up in setupViews, and the countdown's onTick touches progressBar,
     * continueText and contentLayout, so the countdown relies on setupViews having run first.
     */
    public ProgressBar progressBar;
    public TextView continueText, privacyText;
    public ConstraintLayout contentLayout;
    /**
     * Opened on the InAppPurchase file in fetchRemoteConfig; only isPremiumPurchased is read from
     * it here.
     */
    public SharedPreferences prefs;
    public ConsentInformation consentInfo;
    /**
     * Two permission sets: the storage pair for older Android, and READ_MEDIA_VIDEO, which Android
     * defines from API 33. onRequestPermissionsResult makes the same split at TIRAMISU.
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] videoPermissions = new String[]{
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * pendingRunnable is posted through this handler so that onDestroy can remove it. The other
     * delayed posts in this class go through separate main-looper handlers, which onDestroy does
     * not clear.
     */
    public Handler handler = new Handler();
    public Runnable pendingRunnable;
    public Boolean enableBackNavigation = Boolean.valueOf(false);
    /**
     * One-shot guard. startInterstitialCountdown sets it to false, so the calls from setupViews
     * and from the permission result start at most one timer.
     */
    public Boolean canShowInterstitial = Boolean.valueOf(true);
    // Set after the first failed remote config fetch, so the fetch is retried only once.
    public boolean remoteConfigRetried = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request has to come before setContentView, because Android rejects window
        // features once content is set. The fullscreen flag hides the status bar for the splash.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip the shortcut
        // work. The work goes to a new single-thread executor, which keeps it off the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new ExecutorTask(this, shortcutManager, 2));
            }
        }

        // The builder has nothing set, so the consent request uses default parameters.
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        ConsentRequestParameters params = builder.build();

        // Request to get consent info
        zzl consentInformation = zzc.a(this).b();
        consentInfo = consentInformation;
        // The update answers asynchronously: ConsentInfoUpdateListener gets the success path and
        // ConsentFailureListener the error, and each holds this activity. Nothing else in onCreate
        // starts the ads, config or views.
        consentInformation.requestConsentInfoUpdate(
                this, params,
                new ConsentInfoUpdateListener(this),
                new ConsentFailureListener(this));
    }

    /**
     * Reads the premium flag, then sets up remote config in three steps: settings with a 60-second
     * minimum fetch interval, defaults parsed from R.xml.remote_config_defaults, and an
     * asynchronous fetch whose outcome goes to RemoteConfigFetchListener.
     */
    public final void fetchRemoteConfig() {
        prefs = getSharedPreferences("InAppPurchase", MODE_PRIVATE);
        // A missing key counts as not premium.
        AdState.isPremium = prefs.getBoolean("isPremiumPurchased", false);

        // Firebase is initialised before RemoteConfig.getInstance is asked for the shared
        // instance, whose executor, context, defaults cache and fetch handler are all used below.
        FirebaseApp.initializeApp(this);

        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 60L; // Set the minimum fetch interval
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
        // Applying the settings is queued on the config executor and not awaited, so the XML parse
        // below runs without waiting for it.
        Tasks.call(remoteConfig.executor, new ApplySettingsCallable(remoteConfig, settings));

        // Read the default values from the bundled XML resource
        Context context = remoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Values come from the compiled XML resource, where each pair is expected as an
                // entry element with key and value children.
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The loop walks the pull events once. A start tag records its name, text under
                // key or value fills that slot, and the end of an entry commits the pair. For
                // example, <entry><key>k</key><value>v</value></entry> adds k=v. An entry missing
                // either part is logged and dropped, and a repeated key keeps the later value,
                // since HashMap.put overwrites.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Resetting per entry keeps a key from one entry from pairing with the
                            // next entry's value.
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so text after a closing tag is never taken
                        // as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = parser.getText();
                        } else if (tagName.equals("value")) {
                            value = parser.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error ends the loop but keeps the pairs already collected, and those are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalization = new JSONObject();
            // The parsed strings become the config object. They are saved with an empty
            // experiments array, empty personalization data and the defaults fetch-time marker.
            JSONObject configs = new JSONObject(defaults);
            ConfigContainer defaultsContainer = new ConfigContainer(configs, ConfigContainer.DEFAULTS_FETCH_TIME,
                    abtExperiments, personalization);
            // DefaultsContinuation runs only if storing the defaults succeeds.
            remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(DefaultsContinuation.INSTANCE);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // Fetch the remote config values and report completion to this activity
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // The interval stored under minimum_fetch_interval_in_seconds is passed into
        // FetchContinuation.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i);
        // Each onSuccessTask step runs only after the previous one succeeds: FetchContinuation,
        // then FetchResultContinuation, then RemoteConfigContinuation on the config executor. The
        // final listener is bound to this activity, so the Tasks API drops it when the activity
        // stops; otherwise it hears both success and failure.
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .onSuccessTask(remoteConfig.executor, new RemoteConfigContinuation(remoteConfig))
                .addOnCompleteListener(this, new RemoteConfigFetchListener(this));
    }

    /**
     * Starts the ads SDK at most once through the shared MobileAdsManager, then always continues
     * to fetchRemoteConfig.
     */
    public final void initMobileAds() {
        NoOpCallback callback = NoOpCallback.instance;
        MobileAdsManager mobileAds = MobileAdsManager.getInstance();
        boolean shouldInitialize = false;
        // Under the manager lock, a call does one of three things. If a start is in progress, it
        // queues the callback. If the start has finished, it reports the status at once. Otherwise
        // it claims the start by setting initializing, so only that caller runs the setup below.
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                mobileAds.pendingListeners.add(callback);
            } else if (mobileAds.initialized) {
                callback.onInitializationComplete(mobileAds.getInitializationStatus());
            } else {
                mobileAds.initializing = true;
                mobileAds.pendingListeners.add(callback);
                shouldInitialize = true;
            }
        }

        if (shouldInitialize) {
            // The setup runs under a second lock, after the first one has been released.
            synchronized (mobileAds.settingManagerLock) {
                try {
                    mobileAds.ensureSettingManager(this);
                    mobileAds.settingManager.registerInitListener(new InitListener(mobileAds));
                    mobileAds.settingManager.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = mobileAds.requestConfiguration;
                    // The request configuration is sent only when field a or b differs from -1. A
                    // RemoteException here is logged, and the setup carries on.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            mobileAds.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            Logger.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    // A setting-manager failure is only logged; the start still goes on to the
                    // thread choice below.
                    Logger.warn("MobileAdsSettingManager initialization failed", e2);
                }

                // Flags are loaded first because the checks below read them.
                FlagRegistry.initialize(this);
                // Picks where the start runs. It uses the background executor when backgroundInit
                // and INIT_ON_BACKGROUND_THREAD are both true, and the serial executor when
                // serialInit and that flag are true. Otherwise it runs synchronously on this
                // thread.
                if (((Boolean) InitFlags.backgroundInit.get()).booleanValue()
                        && ((Boolean) AdsClient.instance.flags.get(FlagRegistry.INIT_ON_BACKGROUND_THREAD)).booleanValue()) {
                    Logger.debug("Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitRunnable(mobileAds, this, callback));
                } else if (((Boolean) InitFlags.serialInit.get()).booleanValue()
                        && ((Boolean) AdsClient.instance.flags.get(FlagRegistry.INIT_ON_BACKGROUND_THREAD)).booleanValue()) {
                    AdsExecutors.serial.execute(new SerialInitRunnable(mobileAds, this, callback));
                } else {
                    Logger.debug("Initializing on calling thread");
                    mobileAds.initializeOnCallingThread(this);
                }
            }
        }
        // Runs whichever branch was taken above, including when another caller's start is still in
        // progress.
        fetchRemoteConfig();
    }

    public final void setupViews() {
        // Billing accepts pending purchases and routes purchase updates to PurchasesListener. The
        // connection is made asynchronously, and BillingConnectionListener holds both the activity
        // and the client for when it answers.
        BillingClient.Builder billingBuilder = BillingClient.newBuilder(this);
        billingBuilder.enablePendingPurchases();
        billingBuilder.setListener(PurchasesListener.INSTANCE);
        BillingClient billingClient = billingBuilder.build();

        billingClient.startConnection(new BillingConnectionListener(this, billingClient));

        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.anim_bottom_to_top_800);
        TextView tv_app_name = findViewById(R.id.app_name);
        // The app name stays hidden for the first 1000 ms, then slides in with the bottom-to-top
        // animation.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_app_name.setVisibility(View.VISIBLE);
                tv_app_name.startAnimation(animation);

            }
        }, 1000);

        progressBar = findViewById(R.id.animation_view);

        progressBar.setVisibility(View.VISIBLE);

        // Animate the progress in three segments with different durations
        ObjectAnimator progressAnimator1 = ObjectAnimator.ofInt(progressBar, "progress", 0, 50);
        progressAnimator1.setDuration(4000);
        progressAnimator1.setInterpolator(new LinearInterpolator());

        ObjectAnimator progressAnimator2 = ObjectAnimator.ofInt(progressBar, "progress", 50, 65);
        progressAnimator2.setDuration(2000);
        progressAnimator2.setInterpolator(new LinearInterpolator());

        ObjectAnimator progressAnimator3 = ObjectAnimator.ofInt(progressBar, "progress", 65, 95);
        progressAnimator3.setDuration(3500);
        progressAnimator3.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The three segments play back to back: 0 to 50 in 4000 ms, 50 to 65 in 2000 ms and 65 to
        // 95 in 3500 ms. The bar therefore reaches 95 after 9500 ms and never shows 100, and the
        // linear interpolator keeps the pace even within each segment.
        animatorSet.playSequentially(progressAnimator1, progressAnimator2, progressAnimator3);

        animatorSet.start();

        continueText = findViewById(R.id.tv_cont);
        contentLayout = findViewById(R.id.cl_cont);
        privacyText = findViewById(R.id.tv_privacy);

        // Premium users skip the ad wait, and DispatchRunnable is posted after 2000 ms. Everyone
        // else enters the countdown that waits for an interstitial.
        if (AdState.isPremium) {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(SplashScreenActivity.this, 1), 2000);
        } else {
            startInterstitialCountdown();
        }

        // The countdown's onTick makes continueText visible once an ad is loaded, and this
        // listener handles taps on it. LinkMovementMethod makes the links in the privacy text
        // tappable.
        continueText.setOnClickListener(new ContinueClickListener(SplashScreenActivity.this, 1));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1337 is handled. An empty result array, as Android returns for an
        // interrupted request, counts as a denial.
        if (requestCode == 1337) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // On a grant, premium users get GrantedDispatchRunnable after 2000 ms and others
                // start the countdown, whose one-shot guard keeps it from starting twice.
                if (AdState.isPremium) {
                    new Handler(Looper.getMainLooper()).postDelayed(new GrantedDispatchRunnable(SplashScreenActivity.this, 3), 2000);
                } else {
                    startInterstitialCountdown();
                }
            } else {
                // The toast appears for every denial, before the branching below.
                Toast.makeText(SplashScreenActivity.this, R.string.storage_permission_denied, Toast.LENGTH_SHORT).show();
                ActionCallbacks action;
                boolean denied;
                // PreferenceHolder keeps one boolean per permission name, defaulting to true for a
                // permission not yet denied. Together with the rationale check, it splits denials
                // into three outcomes.
                PreferenceHolder preferenceHolder = new PreferenceHolder(this);
                // From TIRAMISU (API 33) the video permission is checked, and before that
                // WRITE_EXTERNAL_STORAGE. The permission is checked again live, so if it is in
                // fact held, the handler ends in onSelected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    action = new SplashPermissionListener(SplashScreenActivity.this);
                    denied = ContextCompat.checkSelfPermission(SplashScreenActivity.this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED;
                    String permission = Manifest.permission.READ_MEDIA_VIDEO;

                    if (denied) {
                        // When the system would show a rationale, the permission can still be
                        // requested, so onHidden runs.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(SplashScreenActivity.this, permission)) {
                            action.onHidden();
                            return;
                        }
                        // No rationale plus a stored false means an earlier denial was recorded,
                        // so onShown runs. For example, the first such denial writes false and
                        // calls onDismissed, and the next one lands here.
                        if (!preferenceHolder.preferences.getBoolean(permission, true)) {
                            action.onShown();
                            return;
                        }
                        // First denial: remember it so later denials are treated differently
                        if (preferenceHolder.editor == null) {
                            preferenceHolder.editor = preferenceHolder.preferences.edit();
                        }
                        preferenceHolder.editor.putBoolean(permission, false);
                        SharedPreferences.Editor editor = preferenceHolder.editor;
                        if (editor != null) {
                            // commit writes synchronously before the callback runs. Clearing the
                            // editor makes the next use open a fresh one.
                            editor.commit();
                            preferenceHolder.editor = null;
                        }
                        action.onDismissed();
                        return;
                    }

                } else {
                    // Same three-way split as above, using WRITE_EXTERNAL_STORAGE and
                    // SplashPermissionCallback.
                    action = new SplashPermissionCallback(SplashScreenActivity.this);
                    denied = ContextCompat.checkSelfPermission(SplashScreenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
                    String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                    if (denied) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(SplashScreenActivity.this, permission)) {
                            action.onHidden();
                            return;
                        }
                        if (!preferenceHolder.preferences.getBoolean(permission, true)) {
                            action.onShown();
                            return;
                        }
                        if (preferenceHolder.editor == null) {
                            preferenceHolder.editor = preferenceHolder.preferences.edit();
                        }
                        preferenceHolder.editor.putBoolean(permission, false);
                        SharedPreferences.Editor editor = preferenceHolder.editor;
                        if (editor != null) {
                            editor.commit();
                            preferenceHolder.editor = null;
                        }
                        action.onDismissed();
                        return;
                    }
                    action.onSelected();
                    return;
                }
                // Reached on TIRAMISU and later when the live check finds READ_MEDIA_VIDEO granted
                // despite the denied result.
                action.onSelected();

            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose exit (SplashExitDialogListener) or
     * allow (StoragePermissionListener).
     */
    public static void showPermissionDeniedDialog(SplashScreenActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.storage_permission_denied)
                .setMessage(R.string.permission_denied_desc)
                .setCancelable(false)
                .setNegativeButton(R.string.exit_app, new SplashExitDialogListener(activity))
                .setPositiveButton(R.string.allow, new StoragePermissionListener(activity));
        builder.create().show();
    }

    /**
     * Same shape with a caller-supplied title and message. The positive button goes to
     * AppSettingsListener and the negative one to AppExitDialogListener.
     */
    public static void showExitDialog(SplashScreenActivity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.exit_app, new AppExitDialogListener(activity))
                .setPositiveButton(R.string.settings, new AppSettingsListener(activity));
        builder.create().show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * All three checks must pass before the ad path is taken: an ad is loaded, the user is not
     * premium and no ad is already on screen. Any other case goes straight to IAP_Activity.
     */
    public final void showAdOrNavigate() {
        // Check if an ad is available
        if (InterstitialLoader.interstitialAd != null && !AdState.isPremium && !AdState.adShowing) {
            // Show a loading dialog before the ad
            Dialog dialog = new Dialog(this);
            // A dialog that cannot be cancelled stays up until the ad flow dismisses it;
            // FullScreenAdCallback takes such a dialog and dismisses it when the ad closes.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.loading_ad);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();

            // SplashConsentRunnable receives this activity and the dialog, and runs 1000 ms after
            // the dialog appears.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashConsentRunnable(this, dialog), 1000);
        } else {
            // No ad available, start IAP_Activity directly
            Intent intent = new Intent(SplashScreenActivity.this, IAP_Activity.class);
            // Each exit from the splash screen starts IAP_Activity with key=splash and finishes
            // this activity, so Back does not return here. The exits are here, in the countdown's
            // onFinish and in FullScreenAdCallback.
            intent.putExtra("key", "splash");
            startActivity(intent);
            finish();
        }
    }

    public final void startInterstitialCountdown() {
        Log.d("TAG", "showInterstitial: call chk");
        if (canShowInterstitial) {
            canShowInterstitial = false; // Start the countdown only once

            // 16000 ms with 1000 ms ticks gives about 16 polls for a loaded interstitial. The
            // first tick that finds one swaps the progress bar for the continue UI and posts
            // DelayedSplashRunnable 5000 ms later. It then cancels the timer, which also keeps
            // onFinish from running.
            countdownTimer = new CountDownTimer(16000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Wait until an interstitial ad has been loaded
                    if (InterstitialLoader.interstitialAd != null) {
                        // Hide the progress bar and show the continue content
                        progressBar.setVisibility(View.GONE);
                        continueText.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);

                        // Schedule the pending runnable after 5 seconds
                        pendingRunnable = new DelayedSplashRunnable(SplashScreenActivity.this, 2);
                        // Posting through the field handler lets onDestroy remove this runnable.
                        handler.postDelayed(pendingRunnable, 5000);

                        // Cancel the timer
                        countdownTimer.cancel();
                    }
                }

                // Reached only when no tick found an ad within 16 seconds. The finishing check
                // avoids starting IAP_Activity from an activity that is already closing.
                public void onFinish() {
                    // Ensure the activity is still active and not finishing
                    if (!isFinishing()) {
                        Intent intent = new Intent(SplashScreenActivity.this, IAP_Activity.class);
                        intent.putExtra("key", "splash");
                        startActivity(intent);
                        finish();
                    }
                }
            }.start();
        }
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The theme is loaded on the incoming context before the locale-wrapped context takes its
        // place.
        ThemeManager.loadTheme(newBase);
        int lan = -1;
        SharedPreferences sharedPreferences;
        sharedPreferences = newBase.getSharedPreferences("preferences", MODE_PRIVATE);

        // The stored name must match a case exactly, dashes and spaces included. The default
        // English matches none of them, so it and any unknown name leave lan at -1, which falls
        // through to en.
        String langauge = sharedPreferences.getString("Language", "English");

        if (langauge != null) {
            // The choice is made in two steps: the display name picks an index, and the index
            // picks a language code. For example, the Hindi entry gives 32, which gives hi.
            switch (langauge) {
                case "English (US)":
                    lan = 15;
                    break;
                case "Hindi – हिन्दी":
                    lan = 32;
                    break;
                case "Bengali - বাংলা":
                    lan = 27;
                    break;
                case "Urdu-اردو":
                    lan = 14;
                    break;
                case "Indonesian – bahasa Indonesia":
                    lan = 34;
                    break;
                case "Malay -Melayu":
                    lan = 13;
                    break;
                case "Arabic – عربي":
                    lan = 31;
                    break;
                case "Hebrew – עִברִית":
                    lan = 23;
                    break;
                case "Estonian – eesti keel":
                    lan = 3;
                    break;
                case "French – Français":
                    lan = 38;
                    break;
                case "Bulgarian – български":
                    lan = 28;
                    break;
                case "Czech – čeština":
                    lan = 22;
                    break;
                case "Danish –dansk":
                    lan = 5;
                    break;
                case "German – Deutsch":
                    lan = 12;
                    break;
                case "Greek – Ελληνικά":
                    lan = 39;
                    break;
                case "Spanish -Español":
                    lan = 7;
                    break;
                case "Catalan –català":
                    lan = 2;
                    break;
                case "Finnish – Suomalainen":
                    lan = 8;
                    break;
                case "Swedish – svenska":
                    lan = 21;
                    break;
                case "Dutch –Nederlands":
                    lan = 29;
                    break;
                case "Norwegian – norsk":
                    lan = 11;
                    break;
                case "Italian –Italiano":
                    lan = 6;
                    break;
                case "Icelandic – íslenskur":
                    lan = 10;
                    break;
                case "Filipino – Filipino":
                    lan = 41;
                    break;

                case "Lithuanian – lietuvių":
                    lan = 9;
                    break;
                case "Latvian – latviski":
                    lan = 17;
                    break;
                case "Croatian – Cruatu":
                    lan = 26;
                    break;
                case "Slovenian – Slovenščina":
                    lan = 30;
                    break;
                case "Portuguese – Português":
                    lan = 20;
                    break;
                case "Persian – فارسی":
                    lan = 37;
                    break;
                case "Polish – Polski":
                    lan = 40;
                    break;
                case "Romanian – Romena":
                    lan = 18;
                    break;
                case "Russian – Русский":
                    lan = 33;
                    break;
                case "Ukrainian – українська":
                    lan = 0;
                    break;
                case "Turkish-Türk":
                    lan = 35;
                    break;
                case "Afrikaans – Afrikaans":
                    lan = 4;
                    break;
                case "Vietnamese – Tiếng Việt":
                    lan = 25;
                    break;
                case "Hungarian – Magyar":
                    lan = 19;
                    break;
                case "Japanese –日本":
                    lan = 16;
                    break;
                case "Chinese (Simplified) – 中国人":
                    lan = 1;
                    break;
                case "Korean – 한국인":
                    lan = 24;
                    break;
                case "Thai – ไทย":
                    lan = 36;
                    break;
            }

            String languageToLoad;
            switch (lan) {
                case 0:
                    languageToLoad = "uk";  // Ukrainian
                    break;
                case 1:
                    languageToLoad = "zh";  // Chinese (Simplified)
                    break;
                case 2:
                    languageToLoad = "ca";  // Catalan
                    break;
                case 3:
                    languageToLoad = "et";  // Estonian
                    break;
                case 4:
                    languageToLoad = "af";  // Afrikaans
                    break;
                case 5:
                    languageToLoad = "da";  // Danish
                    break;
                case 6:
                    languageToLoad = "it";  // Italian
                    break;
                case 7:
                    languageToLoad = "es";  // Spanish
                    break;
                case 8:
                    languageToLoad = "fi";  // Finnish
                    break;
                case 9:
                    languageToLoad = "lt";  // Lithuanian
                    break;
                case 10:
                    languageToLoad = "is";  // Icelandic
                    break;
                case 11:
                    languageToLoad = "no";  // Norwegian
                    break;
                case 12:
                    languageToLoad = "de";  // German
                    break;
                case 13:
                    languageToLoad = "ms";  // Malay
                    break;
                case 14:
                    languageToLoad = "ur";  // Urdu
                    break;
                case 15:
                    languageToLoad = "en";  // English (US)
                    break;
                case 16:
                    languageToLoad = "ja";  // Japanese
                    break;
                case 17:
                    languageToLoad = "lv";  // Latvian
                    break;
                case 18:
                    languageToLoad = "ro";  // Romanian
                    break;
                case 19:
                    languageToLoad = "hu";  // Hungarian
                    break;
                case 20:
                    languageToLoad = "pt";  // Portuguese
                    break;
                case 21:
                    languageToLoad = "sv";  // Swedish
                    break;
                case 22:
                    languageToLoad = "cs";  // Czech
                    break;
                case 23:
                    // iw and in are the older codes that java.util.Locale uses for Hebrew and
                    // Indonesian.
                    languageToLoad = "iw";  // Hebrew
                    break;
                case 24:
                    languageToLoad = "ko";  // Korean
                    break;
                case 25:
                    languageToLoad = "vi";  // Vietnamese
                    break;
                case 26:
                    languageToLoad = "hr";  // Croatian
                    break;
                case 27:
                    languageToLoad = "bn";  // Bengali
                    break;
                case 28:
                    languageToLoad = "bg";  // Bulgarian
                    break;
                case 29:
                    languageToLoad = "nl";  // Dutch
                    break;
                case 30:
                    languageToLoad = "sl";  // Slovenian
                    break;
                case 31:
                    languageToLoad = "ar";  // Arabic
                    break;
                case 32:
                    languageToLoad = "hi";  // Hindi
                    break;
                case 33:
                    languageToLoad = "ru";  // Russian
                    break;
                case 34:
                    languageToLoad = "in";  // Indonesian
                    break;
                case 35:
                    languageToLoad = "tr";  // Turkish
                    break;
                case 36:
                    languageToLoad = "th";  // Thai
                    break;
                case 37:
                    languageToLoad = "fa";  // Persian
                    break;
                case 38:
                    languageToLoad = "fr";  // French
                    break;
                case 39:
                    languageToLoad = "el";  // Greek
                    break;
                case 40:
                    languageToLoad = "pl";  // Polish
                    break;
                case 41:
                    languageToLoad = "fil";  // Filipino
                    break;
                default:
                    languageToLoad = "en";  // Default to English
                    break;
            }

            // setLocale returns a context carrying the chosen language, and that context, not
            // newBase, is the one attached.
            Context context = LocaleHelper.setLocale(newBase, languageToLoad);
            super.attachBaseContext(context);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and the pending auto-continue keep a reference to this activity, so both are
        // stopped here to keep its ticks, onFinish and the delayed showAdOrNavigate from running
        // after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // A null token removes every callback and message on this handler, pendingRunnable
        // included.
        handler.removeCallbacksAndMessages(null);
    }

}
