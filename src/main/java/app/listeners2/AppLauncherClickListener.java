package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Opens the app chosen in the launcher dialog, or its website when the app is not installed, then
 * closes the dialog.
 */
public final class AppLauncherClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String appName;
    public final Dialog dialog;

    public AppLauncherClickListener(MainActivity mainActivity, String str, Dialog dialog2) {
        this.activity = mainActivity;
        this.appName = str;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        Activity activity2 = this.activity;
        String appName2 = this.appName;
        Dialog dialog2 = this.dialog;
        Intent launchIntent = null;
        // Opens the website when the app is not installed
        Intent browserIntent = null;
        Uri uri = null;
        // Names are matched with contains and tested in this order, so the first match wins; a
        // name holding both "Ted" and an earlier keyword goes to the earlier branch.
        if (appName2.contains("Facebook")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.facebook.com");
            }
        } else if (appName2.contains("Instagram")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.instagram.com");
            }
        } else if (appName2.contains("Threads")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.instagram.barcelona");
            if (launchIntent == null) {
                // Threads has no website fallback; it tries an explicit activity instead and shows
                // a toast when that cannot start.
                try {
                    activity2.startActivity(new Intent().setClassName("com.instagram.barcelona", "com.instagram.barcelona.mainactivity.BarcelonaActivity"));
                } catch (RuntimeException unused) {
                    Toast.makeText(activity2, R.string.app_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (appName2.contains("Dailymotion")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.dailymotion.dailymotion");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.dailymotion.com");
            }
        } else if (appName2.contains("Likee")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("video.like");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://likee.video");
            }
        } else if (appName2.contains("IMDb")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.imdb.mobile");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.imdb.com");
            }
        } else if (appName2.contains("Twitter")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://twitter.com");
            }
        } else if (appName2.contains("Tiktok")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.tiktok.com");
            }
        } else if (appName2.contains("Tumblr")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.tumblr");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.tumblr.com");
            }
        } else if (appName2.contains("Buzz")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.chuangkehuyu.buzzvideo");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.buzzvideos.com");
            }
        } else if (appName2.contains("Snack")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.kwai.bulldog");
            if (launchIntent == null) {
                // Snack has no website fallback and only shows a toast.
                Toast.makeText(activity2, "No app found!", Toast.LENGTH_SHORT).show();
            }
        } else if (appName2.contains("9")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.ninegag.android.app");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://9gag.com");
            }
        } else if (appName2.contains("vimeo")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.vimeo.android.videoapp");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://vimeo.com");
            }
        } else if (appName2.contains("Ted")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.ted.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.ted.com/talks");
            }
        } else if (appName2.contains("Utreon")) {
            launchIntent = activity2.getPackageManager().getLaunchIntentForPackage("com.utreon.android.utreon");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://utreon.com");
            }
        } else if (appName2.contains("Tubidy")) {
            browserIntent = new Intent("android.intent.action.VIEW");
            uri = Uri.parse("https://tubidy.com");
        }
        // The browser intent takes precedence; it is only set when no launch intent was found,
        // except for Tubidy.
        if (browserIntent != null) {
            try {
                browserIntent.setData(uri);
                activity2.startActivity(browserIntent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (launchIntent != null) {
            activity2.startActivity(launchIntent);
        }
        // The dialog is dismissed whatever branch ran, including when nothing matched.
        dialog2.dismiss();
    }
}
