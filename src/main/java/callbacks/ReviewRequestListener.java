package callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Result of the in-app review request made in MainActivity.onCreate: keeps the ReviewInfo in
 * reviewInfo, from where the review flow is launched.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final int kind;

    public ReviewRequestListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        } else {
            Log.d("chk_review", "review request failed: " + task.getException());
        }
    }
}
