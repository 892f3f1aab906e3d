/*
 * Drives MainActivity's home screen, started through HomeScreen, and checks the site cards: nine
 * cards that open a site dialog titled with their site, two that only show a coming-soon toast,
 * the dialog's paste and open-app buttons, and the routing of its search button. openCard is the
 * step every test shares. It compares the latest dialog before and after a click, so an older
 * dialog or an ad's dialog is never mistaken for the new site dialog. After a search moves the
 * screen to the browser, btn_home is clicked before the next card is opened.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;

import org.junit.Test;
import testsupport.HomeScreen;
import static testsupport.HomeScreen.idle;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The site cards on the home screen, their site dialog and its URL check. */
@RunWith(RobolectricTestRunner.class)
public class SiteCardsTest {

    /** Clicks a card and returns the site dialog it opened (after any ad shown in front of it). */
    static Dialog openCard(MainActivity a, int cardId) {
        // ShadowDialog keeps returning the last dialog created even after it closes, so the dialog
        // from before the click is kept for comparison; if the click opens nothing, the same
        // object comes back and openCard returns null.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(cardId).performClick();
        // Lets the work the click posted run first, so any ad in front has come and gone and the
        // site dialog exists before the latest dialog is read.
        idle(4);
        Dialog d = ShadowDialog.getLatestDialog();
        // Null covers three cases: no new dialog, no dialog at all, or a new dialog without the
        // site title view (such as an ad's loading dialog). The caller's assertNotNull then fails
        // with the card's name.
        if (d == before || d == null || d.findViewById(R.id.tv_tittle_site) == null) {
            return null;
        }
        return d;
    }

