package app.twitter;

import android.app.Dialog;
import android.widget.EditText;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import extractor.VimeoExtractor;

/**
 * Finds the video links of a Twitter post as VimeoExtractor does for Vimeo: through the links
 * server (all-video-api), then the "video found" dialog in the browser window.
 */
public class TwitterVideoFetcher extends VimeoExtractor {

    public TwitterVideoFetcher(MainActivity context, String url, Dialog loadingDialog, EditText urlField, String from, MainActivity activity) {
        super(context, url, loadingDialog, urlField, from, activity);
    }

    /**
     * Hands the url given at construction to VimeoExtractor's ExtractTask; each call creates a new
     * task.
     */
    public void fetch() {
        new ExtractTask(null).execute(url);
    }
}
