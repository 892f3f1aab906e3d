/*
 * Collects detected video links into a synchronized list and shows them in a RecyclerView whose
 * adapter and row holder are inner classes reading this controller's shared fields. addItem stores
 * each distinct link once and posts a full refresh to the main thread. Each row binds one item and
 * routes taps to rename, preview playback or download. A download tap runs an AdGatedAction whose
 * performAction saves the entry under a timestamped name, fills the application's shared download
 * intent, starts that service and hides the container. The play and download paths cast this
 * controller to FragmentVideoListController, so they need that subclass.
 */
package app.video.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.RenameDialog;
import app.storage.VideoDownloadBuilder;
import app.video.task.DownloadInfo;
import app.actions.AdGatedAction;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public abstract class VideoListController {

    public RecyclerView recyclerView;
    /**
     * The constructor makes this a synchronized list, since addItem may run off the main thread;
     * rows read it by adapter position.
     */
    public List<VideoItem> items;
    public Activity activity;
    public LinearLayout container;
    public DownloadListener listener;
    /**
     * bind appends to this list and onBindViewHolder reads it by row position, but only while
     * showQuality is true.
     */
    public ArrayList<String> showQualitylist = new ArrayList<>();
    /**
     * bind rewrites this flag for every item it binds, so its value always reflects the most
     * recently bound row.
     */
    public Boolean showQuality = Boolean.valueOf(false);

    /**
     * The item is built before the isdaily check, but only non-daily items are stored; daily ones
     * are dropped. Duplicates are matched by exact link equality, so re-adding a link under a
     * different name keeps the first entry.
     */
    public void addItem(final String size, final String type, final String link, final String name, final String page, final boolean chunked, final String website, boolean isdaily, final String rezolution) {
        final VideoItem item = new VideoItem();
        item.size = size;
        item.type = type;
        item.link = link;
        item.name = name;
        item.page = page;
        item.chunked = chunked;
        item.website = website;
        item.resolution = rezolution;
        if (!isdaily) {
            boolean isDup = false;
            // Linear scan that stops at the first stored item whose link equals the new one.
            ListIterator iterator = items.listIterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (((VideoItem) iterator.next()).link.equals(link)) {
                    isDup = true;
                    break;
                }
            }
            Log.d("dup", "addItem: " + isDup);
            if (!isDup) {
                items.add(item);
                Log.d("Videolink", "Video Link: " + link);
                // The refresh is posted to the main looper because RecyclerView must be updated on
                // the UI thread, while addItem may be called from any thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public VideoListController(Activity activity, RecyclerView recyclerView, LinearLayout container) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.container = container;
        recyclerView.setAdapter(new VideoListAdapter());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Fixed size means adapter changes never resize the RecyclerView itself.
        this.recyclerView.setHasFixedSize(true);
        items = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Holds no data of its own; every read goes to the enclosing controller's items and quality
     * fields.
     */
    public class VideoListAdapter extends RecyclerView.Adapter {
        public VideoListAdapter() {
        }

        // Never reports fewer than one or more than two rows.
        @Override
        public int getItemCount() {
            if (VideoListController.this.items.size() >= 2) {
                return 2;
            }
            return 1;
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(VideoListController.this.activity).inflate(R.layout.videos_found_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            try {
                // bind uses getAdapterPosition rather than position. With an empty list the single
                // reported row throws IndexOutOfBoundsException, which is caught, logged, and
                // leaves the row as inflated; a non-numeric size ends the same way.
                videoHolder.bind(VideoListController.this.items.get(videoHolder.getAdapterPosition()));
            } catch (RuntimeException e) {
                Log.d("TAG", "onBindViewHolder: " + e);
            }
            if (VideoListController.this.showQuality.booleanValue()) {
                // Because bind only ever appends "SD" then "HD" as a pair, index 0 is always "SD"
                // and index 1 always "HD", matching the two-row limit.
                videoHolder.qualityText.setText(VideoListController.this.showQualitylist.get(position));
            }
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView nameText;
            public ImageView playButton;
            public TextView resolutionText;
            public TextView qualityText;
            public TextView sizeText;
            public ConstraintLayout downloadRow;
            public ImageView downloadButton;

            /**
             * One holder listens on four views; onClick tells them apart by comparing view
             * identity.
             */
            public VideoViewHolder(View itemView) {
                super(itemView);
                sizeText = itemView.findViewById(R.id.videoFoundSize);
                qualityText = itemView.findViewById(R.id.videoFoundSizedaily);
                nameText = itemView.findViewById(R.id.videoFoundName);
                resolutionText = itemView.findViewById(R.id.videoFoundResolution);
                playButton = itemView.findViewById(R.id.videoFoundPlay);
                downloadRow = itemView.findViewById(R.id.ll_download_vid);
                downloadRow.setOnClickListener(this);
                playButton.setOnClickListener(this);
                downloadButton = itemView.findViewById(R.id.videoFoundDownload);
                downloadButton.setOnClickListener(this);
                itemView.findViewById(R.id.videoFoundRename).setOnClickListener(this);
            }

            public void bind(VideoItem item) {
                if (item.size != null) {
                    // The size string is parsed as a byte count and shown in short human-readable
                    // form; a null size instead switches the row to quality labels with a blank
                    // size.
                    sizeText.setText(Formatter.formatShortFileSize(VideoListController.this.activity, Long.parseLong(item.size)));
                    VideoListController.this.showQuality = Boolean.valueOf(false);
                } else {
                    qualityText.setVisibility(View.VISIBLE);
                    VideoListController.this.showQuality = Boolean.valueOf(true);
                    VideoListController.this.showQualitylist.add("SD");
                    VideoListController.this.showQualitylist.add("HD");
                    sizeText.setText(" ");
                }
                if (item.resolution != "ok") {
                    resolutionText.setText(item.resolution);
                } else {
                    resolutionText.setVisibility(View.GONE);
                }
                nameText.setText(item.name);
                // Hosts are compared as exact strings, so a null website or any other host leaves
                // the play button visible.
                if (item.website != null && (item.website.equals("facebook.com") || item.website.equals("twitter.com") || item.website.equals("instagram.com") || item.website.equals("m.vlive.tv"))) {
                    playButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View view) {
                // The rename view is looked up again on every click. Creating the RenameDialog
                // subclass is the whole action here; onRename writes the new name into the item at
                // the holder's current position and redraws only that row.
                if (view == itemView.findViewById(R.id.videoFoundRename)) {
                      new RenameDialog(activity, nameText.getText().toString()) {
                          @Override
                          public void onRename(String newName) {
                              items.get(getAdapterPosition()).name = newName;
                              VideoListAdapter.this.notifyItemChanged(getAdapterPosition());
                          }

                          @Override
                          public void onDismiss(DialogInterface dialog) {
                          }

                      };

                } else if (view == downloadRow) {
                    // This branch and the downloadButton branch are identical; an exception while
                    // building or launching the gated action shows the failure toast instead.
                    try {
                        new AdGatedAction(activity) {
                            @Override
                            public void performAction() {
                                VideoViewHolder.this.downloadVideo();
                                // After the download starts the container is made unclickable and
                                // hidden, so no further download can be tapped from it.
                                VideoListController.this.container.setClickable(false);
                                VideoListController.this.container.setVisibility(View.GONE);
                            }
                        }.launch(1337);
                    } catch (Exception e) {
                        Toast.makeText(VideoListController.this.activity, R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
                    }
                } else if (view == playButton) {
                    // The item link is parsed as a URI and played in the fragment's videoView,
                    // after making the player container visible.
                    VideoItem item = VideoListController.this.items.get(getAdapterPosition());
                    VideoFragment fragment = ((FragmentVideoListController) VideoListController.this).fragment;
                    fragment.playerContainer.setVisibility(View.VISIBLE);
                    Uri videoUri = Uri.parse(item.link);
                    Log.d("debug", item.link);
                    fragment.videoView.setVideoURI(videoUri);
                    fragment.videoView.start();
                } else if (view == downloadButton) {
                    try {
                        new AdGatedAction(activity) {
                            @Override
                            public void performAction() {
                                VideoViewHolder.this.downloadVideo();
                                VideoListController.this.container.setClickable(false);
                                VideoListController.this.container.setVisibility(View.GONE);
                            }
                        }.launch(1337);
                    } catch (Exception e) {
                        Toast.makeText(VideoListController.this.activity, R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public void downloadVideo() {
                try {
                    // The position is read when the gated action fires, not when the tap happened.
                    VideoItem item = VideoListController.this.items.get(getAdapterPosition());
                    VideoDownloadBuilder downloadBuilder = VideoDownloadBuilder.load(VideoListController.this.activity);
                    // The pattern yields 15 characters: eight date digits, an underscore and six
                    // time digits, appended to the name after another underscore.
                    String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    downloadBuilder.add(item.size, item.type, item.link, item.name + "_" + stamp, item.page, item.chunked, item.website);
                    // Order matters: add, then save, then getTop, so the intent is filled from the
                    // entry the builder holds rather than from the row's item.
                    downloadBuilder.save(VideoListController.this.activity);
                    DownloadInfo info = downloadBuilder.getTop();

                    // This intent object is shared application-wide and reused; each call
                    // overwrites the same seven extras before starting the service.
                    Intent downloadIntent = MyApplication.instance.downloadIntent;
                    DownloadManager.getInstance();
                    downloadIntent.putExtra("link", info.link);
                    downloadIntent.putExtra("name", info.name);
                    downloadIntent.putExtra("type", info.type);
                    downloadIntent.putExtra("size", info.size);
                    downloadIntent.putExtra("page", info.page);
                    downloadIntent.putExtra("chunked", info.chunked);
                    downloadIntent.putExtra("website", info.website);
                    MyApplication.instance.startService(downloadIntent);
                    // The row list is refreshed before the fragment is told the download started.
                    VideoListAdapter.this.notifyDataSetChanged();
                    ((FragmentVideoListController) VideoListController.this).fragment.onDownloadStarted();
                    if (listener != null) {
                        ((VideoFragment) listener).onDownloadAdded();
                    }
                } catch (Exception e) {
                    Toast.makeText(VideoListController.this.activity, R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Plain value holder. Being an inner class, instances exist only through a controller. chunked
     * defaults to false, and every other field stays null until addItem fills it.
     */
    public class VideoItem {
        public String link;
        public String name;
        public String size;
        public String type;
        public String page;
        public boolean chunked = false;
        public String website;
        public String resolution;
        public VideoItem() {

        }
    }

    /**
     * Declares no methods. downloadVideo casts any non-null listener to VideoFragment, so another
     * implementation throws ClassCastException there, which its catch turns into the failure
     * toast.
     */
    public interface DownloadListener {

    }
}
