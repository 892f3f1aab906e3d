/*
 * Full-screen video player activity built on ExoPlayer. onCreate reads either a Gson-encoded list
 * of VideoItem under jsondata, with a start index under pos, or a single videoUrl, and plays it.
 * Each play call releases the old player and builds a new one, and the shared listener advances
 * through the list when playback ends. The lifecycle methods release the player at pause or stop,
 * depending on API level, and rebuild it through initializePlayer. Vertical swipes on the left
 * half of the screen step the window brightness through 0–30, and swipes on the right half step
 * the music stream volume.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners2.PlayerBackClick;
import app.listeners2.PlayerTouchListener;
import app.listeners2.ThemeDialogClickListener;
import download.RotateClickListener;
import download.PreviousClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.hdvideoplayer.R;

import model.VideoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PlayVideo extends AppCompatActivity implements GestureDetector.OnGestureListener, AudioManager.OnAudioFocusChangeListener {
    public ExoPlayer player;
    public PlayerView playerView;
    public ImageView backButton, nextButton, prevButton, rotationButton;
    /**
     * Position in playlist of the entry now playing; playNext only advances it while it stays
     * below playlist.size().
     */
    public int playlistIndex;
    /**
     * Starts empty and is replaced by the parsed list. For a single URL it stays empty, so at the
     * end playNext finds 0 + 1 < 0 false and does nothing.
     */
    public ArrayList<VideoItem> playlist = new ArrayList<>();
    public Gson gson;
    public GestureDetectorCompat gestureDetector;
    public TextView brightnessIcon, volumeIcon;
    /**
     * Brightness runs in steps of 0 to 30; volume in the music stream's steps.
     */
    public int brightnessLevel, volumeLevel;

    public AudioManager audioManager = null;
    /**
     * Sum of the vertical scroll deltas since the last brightness or volume step; onScroll clears
     * it after each step.
     */
    public Float scrollDistance = 0.0f;
    /**
     * Chooses which source initializePlayer rebuilds, and mutes the end-of-list toast for a single
     * URL.
     */
    public Boolean isDirectUrl = false;
    /**
     * Set only for a single URL. playCurrentVideo uses a local of the same name, so this field
     * keeps the direct URL.
     */
    public Uri videoUri;
    public Type jsonType;


    /**
     * Moves to the next entry when the player reports the end of playback.
     */
    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_ENDED) {
                playNext();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Keeps the display on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerView = findViewById(R.id.exo_player_view);
        backButton = findViewById(R.id.btnbacktodownload);
        nextButton = findViewById(R.id.img_next);
        prevButton = findViewById(R.id.img_prev);
        rotationButton = findViewById(R.id.rotation);
        gestureDetector = new GestureDetectorCompat(this, this);
        brightnessIcon = findViewById(R.id.BrightnessIcon);
        volumeIcon = findViewById(R.id.volumeIcon);

        int currentBrightness = 0;
        try {
            // SCREEN_BRIGHTNESS is read on the 0–255 scale; if the setting is missing, the level
            // starts at 0.
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();

        }
        // Scales the setting to the 0–30 swipe steps: a setting of 128 gives 128 / 255 × 30 ≈
        // 15.06, which rounds to 15.
        brightnessLevel = Math.round((currentBrightness / 255f) * 30);
        // This local shadows the field, which stays null until the first volume swipe fetches the
        // service and requests audio focus.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The level runs on the stream's own scale, the one the swipe writes back.
        volumeLevel = currentVolume;

        playerView.setOnTouchListener(new PlayerTouchListener(this));
        backButton.setOnClickListener(new ThemeDialogClickListener(this, 2));
        nextButton.setOnClickListener(new PlayerBackClick(this));
        prevButton.setOnClickListener(new PreviousClickListener(this, 1));
        rotationButton.setOnClickListener(new RotateClickListener(this, 1));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gson = new Gson();
            Log.d("chk_vid", "onCreate: " + extras.containsKey("videoUrl"));
            Log.d("chk_vid", "onCreate: " + extras.containsKey("jsondata"));
            // jsondata wins when both keys are present; with neither key, or with no extras at
            // all, nothing is played.
            if (extras.containsKey("jsondata")) {
                jsonType = new TypeToken<ArrayList<VideoItem>>() {
                }.getType();
                playlist = gson.fromJson(extras.getString("jsondata"), jsonType);
                playlistIndex = extras.getInt("pos", 0);
                isDirectUrl = false;
                playCurrentVideo();
            } else if (extras.containsKey("videoUrl")) {
                String videoUriString = extras.getString("videoUrl");
                if (videoUriString != null) {
                    videoUri = Uri.parse(videoUriString);
                    isDirectUrl = true;
                    // A single URL has no neighbours, so previous and next are hidden and made
                    // unclickable.
                    prevButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    prevButton.setClickable(false);
                    nextButton.setClickable(false);
                    playVideoUri(videoUri);
                }
            }
        }
    }

    /**
     * Example: with 3 entries at index 2, 2 + 1 < 3 is false, so a list shows the no-more-videos
     * toast and the index stays at 2.
     */
    public final void playNext() {
        if (playlistIndex + 1 < playlist.size()) {
            playlistIndex++;
            playCurrentVideo();
        } else if (!isDirectUrl) {
            Toast.makeText(this, getString(R.string.no_more_videos_to_play), Toast.LENGTH_SHORT).show();
        }
    }

    public final void playCurrentVideo() {
        // Releasing first means at most one player exists, and the new player gets the end
        // listener again at the end of this method.
        releasePlayer();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);

        // Seek back and seek forward move 10 s here; playVideoUri keeps the builder's defaults.
        playerBuilder.setSeekBackIncrementMs(10000);
        playerBuilder.setSeekForwardIncrementMs(10000);
        player = playerBuilder.build();

        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));


        Uri videoUri = Uri.parse(playlist.get(playlistIndex).url);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUri);
        MediaItem mediaItem = mediaItemBuilder.build();

        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        // Play-when-ready is set before prepare, so playback starts as soon as the media is
        // buffered.
        player.setPlayWhenReady(true);
        player.setMediaSource(mediaSource);
        player.prepare();
        playerView.setPlayer(player);
        player.addListener(playerListener);
    }

    public final void playVideoUri(Uri videoUri) {
        releasePlayer();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
        player = playerBuilder.build();

        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));


        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUri);
        MediaItem mediaItem = mediaItemBuilder.build();

        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        player.setPlayWhenReady(true);
        player.setMediaSource(mediaSource);
        player.prepare();
        playerView.setPlayer(player);
        // The same end listener is attached here; with an empty playlist, its playNext call does
        // nothing.
        player.addListener(playerListener);
    }

    /**
     * Nulling the field is what lets initializePlayer and later calls see the player as gone, so a
     * second call does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The back dispatch runs before the player is released and the activity finished.
        super.onBackPressed();
        // onDestroy releases again later, and the null check turns that second release into a
        // no-op.
        releasePlayer();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the player is released on pause, from 24 on at stop; it is built again
        // on start (24 on) or by the task posted on resume.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From API 24 the player lives from onStart to onStop; below 24 it is released in onPause
        // instead.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules a task with code 3 on the main looper 1.5 s after each resume: it builds the
        // player again if it was released on pause.
        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRestartTask(this, 3), 1500);
        // Each resume hides both swipe indicators, and only onScroll shows them again.
        brightnessIcon.setVisibility(View.GONE);
        volumeIcon.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Right after onCreate a player already exists, so initializePlayer returns at once; after
        // a stop it rebuilds the current entry.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer();
        }
    }

    /**
     * Builds the player again for the current entry once it was released; does nothing while a
     * player exists.
     */
    public final void initializePlayer() {
        if (player != null) {
            return;
        }
        if (isDirectUrl) {
            if (videoUri != null) {
                playVideoUri(videoUri);
            }
        } else if (playlist != null && playlistIndex < playlist.size()) {
            playCurrentVideo();
        }
    }

    public final void setScreenBrightness(int brightness) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Maps steps 0–30 onto the window's 0.0–1.0 brightness, so step 15 gives 0.5. Only this
        // window changes, not the system setting.
        layoutParams.screenBrightness = brightness * (1 / 30f);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Every scroll event adds its vertical delta, including mostly horizontal events that
        // cause no step.
        scrollDistance += distanceY;
        // This holds the full display width, and the test below halves it. On a 1080 px wide
        // screen, a swipe that starts left of x = 540 controls brightness.
        int centreOfScreen = Resources.getSystem().getDisplayMetrics().widthPixels;

