/*
 * One class serves three dialog buttons. The action value chooses both the button's behaviour and
 * the type that target is cast to.
 */
package app.video.download;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        // Case 0 expects a SafeVideoInfoCallback; it closes that callback's download dialog and
        // shows the loading view. Case 1 expects a MainActivity and opens IAP_Activity with key
        // main. Every other value expects a Dialog and dismisses it. A target of the wrong type
        // throws ClassCastException.
        switch (this.action) {
            case 0: {
                SafeVideoInfoCallback safeVideoInfoCallback = (SafeVideoInfoCallback) this.target;
                safeVideoInfoCallback.fragment.downloadDialog.dismiss();
                safeVideoInfoCallback.fragment.loadingView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                Intent intent = new Intent(mainActivity, IAP_Activity.class);
                intent.putExtra("key", "main");
                mainActivity.startActivity(intent);
                break;
            }
            default: {
                Dialog removeAds = (Dialog) this.target;
                removeAds.dismiss();
                break;
            }
        }
    }
}
