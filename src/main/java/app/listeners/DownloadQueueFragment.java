/*
 * Shows the download queue as a list, and each row reads its item's progress from the partly
 * written file on disk. The list is the same object as VideoDownloadBuilder's downloads, so
 * removing rows and then calling refreshDownloads persists the queue. Only the head of the queue
 * is downloaded: resumeDownloads copies its details into the application's shared download intent
 * and starts the service, which reports back through the static listeners set in onCreateView. The
 * play/pause state lives in the adapter's paused flag and is mirrored by the start/pause button
 * icon.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import app.callbacks.ExclusiveTransactionTask;
import app.config.AdState;
import androidx.fragment.app.Fragment;

import app.downloads.DownloadsHost;
import app.video.task.DownloadInfo;
import app.storage.VideoDownloadBuilder;
import app.tasks.BannerLoadTask;
import app.ui2.ServiceChecker;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing queued downloads. While its view exists it is the static download and queue
 * listener of DownloadManager, and onDestroy clears both again.
 */
public class DownloadQueueFragment extends Fragment implements DownloadManager.DownloadListener, DownloadManager.QueueListener {

    /**
     * After onCreateView this is the same list as downloadManagerHelper.downloads. Index 0 is the
     * item the service works on.
     */
    public List<DownloadInfo> items;
    public RecyclerView recyclerView;
    /**
     * Used as a HomeFragment in onResume and onQueueUpdated. When it is null, onResume restarts
     * the activity instead.
     */
    public ResumableHost host;
    /**
     * Cast to HomeFragment so its progressUpdater can be run on the UI thread.
     */
    public DownloadsHost downloadsHost;
    /** The Downloads screen this list is a page of, under the names its callers use. */
    public Object mediaListFragment;
    public Object downloadsFragment;
    public Object parentListFragment;
    public ResumeCallback resumeCallback;
    public View rootView;
    public LinearLayout emptyLayout;
    public LinearLayout downloadingLayout;
    public ImageView startPauseButton;
    public ImageView searchButton;
    public VideoDownloadBuilder downloadManagerHelper;
    /**
     * Set in onAttach; stopDownloads casts it to MainActivity.
     */
    public Context context;
    public FrameLayout adContainer;
    public AdView adView;

    public interface ResumableHost {

    }

    public interface ResumeCallback {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is retained across configuration changes, so rootView survives and the
        // setup block below runs only for the first view.
        setRetainInstance(true);
        items = new ArrayList<>();
        downloadManagerHelper = VideoDownloadBuilder.getInstance(getActivity());
        // Replaces the list created above with the helper's own list, so both refer to the same
        // items.
        items = downloadManagerHelper.downloads;
        // Inflation, adapter setup, ad loading and listener registration happen only while no view
        // exists yet. Later calls return the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.downloads_in_progress, container, false);
            recyclerView = rootView.findViewById(R.id.downloadsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new DownloadsAdapter());
            recyclerView.setHasFixedSize(true);
            emptyLayout = rootView.findViewById(R.id.imgemptyinprogress);
            searchButton = rootView.findViewById(R.id.btnsearchemptyinprogress);
            startPauseButton = rootView.findViewById(R.id.downloadsStartPauseButton);
            adContainer = rootView.findViewById(R.id.adaptive_banner_downloading);
            downloadingLayout = rootView.findViewById(R.id.lldownloading);

            searchButton.setOnClickListener(new BackOrOpenWebsiteClickListener(downloadsFragment, 0));

            // A non-empty queue shows the list area. For non-premium users, a BannerLoadTask is
            // posted to the ad container, so it runs from the message queue after this method
            // returns. Premium users get downloadingLayout hidden instead.
            if (items.size() > 0) {
                emptyLayout.setVisibility(View.INVISIBLE);
                downloadingLayout.setVisibility(View.VISIBLE);
                if (!AdState.isPremium) {
                    adContainer.post(new BannerLoadTask(this, 1));
                } else downloadingLayout.setVisibility(View.GONE);
                startPauseButton.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                downloadingLayout.setVisibility(View.GONE);
                startPauseButton.setVisibility(View.INVISIBLE);
            }