    @Test
    public void eachCardOpensItsSiteDialogOrToast() {
        MainActivity a = HomeScreen.start();
        // cards and names are parallel arrays: entry i of names is the expected title of card i.
        // They must keep the same order, and names must be at least as long as cards, or names[i]
        // throws.
        int[] cards = {R.id.cv_dailymotion, R.id.cv_facebook, R.id.cv_instagram, R.id.cv_threads, R.id.cv_likee,
                R.id.cv_veoh, R.id.cv_lmdb, R.id.cv_tumbler, R.id.cv_buzz_video};
        String[] names = {"Dailymotion", "Facebook", "Instagram", "Threads", "Likee", "Veoh", "IMDb", "Tumblr", "Buzz Video"};
        for (int i = 0; i < cards.length; i++) {
            Dialog d = openCard(a, cards[i]);
            assertNotNull(names[i] + " card opens no site dialog", d);
            assertTrue(names[i], d.isShowing());
            assertEquals(names[i], ((TextView) d.findViewById(R.id.tv_tittle_site)).getText().toString());
            // Both the subtitle and the title come from the same names entry, so a card wired to
            // another site's dialog fails on both checks.
            assertEquals("Copy URL from the " + names[i] + ".",
                    ((TextView) d.findViewById(R.id.sub_category_first_text)).getText().toString());
            // Back closes it.
            d.findViewById(R.id.search_dialog_backbtn).performClick();
            // Each dialog is closed before the next card is clicked, so only one site dialog is up
            // at a time.
            assertFalse(names[i], d.isShowing());
        }
        for (int card : new int[]{R.id.cv_twitter, R.id.cv_tiktok}) {
            // The toast is reset before each click, so the latest toast can only come from this
            // card and not from the one before.
            ShadowToast.reset();
            a.findViewById(card).performClick();
            idle(4);
            assertEquals(a.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void siteDialogPastesAndOpensTheSite() {
        MainActivity a = HomeScreen.start();
        Dialog d = openCard(a, R.id.cv_dailymotion);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before paste, because the paste button copies the primary clip
        // into the dialog's search bar.
        cm.setPrimaryClip(ClipData.newPlainText("u", "http://127.0.0.1:9/dailymotion/video/x1"));
        d.findViewById(R.id.btnpaste_dialog).performClick();
        assertEquals("http://127.0.0.1:9/dailymotion/video/x1",
                ((EditText) d.findViewById(R.id.et_search_bar_dialog)).getText().toString());
        // The open-app icon asks first, then opens the site's app or page.
        d.findViewById(R.id.dialog_goto_platform).performClick();
        idle(1);
        // After the open-app icon, the latest dialog is the confirmation; its btn_open is what
        // starts the activity.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask.findViewById(R.id.btn_open));
        ask.findViewById(R.id.btn_open).performClick();
        idle(1);
        // getNextStartedActivity removes the intent it returns, so this is the first activity
        // started since the test began.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(started);
        // Either a data URI or a target package naming the site passes, since the site may be
        // opened in its app or as a page. The message is the whole intent, so a failure shows what
        // was started.
        assertTrue(String.valueOf(started), String.valueOf(started.getData()).contains("dailymotion")
                || String.valueOf(started.getPackage()).contains("dailymotion"));
    }

    /** The URL check of each site dialog: a matching URL searches, another site's URL asks first. */
    @Test
    public void urlCheckRoutesMatchingAndWrongUrls() {
        MainActivity a = HomeScreen.start();
        // Each row holds the expected name, a URL whose path contains that site's keyword, and the
        // card id as a string, which is parsed back with Integer.parseInt when the card is opened.
        String[][] match = {
                {"Dailymotion", "http://127.0.0.1:9/dailymotion/video/x1", String.valueOf(R.id.cv_dailymotion)},
                {"Tumblr", "http://127.0.0.1:9/tumblr.com/post/1", String.valueOf(R.id.cv_tumbler)},
                {"Veoh", "http://127.0.0.1:9/veoh.com/watch/v1", String.valueOf(R.id.cv_veoh)},
                {"IMDb", "http://127.0.0.1:9/imdb/video/vi1", String.valueOf(R.id.cv_lmdb)},
        };
        for (String[] m : match) {
            Dialog d = openCard(a, Integer.parseInt(m[2]));
            ((EditText) d.findViewById(R.id.et_search_bar_dialog)).setText(m[1]);
            d.findViewById(R.id.btnsearch_dialog).performClick();
            idle(2);
            assertFalse(m[0] + ": a matching URL closes the site dialog", d.isShowing());
            // A matching URL is copied into MainActivity's search field and loaded in the browser
            // window.
            assertEquals(m[0], m[1], a.searchEditText.getText().toString());
            // The search opened the browser window on it.
            assertEquals(m[0], m[1], a.bookmarkFragment.window.url);
            // Going back home puts the cards on screen again for the next row.
            a.findViewById(R.id.btn_home).performClick();
            idle(1);
        }

        // Another site's URL: the wrong-URL dialog; No keeps the site dialog, Proceed searches.
        Dialog d = openCard(a, R.id.cv_dailymotion);
        ((EditText) d.findViewById(R.id.et_search_bar_dialog)).setText("http://127.0.0.1:9/veoh.com/watch/v2");
        d.findViewById(R.id.btnsearch_dialog).performClick();
        idle(1);
        // Veoh's URL in the Dailymotion dialog opens the wrong-URL dialog, whose text names the
        // dialog's own site.
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(wrong.isShowing());
        assertTrue(((TextView) wrong.findViewById(R.id.tv_sub_alert_url)).getText().toString().contains("Dailymotion"));
        wrong.findViewById(R.id.btn_no_alert_url).performClick();
        // No closes only the alert; the site dialog stays up with its text.
        assertFalse(wrong.isShowing());
        assertTrue(d.isShowing());
        d.findViewById(R.id.btnsearch_dialog).performClick();
        idle(1);
        // A second search shows the same alert object again, so it is reused rather than built
        // anew.
        assertTrue(wrong.isShowing());
        wrong.findViewById(R.id.btn_proceed).performClick();
        idle(2);
        // Proceed closes both dialogs and loads the other site's URL anyway.
        assertFalse(wrong.isShowing());
        assertFalse(d.isShowing());
        assertEquals("http://127.0.0.1:9/veoh.com/watch/v2", a.bookmarkFragment.window.url);

        // Empty input: nothing searched, a toast.
        a.findViewById(R.id.btn_home).performClick();
        // A fresh Veoh dialog starts with an empty search bar; no text is set, so the search runs
        // on empty input.
        d = openCard(a, R.id.cv_veoh);
        ShadowToast.reset();
        d.findViewById(R.id.btnsearch_dialog).performClick();
        assertTrue(d.isShowing());
        assertEquals("Please enter some URL!", ShadowToast.getTextOfLatestToast());
        // The search button stays visible because an empty search changes nothing but shows the
        // toast.
        assertEquals(View.VISIBLE, d.findViewById(R.id.btnsearch_dialog).getVisibility());
    }
}
