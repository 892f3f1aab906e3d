/*
 * Sends a page URL as the JSON body {"url": ...} to the links server in the background through
 * Retrofit. Back on the UI thread, it dismisses the loading dialog. On failure it shows a toast;
 * otherwise it shows the home content, opens a VideoFragment window from bookmarkFragment, and
 * passes the response to SafeVideoInfoCallback for that window.
 */
package extractor;

import android.app.Dialog;
import android.os.AsyncTask;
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
 * Finds the video links of a Vimeo page through the links server (all-video-api) and ends like
 * the Facebook fetch: the "video found" dialog in the browser window.
 */
public class VimeoExtractor {
    public final MainActivity context;
    public String url;
    public final Dialog loadingDialog;
    public final EditText urlField;
    public final String from;
    public final MainActivity activity;

    public VimeoExtractor(MainActivity context, String url, Dialog loadingDialog, EditText urlField, String from, MainActivity activity) {
        this.context = context;
        this.url = url;
        this.loadingDialog = loadingDialog;
        this.urlField = urlField;
        this.from = from;
        this.activity = activity;
    }

    public class ExtractTask extends AsyncTask<String, Void, Response<Resp>> {
        public final Object tag;
        /**
         * Kept on the task, so onPostExecute can pass the same call along with its response.
         */
        public Call<Resp> call;
        /**
         * Holds the exception from a failed execute; the task's result is then null.
         */
        public Throwable error;

        public ExtractTask(Object tag) {
            this.tag = tag;
        }

        @Override
        protected Response<Resp> doInBackground(String... urls) {
            JsonObject json = new JsonObject();
            // Only the first argument is sent, so the task is meant to run with a single URL.
            json.addProperty("url", urls[0]);
            call = ApiClient.getFbapi(context).getAllLinks(RequestBody.create(MediaType.parse("application/json"), json.toString()));
            try {
                // A blocking request, allowed here because doInBackground runs off the UI thread.
                // A non-2xx reply still returns a Response and is not treated as a failure.
                return call.execute();
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Response<Resp> response) {
            // Dismisses the loading dialog on both the success and the failure path, and only
            // while it is still showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Null only when execute threw, for example on a network error.
            if (response == null) {
                Toast.makeText(context, R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.showHomeContent();
            VideoFragment window = activity.bookmarkFragment.openWindow();
            // If no window could be opened, the response is dropped without a message.
            if (window != null) {
                new SafeVideoInfoCallback(window).onResponse(call, response);
            }
        }
    }
}
