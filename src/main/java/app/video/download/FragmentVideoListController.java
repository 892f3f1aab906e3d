/*
 * Ties a found-videos list controller to one browser window.
 */
package app.video.download;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The found-videos list of one browser window.
 */
public class FragmentVideoListController extends VideoListController {
    public final VideoFragment fragment;

    public FragmentVideoListController(VideoFragment fragment, Activity activity, RecyclerView recyclerView, LinearLayout container) {
        super(activity, recyclerView, container);
        this.fragment = fragment;
        // The window's fragment receives the list's download events, such as onDownloadAdded when
        // a row is queued.
        this.listener = fragment;
    }
}
