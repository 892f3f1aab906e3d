/*
 * Click handler that checks a pasted URL against the selected platform before searching. It copies
 * the text into MainActivity's search field, then picks a branch by substring of platformName and
 * tests the URL for matching substrings. A match runs startSearch and closes the site dialog,
 * while a Twitter match goes to TwitterVideoFetcher instead. A miss or an unknown platform shows
 * the wrong-URL dialog, and empty input only shows a toast.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.activities.MainActivity;
import app.twitter.TwitterVideoFetcher;

import java.util.Objects;

public final class UrlValidateListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText urlField;
    /**
     * Matched with contains in a fixed order, so the first listed name found inside this string
     * picks the branch. Case matters, so "Tiktok" must be spelled exactly that way.
     */
    public final String platformName;
    public final Dialog validDialog; // Dialog for handling valid sites
    public final Dialog invalidDialog;    // Dialog for handling invalid sites
    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        EditText urlInput = this.urlField;
        String siteName = this.platformName;
        Dialog siteDialog = this.validDialog;
        Dialog wrongUrlDialog = this.invalidDialog;

        Objects.requireNonNull(mainActivity); String myUrl = urlInput.getText().toString(); // Read the value inside EditText
        // Only exactly empty text gets the toast. Whitespace is not trimmed, so it goes on to the
        // platform checks, fails every match and shows the wrong-URL dialog.
        if (!urlInput.getText().toString().equals("")) {

            // The search field is filled before validation, so it holds the text even when the URL
            // is rejected; the Twitter fetch below reads its input from this field.
            mainActivity.searchEditText.setText(myUrl);

            // Example: for a platform containing "Daily", a URL containing "dai.ly" passes, while
            // the same URL under any other platform name is rejected.
            if (siteName.contains("Daily")) {
                if (myUrl.contains("dailymotion") || myUrl.contains("dai.ly")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            } else if (siteName.contains("Facebook")) {

                // Any URL containing the word "facebook" passes, as do URLs containing rb.gy or
                // fb.watch; every check is case-sensitive.
                if (myUrl.contains("facebook.com") || myUrl.contains("facebook") || myUrl.contains("rb.gy") || myUrl.contains("fb.watch")) {
                    Log.d("fbvalid", "dialog_search: if ");
                    mainActivity.startSearch();
                    siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                    Log.d("fbvalid", "dialog_search: else ");
                }
            }
            else if (siteName.contains("Instagram")) {
                if (myUrl.contains("Instagram") || myUrl.contains("instagram.com")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Threads")) {
                // Containing "thread" is enough, so any URL with that word passes, including one
                // with "threads".
                if (myUrl.contains("threads") || myUrl.contains("thread")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Twitter")) {
                // Unlike the other platforms, this branch calls neither startSearch nor dismiss on
                // the site dialog. It shows the loading dialog and passes the search-field text to
                // TwitterVideoFetcher.
                if (myUrl.contains("twitter.com")) {
                    mainActivity.loadingDialog.show(); TwitterVideoFetcher twitterFetcher = new TwitterVideoFetcher(mainActivity, mainActivity.searchEditText.getText().toString(), mainActivity.loadingDialog, mainActivity.searchEditText, "main", mainActivity);
                    twitterFetcher.fetch();
                }
                else{
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("IMDb")) {
                if (myUrl.contains("imdb")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Likee")) {
                if (myUrl.contains("likee")) {
                    Log.d("fbvalid", "likee: if ");
                    mainActivity.startSearch();
                    siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                    Log.d("fbvalid", "likee: else ");
                }
            }
            else if (siteName.contains("Ted")) {
                if (myUrl.contains("ted.com")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Tiktok")) {
                if (myUrl.contains("tiktok.com")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Tumblr")) {
                if (myUrl.contains("tumblr.com")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Veoh")) {
                if (myUrl.contains("veoh.com")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else if (siteName.contains("Buzz Video")) {
                if (myUrl.contains("buzzvideo")) {
                    mainActivity.startSearch(); siteDialog.dismiss();
                } else {
                    wrongUrlDialog.show();
                }
            }
            else {
                // A platformName that contains none of the names above is rejected, even when the
                // URL itself would match a platform.
                wrongUrlDialog.show();
            }
        } else {
            // Nothing is dismissed here, so the user can enter a URL and press again.
            Toast.makeText(mainActivity, "Please enter some URL!", Toast.LENGTH_SHORT).show();
        }
    }

    public UrlValidateListener(MainActivity activity, EditText urlField, String platformName, Dialog validDialog, Dialog invalidDialog) {
        this.activity = activity;
        this.urlField = urlField;
        this.platformName = platformName;
        this.validDialog = validDialog;
        this.invalidDialog = invalidDialog;
    }
}
