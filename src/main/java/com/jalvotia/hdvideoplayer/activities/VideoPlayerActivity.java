/*
 * Plays a list of VideoItem entries parsed from the launching intent's JSON, starting at the given
 * position, with one ExoPlayer whose lifetime follows the activity. initializePlayer builds the
 * player and releasePlayer tears it down, saving the current item and position so the next build
 * resumes there. onCreate and onStart build the player; onStop, back and onDestroy release it.
 * hideHandler runs the delayed hide of the controls 4 s after creation, and it also carries the
 * volume observer's callbacks. Both the handler's pending tasks and the observer are cleared in
 * onDestroy.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DeleteAllClickListener;
import app.listeners2.PlayerOrDateSortClickListener;
import app.listeners2.PlayerOrNameSortClickListener;
import app.listeners2.PurchaseOrPlayClick;
import app.listeners2.ToggleOrSortClickListener;
import app.listeners2.VideoResizeClickListener;
import app.listeners2.VolumeChangeListener;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.hdvideoplayer.R;

import model.VideoItem;
import player.VolumeListener;

import java.util.ArrayList;

/**
 * Player opened from MediaActivity's rows: plays the list handed over as "jsondata" from "pos",
 * with its own controls (play/pause, show/hide, resize, back) and a volume indicator.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Null while released; only initializePlayer sets it and only releasePlayer clears it.
     */
    public ExoPlayer player;
    public PlayerView playerLayout;
    public ArrayList<VideoItem> playlist = new ArrayList<>();
    /**
     * Starts as the "pos" extra; releasePlayer overwrites it with the player's current item, so it
     * always names where playback should restart.
     */
    public int playlistIndex;
    /**
     * Milliseconds into the item at playlistIndex; 0 until the first release, so the first start
     * plays from the beginning.
     */
    public long playbackPosition;

    /**
     * Read by HideShowControlsImageTask to decide whether the show-controls image may be hidden.
     */
    public boolean controlsVisible = true;
    public View controlsView;
    public View topBar, bottomBar;
    public ImageView showControlsImage;
    /**
     * Main-looper handler shared by the delayed control tasks and the volume observer, so all of
     * them run on the UI thread.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public Runnable hideControlsTask;

    /**
     * Resize cycle over the five AspectRatioFrameLayout modes, one label and one icon each.
     */
    public int resizeIndex = 0;
    /**
     * The player view's scaleX as laid out in onCreate.
     */
    public float defaultScale;
    public TextView overlayText;
    public String[] resizeLabels;
    /**
     * Same order as resizeLabels, so one resizeIndex from 0 to 4 picks the matching label and
     * icon.
     */
    public int[] resizeIcons = {R.drawable.ic_resize_fit, R.drawable.ic_resize_fixed_width,
            R.drawable.ic_resize_fixed_height, R.drawable.ic_resize_fill, R.drawable.ic_resize_zoom};

    public AudioManager audioManager;
    public VolumeListener volumeListener;
    public ContentObserver volumeObserver;

    /**
     * Added to each new player in initializePlayer; it goes away with the player on release.
     */
    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // The player moves through the list by itself; the end comes after the last item.
            if (state == Player.STATE_ENDED) {
                // The player advances through the items itself, so STATE_ENDED arrives only once
                // the final item has finished.
                Toast.makeText(VideoPlayerActivity.this, getString(R.string.no_more_videos_to_play), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Keeps the display awake while this window is shown, so a long video is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerLayout = findViewById(R.id.player_view);
        controlsView = findViewById(R.id.img_play_pause);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        showControlsImage = findViewById(R.id.img_unlock);
        overlayText = findViewById(R.id.txt_resize);
        ImageView resizeButton = findViewById(R.id.img_resize);
        defaultScale = playerLayout.getScaleX();
        resizeLabels = new String[]{getString(R.string.resize_fit), getString(R.string.resize_fixed_width),
                getString(R.string.resize_fixed_height), getString(R.string.resize_fill), getString(R.string.resize_zoom)};

        // One HideControlsTask instance is posted here and handed to the resize listener, so both
        // refer to the same pending hide.
        hideControlsTask = new HideControlsTask(this, topBar, bottomBar);
        findViewById(R.id.touch_overlay).setOnClickListener(new ToggleOrSortClickListener(this, topBar, bottomBar, showControlsImage, 0));
        showControlsImage.setOnClickListener(new PlayerOrDateSortClickListener(this, showControlsImage, topBar, bottomBar, 0));
        findViewById(R.id.img_lock).setOnClickListener(new PlayerOrNameSortClickListener(this, topBar, bottomBar, showControlsImage, 0));
        controlsView.setOnClickListener(new PurchaseOrPlayClick(this, 1));
        resizeButton.setOnClickListener(new VideoResizeClickListener(this, resizeButton, hideControlsTask));
        findViewById(R.id.img_back).setOnClickListener(new DeleteAllClickListener(this, 3));

        // The indicator shows the music stream volume now and after each change of the settings.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeListener = new VolumeChangeListener(findViewById(R.id.txt_volume), findViewById(R.id.img_volume), findViewById(R.id.volume_layout));
        // Reads the volume once at start, so the indicator is correct before any change arrives.
        volumeListener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Built on hideHandler, so onChange runs on the main thread and may update the indicator
        // views.
        volumeObserver = new ContentObserver(hideHandler) {
            @Override
            public void onChange(boolean selfChange) {
                volumeListener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        };
        // With descendants included, any change under Settings.System triggers onChange. Each call
        // simply re-reads the music stream volume.
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        Bundle extras = getIntent().getExtras();
        // Without "jsondata" the list stays empty, and initializePlayer returns early, so nothing
        // plays.
        if (extras != null && extras.containsKey("jsondata")) {
            playlist = new Gson().fromJson(extras.getString("jsondata"), new TypeToken<ArrayList<VideoItem>>() {
            }.getType());
            // If "pos" is missing, playback starts at 0. A pos at or past the list size makes
            // initializePlayer do nothing.
            playlistIndex = extras.getInt("pos", 0);
        }
        // onStart runs right after onCreate and calls initializePlayer again; the player != null
        // guard keeps that second call from building another player.
        initializePlayer();
        // The controls and bars are hidden 4000 ms after the screen opens.
        hideHandler.postDelayed(hideControlsTask, 4000);
    }

    /**
     * Builds the player over the whole list and starts at playlistIndex; does nothing while a
     * player exists or when there is nothing to play.
     */
    public final void initializePlayer() {
        // Three cases skip the build: a live player, a null list, or an index past the end. For
        // example, with 3 items and playlistIndex 3 it returns.
        if (player != null || playlist == null || playlistIndex >= playlist.size()) {
            return;
        }
        player = new ExoPlayer.Builder(this, new DefaultRenderersFactory(this)).build();
        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        // DefaultDataSource reads local file and content URIs itself and sends http(s) URIs
        // through the HTTP factory with the app's user agent.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
        ArrayList<MediaSource> mediaSources = new ArrayList<>();
        // One source per item, in list order, so a list index and a player item index are the same
        // number.
        for (VideoItem item : playlist) {
            mediaSources.add(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(item.url))));
        }
        // Starts at playlistIndex, playbackPosition ms in; after a stop at item 2, 65000 ms,
        // playback resumes exactly there.
        player.setMediaSources(mediaSources, playlistIndex, playbackPosition);
        // Set before prepare, so playback begins as soon as the first item is buffered.
        player.setPlayWhenReady(true);
        player.prepare();
        playerLayout.setPlayer(player);
        player.addListener(playerListener);
    }

    public final void releasePlayer() {
        if (player != null) {
            // These two values are saved before release because the released player can no longer
            // report them.
            playlistIndex = player.getCurrentMediaItemIndex();
            playbackPosition = player.getCurrentPosition();
            player.release();
            // Clearing the field is what lets the next initializePlayer build again.
            player = null;
        }
    }

    /**
     * Shows only the play/pause view; the bars and the show-controls image are handled by the
     * click listeners.
     */
    public final void showControls() {
        controlsVisible = true;
        controlsView.setVisibility(View.VISIBLE);
    }

    public final void hideControls() {
        controlsVisible = false;
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        controlsView.setVisibility(View.GONE);
        // The resize label is taken down too, so it cannot stay over the video once the controls
        // are gone.
        overlayText.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the player released in onStop, at the saved item and position.
        initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whenever the screen is no longer visible; playlistIndex and playbackPosition
        // keep the place.
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves and releases right away instead of waiting for onStop.
        releasePlayer();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending hide task, so none runs against a destroyed activity.
        hideHandler.removeCallbacksAndMessages(null);
        getContentResolver().unregisterContentObserver(volumeObserver);
        // Does nothing when onStop has already released the player.
        releasePlayer();
    }

    /**
     * Posted 4 s after the controls were shown: hides them with the two bars.
     */
    public static final class HideControlsTask implements Runnable {
        public final VideoPlayerActivity activity;
        public final View topBar;
        public final View bottomBar;

        public HideControlsTask(VideoPlayerActivity activity, View topBar, View bottomBar) {
            this.activity = activity;
            this.topBar = topBar;
            this.bottomBar = bottomBar;
        }

        @Override
        public void run() {
            // Hides the play/pause view and resize label first, then both bars.
            activity.hideControls();
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posted 2 s after the controls were hidden: hides the show-controls image again unless the
     * controls came back meanwhile.
     */
    public static final class HideShowControlsImageTask implements Runnable {
        public final VideoPlayerActivity activity;
        public final ImageView image;

        public HideShowControlsImageTask(VideoPlayerActivity activity, ImageView image) {
            this.activity = activity;
            this.image = image;
        }

        @Override
        public void run() {
            // If the controls were shown again within the 2 s, the image stays visible.
            if (!activity.controlsVisible) {
                image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posted 300 ms after a resize tap: takes the mode label off the screen once the new mode is
     * laid out.
     */
    public static final class ResizeRunnable implements Runnable {
        public final VideoPlayerActivity activity;

        public ResizeRunnable(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Only the label goes; the chosen resize mode stays applied.
            activity.overlayText.setVisibility(View.GONE);
        }
    }
}
