package app.config;

/**
 * The app's shared ad state: the premium flag, the ad click counter, the ad-unit ids that
 * RemoteConfigFetchListener copies from Remote Config, and the "ad is showing" flags.
 */
public final class AdState {
    /** True once a purchase is known; no ads are loaded or shown for a premium user. */
    public static boolean isPremium = false;

    /** Counts ad-gated clicks; every third click shows an interstitial, a dismissed ad resets it to 1. */
    public static int clickCount = 1;

    /** An interstitial is about to be shown or is on screen. */
    public static boolean adShowing = false;

    /** The app-open ad is on screen. */
    public static boolean appOpenShowing = false;

    /** The next bottom-navigation selection comes from code, not from a tap, and runs no ad. */
    public static boolean skipNextAd = false;

    /** The folder video list was opened from the folder tab, so Back returns to that tab. */
    public static boolean returnToFolder = false;

    /** Ad-unit ids, one per placement (Remote Config keys admob_*). */
    public static String appOpenAdId;
    /**
     * These ids stay null until the Remote Config values are copied in, so a load that runs
     * earlier gets a null id.
     */
    public static String splashBannerAdId;
    public static String splashInterstitialAdId;
    public static String mainNativeAdId;
    public static String mainInterstitialAdId;
    public static String mainBannerAdId;
}
