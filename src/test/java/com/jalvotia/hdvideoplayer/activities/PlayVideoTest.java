package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.jalvotia.hdvideoplayer.R;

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

/** PlayVideo: the player the lists open with "jsondata" and "pos". */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    private final List<ActivityController<PlayVideo>> started = new ArrayList<>();

    /** Clips of ms each; an item whose index a step checks is long enough not to end meanwhile. */
    ActivityController<PlayVideo> start(int count, int pos, int ms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class);
        intent.putExtra("jsondata", PlayerTestFiles.listJson(count, ms));
        intent.putExtra("pos", pos);
        // setup() takes the activity through create, start and resume, so the player is already
        // playing on return.
        ActivityController<PlayVideo> c = Robolectric.buildActivity(PlayVideo.class, intent).setup();
        started.add(c);
        return c;
    }

    /** The players' own threads must not outlive the test. */
    @After
    public void closeScreens() {
        for (ActivityController<PlayVideo> c : started) {
            c.pause().stop().destroy();
        }
    }

    /**
     * A vertical swipe of 100 px upwards at x, above the player's own control bar (which takes the
     * touches it covers when shown); returns the label shown mid-swipe.
     */
    static String swipeUp(PlayVideo a, float x, TextView label) {
        View view = a.findViewById(R.id.exo_player_view);
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 250 to y 150, which is 100 px upward in 50 ms. The label is read
        // between MOVE and UP because UP hides it again.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 150, 0));
        assertEquals(View.VISIBLE, label.getVisibility());
        String shown = label.getText().toString();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 150, 0));
        assertEquals(View.GONE, label.getVisibility());
        return shown;
    }

    /** Job 1: the item at "pos" plays with the screen kept on; when it ends the next item plays. */
    @Test
    public void playsTheChosenItemAndThenTheNext() {
        // 1000 ms clips let item 1 end, and the index move to 2, well within runUntil's 20 s
        // limit.
        PlayVideo a = start(3, 1, 1000).get();
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1, a.playlistIndex);
        assertEquals(a.playlist.get(1).url, PlayerTestFiles.playingPath(a.player));
        assertTrue(a.player.getPlayWhenReady());
        PlayerTestFiles.runUntil(() -> a.playlistIndex == 2);
        assertEquals(a.playlist.get(2).url, PlayerTestFiles.playingPath(a.player));
        assertTrue(a.player.getPlayWhenReady());
    }

    /** Job 2: next, previous, rotate; brightness and volume swipes; release on stop and rebuild; back. */
    @Test
    public void buttonsSwipesLifecycleAndBack() {
        Context app = RuntimeEnvironment.getApplication();
        // Brightness and volume are set before start so the activity reads these values when it
        // sets itself up.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // 20000 ms clips keep any item from ending, and the index from moving, while buttons are
        // pressed.
        ActivityController<PlayVideo> c = start(3, 1, 20000);
        PlayVideo a = c.get();

        a.findViewById(R.id.img_next).performClick();
        assertEquals(2, a.playlistIndex);
        assertEquals(a.playlist.get(2).url, PlayerTestFiles.playingPath(a.player));
        a.findViewById(R.id.img_prev).performClick();
        // Two previous clicks from index 2 reach index 0.
        a.findViewById(R.id.img_prev).performClick();
        assertEquals(0, a.playlistIndex);
        assertEquals(a.playlist.get(0).url, PlayerTestFiles.playingPath(a.player));

        a.findViewById(R.id.rotation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        a.findViewById(R.id.rotation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        // The x position picks the control: the left quarter swipes brightness and the right
        // quarter swipes volume.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 128 of 255 is level 15 of 30; one step up is 16
        assertEquals("16", swipeUp(a, width / 4f, a.findViewById(R.id.BrightnessIcon)));
        // The expected window brightness is level 16 of 30, which is about 0.533.
        assertEquals(16 / 30f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("8", swipeUp(a, width * 3 / 4f, a.findViewById(R.id.volumeIcon)));
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Stop releases the player, and restart builds a new one on the same index, 0.
        c.pause().stop();
        assertNull(a.player);
        c.restart().resume();
        assertNotNull(a.player);
        assertEquals(a.playlist.get(0).url, PlayerTestFiles.playingPath(a.player));

        a.findViewById(R.id.btnbacktodownload).performClick();
        assertTrue(a.isFinishing());
        assertNull(a.player);
    }

    /** After the last item: the message, no other item; previous on the first item stays there. */
    @Test
    public void endOfListShowsMessageAndStays() {
        // pos 2 is the last of 3 items, and its 300 ms clip ends quickly.
        PlayVideo a = start(3, 2, 300).get();
        PlayerTestFiles.runUntil(() -> a.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(2, a.playlistIndex);
        assertEquals("No more videos to play", ShadowToast.getTextOfLatestToast());
        assertEquals(a.playlist.get(2).url, PlayerTestFiles.playingPath(a.player));

        // The first screen stays in started and is closed by @After.
        PlayVideo first = start(3, 0, 20000).get();
        first.findViewById(R.id.img_prev).performClick();
        assertEquals(0, first.playlistIndex);
        assertEquals(first.playlist.get(0).url, PlayerTestFiles.playingPath(first.player));
    }

    /** On a device whose music stream runs 0..25, a volume swipe up moves the stream one step up. */
    @Test
    public void volumeSwipeStepsFromTheStreamVolume() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // With the maximum at 25, the expected 11 is 10 plus one step of the stream.
        shadowOf(audio).setStreamMaxVolume(25);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        PlayVideo a = start(1, 0, 300).get();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        assertEquals("11", swipeUp(a, width * 3 / 4f, a.findViewById(R.id.volumeIcon)));
        assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
