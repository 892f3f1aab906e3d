/*
 * Wraps one owner object and serves four unrelated callbacks, each of which casts owner to the
 * type it needs. Navigation selections expect a FolderActivity, apply expects an
 * InterceptedDatabase, display changes expect a FrameReleaseTimer, and purchase queries expect a
 * BillingConnectionListener. Register an instance only for the callback that matches its owner's
 * runtime type, because any other callback throws ClassCastException at its first line.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import app.config.AdState;
import listeners.BillingConnectionListener;
import database.Database;
import androidx.arch.core.util.Function;
import com.google.android.material.navigation.NavigationBarView;
import video.FrameReleaseTimer;

import java.util.List;

public final class ActivityPurchaseHandler implements Function<Object, Object>, FrameReleaseTimer.DisplayHelper.Listener, NavigationBarView.OnItemSelectedListener, PurchasesResponseListener {
    /**
     * The shared state of every callback here; its runtime type decides which single callback the
     * instance can serve.
     */
    public final Object owner;

    public ActivityPurchaseHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        final FolderActivity folderActivity = (FolderActivity)owner;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.Folder) {
            final Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The system chooser picks any video, and Android returns the result to the activity's
            // onActivityResult with request code 75.
            folderActivity.startActivityForResult(intent, 75);
        } else if (itemId == R.id.Video) {
            folderActivity.startActivity(new Intent(folderActivity, AllVideos.class));
        }
        // Returning false tells NavigationBarView not to show the tapped item as selected, so the
        // highlight never moves.
        return false;
    }

    @Override
    public Object apply(Object obj) {
        InterceptedDatabase interceptedDatabase = (InterceptedDatabase)owner;
        Database database = (Database)obj;
        // The method returns null for any input; the cast on the line above still throws if obj is
        // not a Database.
        interceptedDatabase.notifyQuery();
        return null;
    }

    @Override
    public void onDisplayChanged(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer)owner;
        // This sentinel is kept when no display is available, and the null branch writes the same
        // value to vsyncDuration, so both fields stay unset together.
        long releaseOffset = -9223372036854775807L;
        if (display != null) {
            // One refresh period in nanoseconds, e.g. 60 Hz gives 1e9 / 60 = 16,666,666.
            long frameDuration = (long) (1.0E9 / display.getRefreshRate());
            timer.vsyncDuration = frameDuration;
            // The offset is 80% of the period, e.g. 80 * 16,666,666 / 100 = 13,333,332 ns.
            releaseOffset = 80 * frameDuration / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            timer.vsyncDuration = -9223372036854775807L;
        }
        timer.vsyncOffset = releaseOffset;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingConnectionListener setupListener = (BillingConnectionListener) owner;
        // Only response code 0 (OK) is handled; any other code leaves the stored flag and AdState
        // unchanged.
        if (billingResult.getResponseCode() == 0) {
            Log.d("testOffer", list.size() + " size");
            // Any non-empty list counts as premium; products and purchase states in the list are
            // not checked.
            if (list.size() > 0) {
                final SharedPreferences.Editor editor = setupListener.activity.getSharedPreferences("InAppPurchase", 0).edit();
                SplashScreenActivity splashActivity = setupListener.activity;
                splashActivity.prefs = splashActivity.getSharedPreferences("InAppPurchase", 0);
                // The old flag is read before it is overwritten, so the code below can tell
                // whether the premium status changed.
                final Boolean isPremiumPurchased = setupListener.activity.prefs.getBoolean("isPremiumPurchased", false);
                editor.putBoolean("isPremiumPurchased", true);
                editor.apply();
                AdState.isPremium = Boolean.TRUE;
                Log.d("chk_in", "onBillingSetupFinished: true");
                Log.d("chk_billing", "onBillingSetupFinished: Restored if");
                // The app is relaunched into MainActivity only when the stored flag flips from
                // false to true; an unchanged flag returns here.
                if (isPremiumPurchased) {
                    return;
                }
                Activity activity = setupListener.activity;
                try {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // finish removes the splash screen so Back does not return to it.
                    activity.finish();
                } catch (Exception ignored) {
                    // a failed restart is not reported
                }
            } else {
                final SharedPreferences.Editor editor = setupListener.activity.getSharedPreferences("InAppPurchase", 0).edit();
                SplashScreenActivity splashActivity = setupListener.activity;
                splashActivity.prefs = splashActivity.getSharedPreferences("InAppPurchase", 0);
                final Boolean isPremiumPurchased = setupListener.activity.prefs.getBoolean("isPremiumPurchased", false);
                editor.putBoolean("isPremiumPurchased", false);
                editor.apply();
                AdState.isPremium = Boolean.FALSE;
                Log.d("chk_in", "onBillingSetupFinished: false");
                Log.d("chk_billing", "onBillingSetupFinished: Restored else");
                // This mirrors the branch above: the relaunch happens only when the flag flips
                // from true to false.
                if (!isPremiumPurchased) {
                    return;
                }
                Activity activity = setupListener.activity;
                try {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } catch (Exception ignored) {
                    // a failed restart is not reported
                }
            }
        }
    }


}
