/*
 * Exercises MainActivity's home search box: paste from the clipboard, clear, the keyboard's GO
 * action and blank or non-URL input. It also covers startSearch's routing, which decides by the
 * site named in the text. LinksServer is started before each test so that searches can fetch pages
 * and video bytes from it. The checks read the browser fragment's window URL, the latest toast
 * from ShadowToast and the latest dialog from ShadowDialog. The looper is advanced between steps
 * so routing and any fetch have run.
 */
package com.jalvotia.hdvideoplayer.activities;

import static testsupport.HomeScreen.idle;
import static testsupport.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.R;

import java.nio.charset.StandardCharsets;

import linksserver.LinksServer;

import org.junit.Before;
import org.junit.Test;
import testsupport.HomeScreen;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home search box (paste, clear, GO key, blank input) and startSearch's routing by site. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Before
    public void server() throws Exception {
        // Port 0 is passed, and the URLs used later come back from serve or baseUrl, so no port is
        // fixed.
        LinksServer.start(0);
    }

    static void search(MainActivity a, String text) {
        a.searchEditText.setText(text);
        a.findViewById(R.id.btnsearch).performClick();
        // Three seconds of main-looper time let the routing and any delayed work it posts run
        // before the caller checks.
        idle(3);
    }

    @Test
    public void searchBoxPastesClearsAndGoes() {
        MainActivity a = HomeScreen.start();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.clearPrimaryClip();
        // Resetting makes the latest toast the one caused by the next click, not one left over
        // from start-up.
        ShadowToast.reset();
        a.findViewById(R.id.btnpaste).performClick();
        assertEquals("No Copied URL...", ShadowToast.getTextOfLatestToast());

        // The clip has no scheme, and paste puts it into the box exactly as copied.
        cm.setPrimaryClip(ClipData.newPlainText("u", "127.0.0.1:9/clip"));
        a.findViewById(R.id.btnpaste).performClick();
        assertEquals("127.0.0.1:9/clip", a.searchEditText.getText().toString());
        a.findViewById(R.id.btn_search_cancel).performClick();
        assertEquals("", a.searchEditText.getText().toString());

        // The keyboard's GO opens the URL (http:// added), or a Google search for other words.
        a.searchEditText.setText("127.0.0.1:9/clip");
        // The GO action is sent straight to the activity's editor listener, with no key event.
        a.onEditorAction(a.searchEditText, EditorInfo.IME_ACTION_GO, null);
        idle(1);
        assertEquals("http://127.0.0.1:9/clip", a.bookmarkFragment.window.url);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_content).getVisibility());
        a.searchEditText.setText("funny cats");
        a.onEditorAction(a.searchEditText, EditorInfo.IME_ACTION_GO, null);
        idle(1);
        // Words that are not a URL become the query of a Google search URL, appended as typed,
        // space included.
        assertEquals("https://google.com/search?q=funny cats", a.bookmarkFragment.window.url);
    }

    @Test
    public void blankAndNonUrlInputIsRejected() {
        MainActivity a = HomeScreen.start();
        ShadowToast.reset();
        search(a, "   ");
        // Blank input sets an error on the box itself as well as showing the toast.
        assertEquals("This field can not be blank", String.valueOf(a.searchEditText.getError()));
        assertEquals(a.getString(R.string.please_enter_some_url), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(a, "not a link");
        assertEquals(a.getString(R.string.please_enter_some_url), ShadowToast.getTextOfLatestToast());
        // Either no browser window exists yet or it has no URL, so nothing was opened.
        assertTrue(a.bookmarkFragment.window == null || a.bookmarkFragment.window.url == null);
    }

    /** startSearch's routes: Coming Soon sites, Instagram and other URLs in the browser, Vimeo through the extractor. */
    @Test
    public void searchRoutesBySite() {
        MainActivity a = HomeScreen.start();
        // Each local URL carries a site name in its path, which is enough for startSearch to pick
        // that site's route.
        for (String soon : new String[]{"http://127.0.0.1:9/tiktok/video/1", "http://127.0.0.1:9/threads/t/1",
                "http://127.0.0.1:9/twitter/status/1", "http://127.0.0.1:9/snapchat/spotlight/1"}) {
            ShadowToast.reset();
            search(a, soon);
            // The URL is the failure message, so a failing case names itself.
            assertEquals(soon, "Coming Soon...", ShadowToast.getTextOfLatestToast());
        }
        // None of those four sites opened a browser window.
        assertNull(a.bookmarkFragment.window);

        search(a, "127.0.0.1:9/watch?v=1");
        assertEquals("http://127.0.0.1:9/watch?v=1", a.bookmarkFragment.window.url);

        // Instagram: the page opens and is also asked of the links server, which arms the download button.
        byte[] video = new byte[3000];
        // 3000 zero bytes are served at the path that the page's video tag points to.
        LinksServer.serve("/instagram/v.mp4", video, "video/mp4");
        // The page path contains instagram.com, which selects the Instagram route.
        String page = LinksServer.serve("/instagram.com/p/1.html",
                "<title>Insta clip</title><video src='/instagram/v.mp4'></video>".getBytes(StandardCharsets.UTF_8), "text/html");
        search(a, page);
        // The fetch finishes off the main thread, so the test polls until the download dialog
        // exists; the result is checked just below with a message.
        waitFor(() -> a.bookmarkFragment.window.downloadDialog != null);
        assertEquals(page, a.bookmarkFragment.window.url);
        assertNotNull("Instagram fetch gives no download dialog", a.bookmarkFragment.window.downloadDialog);
        assertTrue(a.bookmarkFragment.window.downloadButton.isEnabled());
        // The loading overlay is hidden again once the fetch is done.
        assertEquals(View.GONE, a.loadingLayout.getVisibility());

        // Vimeo: the extractor asks the links server and the "video found" dialog opens.
        a.findViewById(R.id.btn_home).performClick();
        // A second page under a vimeo path reuses the same video source, so only the route
        // differs.
        String vimeo = LinksServer.serve("/vimeo/1.html",
                "<title>Vimeo clip</title><video src='/instagram/v.mp4'></video>".getBytes(StandardCharsets.UTF_8), "text/html");
        search(a, vimeo);
        // Waits until the latest dialog holds the video name view, which only the video-found
        // dialog has.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.videoFoundName) != null);
        Dialog found = ShadowDialog.getLatestDialog();
        assertNotNull("Vimeo search opens no video-found dialog", found);
        // The name shown comes from the page's title tag.
        assertEquals("Vimeo clip", ((TextView) found.findViewById(R.id.videoFoundName)).getText().toString());
    }
}