            // Убираем кнопку паузы при скроле
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Если список больше не скроллится вниз, скрываем кнопку паузы
                    if (!recyclerView.canScrollVertically(1)) {
                        // With two or fewer items the button stays visible, even at the bottom.
                        if (items.size() > 2) {
                            startPauseButton.setVisibility(View.GONE);
                        }
                    } else {
                        // Если список можно скроллить дальше и он остановился, показываем кнопку паузы
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            startPauseButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy means the content moves up, that is, scrolling toward the end
                    // of the list.
                    if (dy > 0) {
                        if (startPauseButton.isShown()) {
                            startPauseButton.setVisibility(View.GONE);
                        }
                    }
                }
            });

            startPauseButton.setOnClickListener(new ActionClickListener(downloadsFragment, 0));
            // These fields are static, so they hold this fragment until onDestroy sets them back to
            // null.
            DownloadManager.downloadListener = this;
            DownloadManager.queueListener = this;
        }
        return rootView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The button icon and the adapter's paused flag follow whether the DownloadManager service
        // is running, and a running service also starts the host's progressUpdater. onCreateView
        // must have run first, because startPauseButton is set there.
        if (ServiceChecker.isServiceRunning(DownloadManager.class, getActivity().getApplicationContext())) {
            startPauseButton.setImageResource(R.drawable.ic_pause);
            // The paused flag drives row binding: rows of unknown size show an indeterminate bar
            // only while paused is false.
            getDownloadsAdapter().paused = false;
            HomeFragment fragment = ((HomeFragment) downloadsHost);
            fragment.getActivity().runOnUiThread(fragment.progressUpdater);
        } else {
            startPauseButton.setImageResource(R.drawable.ic_play);
            getDownloadsAdapter().paused = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same clearing as releaseResources. A retained instance reaches onDestroy only when it is
        // finally removed, not on rotation.
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView is null until onCreateView has run. Rebinding every row brings the on-disk
        // progress up to date.
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
            if (host != null) {
                ((HomeFragment) host).onDownloadsChanged();
            } else {
                // Without a host there is no screen to notify, so MainActivity is restarted
                // through restartActivity.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.restartActivity();
                }
            }
        }
    }

    public void resumeDownloads() {
        // The application holds one shared Intent. Each call overwrites its extras with the
        // current head item before starting the service.
        Intent intent = ((MyApplication) getActivity().getApplication()).downloadIntent;
        if (items.size() > 0) {
            // Запускаем сервис для первой загрузки в очереди
            DownloadInfo topDownload = items.get(0);
            intent.putExtra("link", topDownload.link);
            intent.putExtra("name", topDownload.name);
            intent.putExtra("type", topDownload.type);
            intent.putExtra("size", topDownload.size);
            intent.putExtra("page", topDownload.page);
            intent.putExtra("chunked", topDownload.chunked);
            intent.putExtra("website", topDownload.website);
            ((MyApplication) getActivity().getApplication()).startService(intent);
            // The icon and the paused flag are set through runOnUiThread, so they are applied on
            // the UI thread whichever thread calls this method.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPauseButton.setImageResource(R.drawable.ic_pause);
                    getDownloadsAdapter().paused = false;
                }
            });
            HomeFragment fragment = ((HomeFragment) downloadsHost);
            fragment.getActivity().runOnUiThread(fragment.progressUpdater);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            downloadingLayout.setVisibility(View.GONE);
            startPauseButton.setVisibility(View.INVISIBLE);
        }
    }

    public void refreshDownloads() {
        // Because items is the helper's list, this saves the queue as it now stands, including any
        // removals.
        downloadManagerHelper.save(getActivity());
    }

    public DownloadsAdapter getDownloadsAdapter() {
        // Valid only after onCreateView. The cast holds because DownloadsAdapter is the only
        // adapter ever set on recyclerView.
        return (DownloadsAdapter) recyclerView.getAdapter();
    }

    /** Lets go of the DownloadManager's listeners, so they don't hold a closed screen. */
    public void releaseResources() {
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
    }

    /** The service finished the top item: it moves to the completed list on the UI thread. */
    @Override
    public void onDownloadFinished() {
        // Service callbacks can arrive after the fragment has left its activity; in that case
        // nothing is done.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ExclusiveTransactionTask(this, 1));
        }
    }

    /** The service could not download the top item: it stops, and the play icon comes back. */
    @Override
    public void onLinkNotFound() {
        // Uses the same detach check. The button returns to play and the adapter to paused, so
        // rows stop showing an indeterminate bar.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
            startPauseButton.setImageResource(R.drawable.ic_play);
            getDownloadsAdapter().paused = true;
        }
    }

    /** The queue changed: the Downloads screen updates its counts and progress. */
    public void onQueueUpdated() {
        if (host != null) {
            ((HomeFragment) host).onDownloadsChanged();
        }
    }

    public void stopDownloads() {
        // Stops the service's download first, then resets the button through
        // ResetPlayButtonRunnable on the UI thread of the context stored in onAttach.
        DownloadManager.stopDownload();
        final MainActivity activity = (MainActivity) context;
        if (activity != null) {
            activity.runOnUiThread(new ResetPlayButtonRunnable((DownloadsFragment) downloadsFragment));
        }
    }

    public class DownloadsAdapter extends RecyclerView.Adapter {

        /**
         * The row to hide while binding. It starts at -1, the same value RecyclerView.NO_POSITION
         * uses.
         */
        public int activePosition = -1;
        /**
         * Set from the service state. While it is false, rows of unknown size show an
         * indeterminate bar.
         */
        public boolean paused;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DownloadViewHolder vh = (DownloadViewHolder) holder;
            DownloadInfo info = items.get(position);
            long downloaded = 0;
            vh.titleView.setText(info.name);

            String filename = "." + info.type;
            // The partial file is looked up as Downloads/<app_download string>/<name>.<type> in
            // public storage. Its current length is the downloaded byte count.
            final File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + vh.sheet.getString(R.string.app_download)), info.name + filename);
            if (destFile.exists()) {
                // info.size holds the total in bytes as a decimal string; Long.parseLong throws if
                // it is anything else.
                if (info.size != null) {
                    downloaded = destFile.length();
                    String downloadedStr = Formatter.formatFileSize(vh.sheet.getActivity(), downloaded);
                    // Example: 25,000,000 of 100,000,000 bytes gives 25.0, shown as 25.00% with
                    // the bar at 25. A file larger than size is capped at 100.
                    double progress = (downloaded * 100.0d) / Long.parseLong(info.size);
                    if (progress > 100) {
                        progress = 100;
                    }
                    // The pattern keeps two integer digits, so 5.5 is shown as 05.50.
                    String percent = new DecimalFormat("00.00").format(progress);
                    vh.progressBar.setProgress((int) progress);
                    String progressStr = downloadedStr + " / " + Formatter.formatFileSize(vh.sheet.getActivity(), Long.parseLong(info.size)) + " " + percent + "%";
                    vh.progressText.setText(progressStr);
                } else {
                    downloaded = destFile.length();
                    String downloadedStr = Formatter.formatShortFileSize(vh.sheet.getActivity(), downloaded);
                    vh.progressText.setText(downloadedStr);
                    // Without a total the bar cannot show a fraction, so it spins only while
                    // downloads are running.
                    if (!vh.sheet.getDownloadsAdapter().paused) {
                        if (!vh.progressBar.isIndeterminate()) {
                            vh.progressBar.setIndeterminate(true);
                        }
                    } else {
                        vh.progressBar.setIndeterminate(false);
                    }
                }
            } else {
                // No file exists yet, so progress is zero, shown with the total when it is known.
                if (info.size != null) {
                    String progressStr = "0KB / " + Formatter.formatShortFileSize(vh.sheet.getActivity(), Long.parseLong(info.size)) + " 0%";
                    vh.progressText.setText(progressStr);
                } else {
                    vh.progressText.setText("0kB");
                }
                vh.progressBar.setProgress(0);
            }

            int activePosition = vh.sheet.getDownloadsAdapter().activePosition;
            // The row is matched by getAdapterPosition, not the position argument. It is made
            // INVISIBLE rather than GONE, so it keeps its space.
            int bindPosition = vh.getAdapterPosition();
            // Активный элемент скрываем
            if (activePosition == bindPosition) {
                vh.itemView.setVisibility(View.INVISIBLE);
            } else {
                vh.itemView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            return new DownloadViewHolder(inflater.inflate(R.layout.downloads_in_progress_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {

        // Ссылка на фрагмент для обработчиков нажатий
        final DownloadQueueFragment sheet = DownloadQueueFragment.this;
        public TextView titleView;
        public ProgressBar progressBar;
        public TextView progressText;
        /**
         * Makes onGlobalLayout apply the width cap only once.
         */
        public boolean widthApplied = false;

        public DownloadViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.downloadVideoName);
            progressBar = view.findViewById(R.id.downloadProgressBar);
            progressText = view.findViewById(R.id.downloadProgressText);
            widthApplied = false;
            View delButton = view.findViewById(R.id.btndeleteprogress);
            // Deletion starts in DownloadActionClickListener with index 0, which can lead to
            // DeleteDialogClickListener2 removing this row's item.
            delButton.setOnClickListener(new DownloadActionClickListener(this, 0));
        }

        @Override
        public void onGlobalLayout() {
            // Waits for the first layout with a real width, then limits the title to the row width
            // minus 35dp. For example, a 1080px row at density 3 gives 1080 − 105 = 975px.
            if (!widthApplied && itemView.getWidth() != 0) {
                final int dpOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getActivity().getResources().getDisplayMetrics());
                int maxWidth = itemView.getMeasuredWidth() - dpOffset;
                titleView.setMaxWidth(maxWidth);
                widthApplied = true;
            }
        }

    }


}
