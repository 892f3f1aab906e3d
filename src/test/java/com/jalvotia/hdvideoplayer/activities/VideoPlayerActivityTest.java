/*
 * Drives VideoPlayerActivity under Robolectric with a JSON playlist from PlayerTestFiles and a
 * start index in "pos". It checks which item plays, the on-screen controls and their timed hiding,
 * the lock, the resize cycle, the volume label, and how the player is released on stop and on
 * finish. start() records each controller in started, and closeScreens() pauses, stops and
 * destroys them all after the test so the players' threads end. Timed steps are checked by moving
 * the main looper clock with idle(), while PlayerTestFiles.runUntil waits for the player's own
 * progress.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** VideoPlayerActivity: the player MediaActivity's rows open with "jsondata" and "pos". */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Every controller from start() goes here so closeScreens() can tear each one down, whatever
     * state the test left it in.
     */
    private final List<ActivityController<VideoPlayerActivity>> started = new ArrayList<>();

    ActivityController<VideoPlayerActivity> start(int count, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        // count sets how many items the list holds; pos picks the item the player starts on.
        intent.putExtra("jsondata", PlayerTestFiles.listJson(count, 300));
        intent.putExtra("pos", pos);
        // setup() creates, starts and resumes the activity, so the player exists when start()
        // returns.
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        started.add(c);
        return c;
    }

    /** The players' own threads must not outlive the test. */
    @After
    public void closeScreens() {
        for (ActivityController<VideoPlayerActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int iconOf(VideoPlayerActivity a, int id) {
        // The shadow drawable keeps the resource id it was loaded from, so a test can compare the
        // shown icon with an R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Job 3: the list from "pos", play/pause, tap to hide/show, lock with its delayed tasks, resize, volume, back. */
    @Test
    public void playlistControlsResizeVolumeAndBack() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 is set before the activity starts, so the volume label reads 7 when first
        // checked.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ActivityController<VideoPlayerActivity> c = start(3, 1);
        VideoPlayerActivity a = c.get();
        assertEquals(3, a.player.getMediaItemCount());
        assertEquals(1, a.player.getCurrentMediaItemIndex());
        // The item playing is the playlist entry at index 1, matching pos.
        assertEquals(a.playlist.get(1).url, PlayerTestFiles.playingPath(a.player));

        PlayerTestFiles.runUntil(() -> a.player.isPlaying());
        View playPause = a.findViewById(R.id.img_play_pause);
        // The first press pauses playback and the second resumes it.
        playPause.performClick();
        assertFalse(a.player.getPlayWhenReady());
        playPause.performClick();
        assertTrue(a.player.getPlayWhenReady());
        playPause.performClick();

        View top = a.findViewById(R.id.top_bar);
        View bottom = a.findViewById(R.id.bottom_bar);
        View unlock = a.findViewById(R.id.img_unlock);
        // the controls shown at the start hide by themselves after 4 s
        idle(4000);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, playPause.getVisibility());
        // A tap on the overlay shows the top bar, bottom bar and play/pause; a second tap hides
        // them.
        a.findViewById(R.id.touch_overlay).performClick();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, playPause.getVisibility());
        a.findViewById(R.id.touch_overlay).performClick();
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.GONE, playPause.getVisibility());

        // This tap brings the controls back so the lock button can be pressed.
        a.findViewById(R.id.touch_overlay).performClick();
        a.findViewById(R.id.img_lock).performClick();
        // Locking hides the controls and shows only the unlock button.
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, playPause.getVisibility());
        assertEquals(View.GONE, unlock.getVisibility());
        // After unlocking, the controls hide again after 4 s.
        idle(4000);
        assertEquals(View.GONE, top.getVisibility());
        a.findViewById(R.id.img_lock).performClick();
        // While the screen is locked, the unlock button hides itself after 2 s.
        idle(2000);
        assertEquals(View.GONE, unlock.getVisibility());

        TextView label = a.findViewById(R.id.txt_resize);
        // On a fresh player the first resize press gives Fixed width; the label shows and is
        // hidden again 300 ms later.
        a.findViewById(R.id.img_resize).performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Fixed width", label.getText().toString());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, a.playerLayout.getResizeMode());
        assertEquals(R.drawable.ic_resize_fixed_width, iconOf(a, R.id.img_resize));
        idle(300);
        assertEquals(View.GONE, label.getVisibility());

        TextView volume = a.findViewById(R.id.txt_volume);
        assertEquals("7", volume.getText().toString());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // the system writes the new volume into Settings.System, which tells the observers
        a.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        // 10 ms lets the content observer's change be delivered on the main looper.
        idle(10);
        assertEquals("0", volume.getText().toString());
        // At volume 0 the volume icon turns to the muted one.
        assertEquals(R.drawable.ic_baseline_volume_off_24, iconOf(a, R.id.img_volume));

        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
        // Back finishes the screen and leaves the player field null, so the player has been
        // released.
        assertNull(a.player);
    }

    /** The player goes on to the next item by itself; after the last one the message shows. */
    @Test
    public void nextItemAtEndThenMessageAfterTheLast() {
        VideoPlayerActivity a = start(3, 1).get();
        // Starting at index 1, the player moves on to index 2 by itself when item 1 ends.
        PlayerTestFiles.runUntil(() -> a.player.getCurrentMediaItemIndex() == 2);
        assertEquals(a.playlist.get(2).url, PlayerTestFiles.playingPath(a.player));
        // Index 2 is the last of three items, so playback ends there and the toast reports that
        // nothing more is left.
        PlayerTestFiles.runUntil(() -> a.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals("No more videos to play", ShadowToast.getTextOfLatestToast());
    }

    /** Stopped, the player is released; started again it is built on the same item. */
    @Test
    public void releasedOnStopAndBuiltAgainOnTheSameItem() {
        ActivityController<VideoPlayerActivity> c = start(3, 2);
        VideoPlayerActivity a = c.get();
        // Stopping releases the player and nulls the field.
        c.pause().stop();
        assertNull(a.player);
        // restart() and resume() build a new player on index 2, the item it was on, with all three
        // items.
        c.restart().resume();
        assertNotNull(a.player);
        assertEquals(2, a.player.getCurrentMediaItemIndex());
        assertEquals(3, a.player.getMediaItemCount());
    }

    /** The resize cycle runs over the five modes and wraps back to Fit, then on to Fixed width. */
    @Test
    public void resizeCycleWraps() {
        VideoPlayerActivity a = start(1, 0).get();
        View resize = a.findViewById(R.id.img_resize);
        TextView label = a.findViewById(R.id.txt_resize);
        // The labels and modes expected after each of the five presses that follow the first one.
        String[] labels = {"Fixed height", "Fill", "Zoom", "Fit", "Fixed width"};
        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, AspectRatioFrameLayout.RESIZE_MODE_FILL,
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH};
        // The first press gives Fixed width, so the loop starts from there.
        resize.performClick();
        // Five presses go from Fixed width to Fixed height, Fill, Zoom, Fit and back to Fixed
        // width, ending where the first press left the player.
        for (int i = 0; i < 5; i++) {
            resize.performClick();
            assertEquals(labels[i], label.getText().toString());
            assertEquals(modes[i], a.playerLayout.getResizeMode());
        }
        // The icon follows the mode back to Fixed width.
        assertEquals(R.drawable.ic_resize_fixed_width, iconOf(a, R.id.img_resize));
    }
}