//        e1.getX() represent the X co-ordinate of the touch on screen at the time of scrolling

        if (Math.abs(distanceX) < Math.abs(distanceY) && Math.abs(scrollDistance) > 50) {

            if (e1.getX() < centreOfScreen / 2) {
                volumeIcon.setVisibility(View.GONE);
                brightnessIcon.setVisibility(View.VISIBLE);
                int tmpBrightnessLevel;
                // distanceY is the previous position minus the current one, so it is positive when
                // the finger moves up, which brightens the screen.
                if (distanceY > 0) {
                    // Increase Brightness Level

                    tmpBrightnessLevel = brightnessLevel + 1;
                } else {
                    // Decrease Brightness Level

                    tmpBrightnessLevel = brightnessLevel - 1;
                }

                // Out of range, the level is held. At 30 an upward step gives 31, so the label and
                // window stay at 30; at 0 a downward step gives -1, which sets 0.
                if (tmpBrightnessLevel >= 0 && tmpBrightnessLevel <= 30) {

                    brightnessLevel = tmpBrightnessLevel;

                    brightnessIcon.setText(Integer.toString(brightnessLevel));
                    setScreenBrightness(brightnessLevel);
                } else {
                    Log.d("chkbrig", "onScroll: " + tmpBrightnessLevel);
                    if (tmpBrightnessLevel == -1) {
                        brightnessIcon.setText("0");
                        setScreenBrightness(0);
                    } else if (tmpBrightnessLevel > 30) {
                        brightnessIcon.setText("30");
                        setScreenBrightness(30);
                    }
                }
            } else {
                volumeIcon.setVisibility(View.VISIBLE);
                brightnessIcon.setVisibility(View.GONE);
                int tmpVolumeLevel;
                boolean direction = distanceY > 0;

                // The service is fetched and audio focus requested only on the first volume swipe;
                // later swipes reuse the field.
                if (audioManager == null) {
                    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audioManager.requestAudioFocus(this,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
                }

                // The limit is the real stream maximum.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                if (direction) {
                    // Increase Volume Level
                    tmpVolumeLevel = volumeLevel + 1;

                } else {
                    // Decrease Volume Level
                    tmpVolumeLevel = volumeLevel - 1;

                }
                // Below 0 nothing changes; above the maximum only the label is set to it, for
                // example 15 on a 15-step stream.
                if (tmpVolumeLevel >= 0 && tmpVolumeLevel <= maxVolume) {
                    volumeLevel = tmpVolumeLevel;
                    volumeIcon.setText(Integer.toString(volumeLevel));
                    // Flags 0 changes the volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);

                } else {
                    Log.d("chkbrig", "onScroll: " + tmpVolumeLevel);
                    if (tmpVolumeLevel > maxVolume) {
                        volumeIcon.setText(Integer.toString(maxVolume));
                    }

                }
            }
            // Because the sum is cleared here, the next step needs another 50 px of movement.
            scrollDistance = 0.0f;
        }

        // Returning true marks every scroll as handled, whether or not it made a step.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    /**
     * Focus changes are ignored, so losing focus does not pause playback here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
