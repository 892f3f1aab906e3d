/*
 * Click handler that reads the URL typed into urlField and closes the first dialog. It then either
 * starts a Twitter fetch or runs the activity's normal search.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.jalvotia.hdvideoplayer.activities.MainActivity;
import app.twitter.TwitterVideoFetcher;

import java.util.Objects;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText urlField;
    public final Dialog firstDialog;
    public final Dialog secondDialog;
    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        EditText urlInput = this.urlField;
        Dialog wrongUrlDialog = this.firstDialog;
        Dialog siteDialog = this.secondDialog;

        Objects.requireNonNull(mainActivity); String myUrl = urlInput.getText().toString(); wrongUrlDialog.dismiss();
        // A plain substring match decides the branch. Text containing the Twitter domain shows the
        // loading dialog and passes the activity's current search-field text to
        // TwitterVideoFetcher, leaving the second dialog open.
        if(myUrl.contains("twitter.com")){
            mainActivity.loadingDialog.show();  TwitterVideoFetcher twitterFetcher = new TwitterVideoFetcher(mainActivity, mainActivity.searchEditText.getText().toString(), mainActivity.loadingDialog, mainActivity.searchEditText, "main", mainActivity);
            twitterFetcher.fetch();
        } else {
            // Any other text runs startSearch and then closes the second dialog as well.
            mainActivity.startSearch(); siteDialog.dismiss();
        }
    }

    public SearchDialogClickListener(MainActivity activity, EditText urlField, Dialog firstDialog, Dialog secondDialog) {
        this.activity = activity;
        this.urlField = urlField;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }
}
