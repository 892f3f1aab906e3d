package app.twitter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jalvotia.hdvideoplayer.Api.ApiClient;
import com.jalvotia.hdvideoplayer.Api.Resp;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.video.download.SafeVideoInfoCallback;
import app.video.download.VideoFragment;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Finds the video links of a Twitter post through the links server (all-video-api) and shows the
 * "video found" dialog in the browser window.
 */
public class TwitterVideoFetcher {
    public final MainActivity context;
    public String url;
    public final Dialog loadingDialog;
    public final EditText urlField;
    public final String from;
    public final MainActivity activity;

    public TwitterVideoFetcher(MainActivity context, String url, Dialog loadingDialog, EditText urlField, String from, MainActivity activity) {
        this.context = context;
        this.url = url;
        this.loadingDialog = loadingDialog;
        this.urlField = urlField;
        this.from = from;
        this.activity = activity;
    }

    public void fetch() {
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        final Call<Resp> call = ApiClient.getFbapi(context).getAllLinks(RequestBody.create(MediaType.parse("application/json"), json.toString()));
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response<Resp> response;
                try {
                    response = call.execute();
                } catch (Exception e) {
                    response = null;
                }
                final Response<Resp> result = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (result == null) {
                            Toast.makeText(context, R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        activity.showHomeContent();
                        VideoFragment window = activity.bookmarkFragment.openWindow();
                        if (window != null) {
                            new SafeVideoInfoCallback(window).onResponse(call, result);
                        }
                    }
                });
            }
        }).start();
    }
}
