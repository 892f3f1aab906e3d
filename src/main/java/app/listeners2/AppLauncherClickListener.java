/*
 * Opens the app or website named by the clicked entry and then closes the dialog. appName is
 * tested against a fixed series of substrings in order, and the first match picks a package. If
 * the package manager has a launch intent for that package, the app is started; otherwise most
 * branches fall back to a VIEW intent for the site's address. A few branches differ: one tries an
 * explicit activity and shows a toast on failure, one only shows a toast, and the last always
 * opens its site.
 */
package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class AppLauncherClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String appName;
    public final Dialog dialog;

    /**
     * siteName is used only for substring tests in onClick, where a null value would throw on
     * contains().
     */
    public AppLauncherClickListener(MainActivity mainActivity, String siteName, Dialog dialog2) {
        this.activity = mainActivity;
        this.appName = siteName;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        Activity host = this.activity;
        // The tests are case-sensitive and order matters. For example, a name containing both
        // "Facebook" and "Twitter" takes the earlier "Facebook" branch. A name that matches
        // nothing leaves both intents null, so the click only dismisses the dialog.
        String chosenName = this.appName;
        Dialog dialog2 = this.dialog;
        // Stays null when the target app is not installed or when no branch matched.
        Intent launchIntent = null;
        // Opens the website when the app is not installed
        Intent browserIntent = null;
        // Set together with browserIntent and only in the branches that build one; setData applies
        // it below.
        Uri uri = null;
        if (chosenName.contains("Facebook")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // entry. That null is what triggers the web fallback in each branch.
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.facebook.com");
            }
        } else if (chosenName.contains("Instagram")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.instagram.com");
            }
        } else if (chosenName.contains("Threads")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.instagram.barcelona");
            if (launchIntent == null) {
                // This branch has no web fallback. It starts a named activity inside the package
                // directly, and if that activity is missing, startActivity throws a
                // RuntimeException, which is answered with a toast. No intent is recorded, so
                // after this only the dismissal runs.
                try {
                    host.startActivity(new Intent().setClassName("com.instagram.barcelona", "com.instagram.barcelona.mainactivity.BarcelonaActivity"));
                } catch (RuntimeException unused) {
                    Toast.makeText(host, R.string.app_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (chosenName.contains("Dailymotion")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.dailymotion.dailymotion");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.dailymotion.com");
            }
        } else if (chosenName.contains("Likee")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("video.like");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://likee.video");
            }
        } else if (chosenName.contains("IMDb")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.imdb.mobile");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.imdb.com");
            }
        } else if (chosenName.contains("Twitter")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://twitter.com");
            }
        } else if (chosenName.contains("Tiktok")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.tiktok.com");
            }
        } else if (chosenName.contains("Tumblr")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.tumblr");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.tumblr.com");
            }
        } else if (chosenName.contains("Buzz")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.chuangkehuyu.buzzvideo");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.buzzvideos.com");
            }
        } else if (chosenName.contains("Snack")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.kwai.bulldog");
            if (launchIntent == null) {
                // This branch has no web fallback either; when the app is absent only a toast is
                // shown.
                Toast.makeText(host, "No app found!", Toast.LENGTH_SHORT).show();
            }
        } else if (chosenName.contains("9")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.ninegag.android.app");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://9gag.com");
            }
        } else if (chosenName.contains("vimeo")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.vimeo.android.videoapp");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://vimeo.com");
            }
        } else if (chosenName.contains("Ted")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.ted.android");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://www.ted.com/talks");
            }
        } else if (chosenName.contains("Utreon")) {
            launchIntent = host.getPackageManager().getLaunchIntentForPackage("com.utreon.android.utreon");
            if (launchIntent == null) {
                browserIntent = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://utreon.com");
            }
        } else if (chosenName.contains("Tubidy")) {
            // No installed-app check here: a matching name always opens the website.
            browserIntent = new Intent("android.intent.action.VIEW");
            uri = Uri.parse("https://tubidy.com");
        }
        // Each branch builds browserIntent only when launchIntent is null (or, in the last branch,
        // without looking one up). So at most one of the two activities is started.
        if (browserIntent != null) {
            try {
                browserIntent.setData(uri);
                host.startActivity(browserIntent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (launchIntent != null) {
            host.startActivity(launchIntent);
        }
        // Reached on every path, including unmatched names and failed starts.
        dialog2.dismiss();
    }
}
