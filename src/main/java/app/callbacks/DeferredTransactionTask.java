package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity.ImageDownloadAdCallback;

import java.util.Collections;
import java.util.Objects;

import app.video.download.VideoInfoCallback;

public final class DeferredTransactionTask implements Runnable {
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
                holder.database.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                break;
            }
            case 1: {
                final VideoInfoCallback callback = (VideoInfoCallback) target;
                Objects.requireNonNull(callback);
                try {

                    // set downloading button to active
                    callback.fragment.downloadButton.setImageDrawable(callback.fragment.H().getDrawable(R.drawable.ic_download_active));
                    callback.fragment.downloadButton.setEnabled(true);
                    callback.fragment.downloadProgress.setVisibility(View.GONE);
                    // expanding downloading active button
                    Context context;
                    if (callback.fragment.x0() != null) {
                        // prefer the application context when available
                        context = callback.fragment.x0().getApplicationContext();
                    } else {
                        context = callback.fragment.O.m0();
                    }
                    Animation animFadeInButton = AnimationUtils.loadAnimation(context,
                            R.anim.expand_in);
                    callback.fragment.downloadButton.startAnimation(animFadeInButton);
                } catch (Exception e) {
                    Log.d("exception","run: "+e);
                }
                break;
            }
            default: {
                ImageDownloadAdCallback imageDownloadAdCallback = (ImageDownloadAdCallback) target;
                imageDownloadAdCallback.val$c.loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
