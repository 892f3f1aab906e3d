package runnables;

import android.view.View;

import com.jalvotia.hdvideoplayer.Api.ApiClient;
import com.jalvotia.hdvideoplayer.Api.Resp;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.video.download.SafeVideoInfoCallback;
import app.video.download.VideoFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started by startSearch a second after the browser window was readied: asks the links server
 * (Fbapi.getLinks) for the Facebook URL in the search box; the answer opens the "video found"
 * dialog and the home screen's loading overlay goes.
 */
public final class FacebookLoadRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public FacebookLoadRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final VideoFragment window = activity.bookmarkFragment.openWindow();
        // With no open window the overlay is hidden and no request is made.
        if (window == null) {
            activity.loadingLayout.setVisibility(View.GONE);
            return;
        }
        // The pending flag is cleared before the request goes out.
        window.fetchPending = false;
        final SafeVideoInfoCallback callback = new SafeVideoInfoCallback(window);
        // The query is the search box text at the moment this runs, a second after startSearch.
        ApiClient.getFbapi(activity).getLinks(activity.searchEditText.getText().toString()).enqueue(new Callback<Resp>() {
            @Override
            public void onResponse(Call<Resp> call, Response<Resp> response) {
                // The loading state is cleared on both outcomes, even if the fragment has left.
                window.hideActivityLoading();
                // A fragment detached while the request was in flight drops the result instead of
                // showing a dialog.
                if (window.isAdded()) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<Resp> call, Throwable t) {
                window.hideActivityLoading();
                if (window.isAdded()) {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
