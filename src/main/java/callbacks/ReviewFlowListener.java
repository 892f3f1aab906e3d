package callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * End of the in-app review flow; the flow reports no outcome, so this only logs.
 */
public final class ReviewFlowListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        Log.d("chk_review", "review flow finished");
    }
}
