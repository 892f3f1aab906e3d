/*
 * Opens MainActivity's Videos tab over a FakeMediaStore holding three videos and drives the row
 * option sheet. Each test opens the sheet on row 1 (a.mp4, id 2) and checks one action: the delete
 * confirm, the request path for another app's video, rename, share or the details dialog. setUp
 * fills the fake store, grants the video permission and resets static ad state before the activity
 * is built, so the first query sees the rows. titles() and sheetAction() lay the list out and
 * click through it, idling the main looper after each step so dialogs and the sheet fragment are
 * in place.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.favourite.VideoFragment;
import testsupport.FakeMediaStore;
import testsupport.Screen;

/** The ⋮ sheet on a row of the Videos tab: delete, rename, share, details (MainActivity.onAction). */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {
    MainActivity main;
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // install() clears the store's static rows, foreign ids and cursors and registers the
        // provider, so each test starts from these three rows only.
        FakeMediaStore.install();
        // newest first: c, a, b
        FakeMediaStore.add("Movies", "b.mp4", 1, 120000, "1280x720", 300, 100);
        FakeMediaStore.add("Movies", "a.mp4", 2, 5000, "640x480", 3L << 30, 200); // 3 GiB: past an int
        // c.mp4 has the largest date_added (300) and heads the list even though the fake provider
        // hands rows back sorted by name (a, b, c), so the shown order comes from date_added.
        FakeMediaStore.add("DCIM", "c.mp4", 3, 65000, "1920x1080", 2000000, 300);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        AdState.clickCount = 1;
        // Clears any ad left loaded by another test in the same JVM.
        InterstitialLoader.interstitialAd = null;
        // commit() writes synchronously, so the value is stored before the activity is built
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("mData", Context.MODE_PRIVATE).edit().putString("mFlag", "1").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Screen.idle();
        // bottomNavigation is static and refers to the activity just built; the idle after it lets
        // the Videos fragment load its rows.
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        Screen.idle();
    }

    static String titles() {
        // Screen.texts lays the list out at 1080x4000 first, so all three rows exist as child
        // views and come back in list order.
        return String.join(",", Screen.texts(VideoFragment.videoRecycler, R.id.video_title));
    }

    void sheetAction(int row, int action) {
        RecyclerView rv = VideoFragment.videoRecycler;
        // The row index is a child index after layout; with only three rows it matches the list
        // position.
        Screen.row(rv, row).findViewById(R.id.video_option).performClick();
        Screen.idle();
        // The sheet is found by the tag it is shown with; the idle before this lets its fragment
        // transaction run.
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet");
        sheet.getView().findViewById(action).performClick();
        Screen.idle();
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndTheMediaStoreEntry() {
        assertEquals("c.mp4,a.mp4,b.mp4", titles());
        sheetAction(1, R.id.delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Row 1 is a.mp4, so the prompt names it.
        assertEquals("Delete \"a.mp4\"?", ((TextView) confirm.findViewById(R.id.tvMessageDeleteDialog)).getText().toString());
        confirm.findViewById(R.id.tvDelete).performClick();
        Screen.idle();
        assertFalse(confirm.isShowing());
        assertEquals("c.mp4,b.mp4", titles());
        // The fake provider's row with id 2 is gone too, not only the list row.
        assertNull(FakeMediaStore.nameOf(2));
    }

    @Test
    public void deleteOfAnotherAppsVideoAsksThroughTheMediaStoreRequest() {
        // Id 2 is marked foreign, so FakeMediaStore.delete throws SecurityException and the delete
        // has to go through a request sent as an IntentSender.
        FakeMediaStore.foreign.add(2);
        sheetAction(1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        Screen.idle();
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(main).getLastIntentSenderRequest();
        assertNotNull(request);
        // Until the request is answered, the list still shows a.mp4.
        assertEquals("c.mp4,a.mp4,b.mp4", titles());
        // Answering RESULT_OK with the recorded request code lets the app finish the delete and
        // drop the row.
        main.onActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
        Screen.idle();
        assertEquals("c.mp4,b.mp4", titles());
    }

    @Test
    public void renameKeepsTheExtension() {
        sheetAction(1, R.id.rename);
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(main).getLastIntentSenderRequest();
        // Rename first launches a request with code 124; the name dialog comes only after that
        // result is fed back as RESULT_OK.
        assertEquals(124, request.requestCode);
        main.onActivityResult(124, Activity.RESULT_OK, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etDialogName);
        // The field holds the name without its extension, and confirming adds .mp4 back.
        assertEquals("a", name.getText().toString());
        name.setText("holiday");
        dialog.findViewById(R.id.tvConfirm).performClick();
        Screen.idle();
        assertEquals("holiday.mp4", FakeMediaStore.nameOf(2));
        assertTrue(Arrays.asList(titles().split(",")).contains("holiday.mp4"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        sheetAction(1, R.id.share);
        Intent chooser = Screen.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".provider"; FakeMediaStore places the file under
        // external storage, so the path ends in folder and file name.
        assertEquals(main.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Movies/a.mp4"));
    }

    @Test
    public void detailsShowTheVideosFacts() {
        sheetAction(1, R.id.details);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("a.mp4", ((TextView) d.findViewById(R.id.tvFileNameDialog)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tvFilePath)).getText().toString().endsWith("/Movies/a.mp4"));
        // A duration of 5000 ms shows as 00:05.
        assertEquals("00:05", ((TextView) d.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("640x480", ((TextView) d.findViewById(R.id.tvResolution)).getText().toString());
        // 3L << 30 is 3,221,225,472 bytes; divided by 1,000,000,000 and rounded to two places that
        // gives 3.22, which a size cut to an int could not reach.
        assertEquals("3.22 GB", ((TextView) d.findViewById(R.id.tvVideoSize)).getText().toString());
        d.findViewById(R.id.btnOK).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void aSheetOpenWhenTheScreenIsRecreatedCloses() {
        Screen.row(VideoFragment.videoRecycler, 1).findViewById(R.id.video_option).performClick();
        Screen.idle();
        // recreate() builds a new activity; the sheet left open must not come back in its fragment
        // manager.
        controller.recreate();
        Screen.idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("exampleBottomSheet"));
    }
}
