/*
 * Runs one of three unrelated actions when run() is called, picked by the kind code given at
 * construction, with the target cast to the type that branch expects. Kind 0 reports the start of
 * a deferred transaction to a Room query callback. Kind 1 re-enables, re-icons and animates the
 * download button of the callback's fragment and hides its progress view. Any other kind hides the
 * main activity's loading layout. A target that does not match its kind throws ClassCastException
 * when run.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.ImageDownloadAdCallback;

import java.util.Collections;

import app.video.download.VideoInfoCallback;

public final class DeferredTransactionTask implements Runnable {
    /**
     * Object the chosen branch acts on; its runtime type must match what that kind's branch casts
     * to.
     */
    public final Object target;
    public final int kind;

    public DeferredTransactionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TransactionHolder holder = (TransactionHolder) target;
                // Hands the statement text and an empty bind-argument list to the callback.
                holder.database.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                break;
            }
            case 1: {
                final VideoInfoCallback callback = (VideoInfoCallback) target;
                try {

                    // set downloading button to active
                    callback.fragment.downloadButton.setImageDrawable(callback.fragment.getResources().getDrawable(R.drawable.ic_download_active));
                    callback.fragment.downloadButton.setEnabled(true);
                    callback.fragment.downloadProgress.setVisibility(View.GONE);
                    // expanding downloading active button
                    Context context;
                    // getContext() is null once the fragment is detached; in that case
                    // requireContext() throws IllegalStateException, which the catch below logs
                    // instead of crashing.
                    if (callback.fragment.getContext() != null) {
                        // prefer the application context when available
                        context = callback.fragment.getContext().getApplicationContext();
                    } else {
                        context = callback.fragment.requireContext();
                    }
                    Animation animFadeInButton = AnimationUtils.loadAnimation(context,
                            R.anim.expand_in);
                    callback.fragment.downloadButton.startAnimation(animFadeInButton);
                } catch (Exception e) {
                    // Any failure in this branch is only logged, leaving the button in whatever
                    // state the earlier lines reached.
                    Log.d("exception","run: "+e);
                }
                break;
            }
            default: {
                // Every kind other than 0 or 1 lands here, so the target must be an
                // ImageDownloadAdCallback.
                ImageDownloadAdCallback imageDownloadAdCallback = (ImageDownloadAdCallback) target;
                imageDownloadAdCallback.mainActivity.loadingLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
