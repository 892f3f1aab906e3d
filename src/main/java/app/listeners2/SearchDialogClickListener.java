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
        EditText ed = this.urlField;
        Dialog di_1 = this.firstDialog;
        Dialog di_2 = this.secondDialog;

        Objects.requireNonNull(mainActivity); String myUrl = ed.getText().toString(); di_1.dismiss();
        if(myUrl.contains("twitter.com")){
            mainActivity.loadingDialog.show();  TwitterVideoFetcher Obj_Twitter = new TwitterVideoFetcher(mainActivity, mainActivity.searchEditText.getText().toString(), mainActivity.loadingDialog, mainActivity.searchEditText, "main", mainActivity);
            Obj_Twitter.fetch();
        } else {
            mainActivity.startSearch(); di_2.dismiss();
        }
    }

    public SearchDialogClickListener(MainActivity activity, EditText urlField, Dialog firstDialog, Dialog secondDialog) {
        this.activity = activity;
        this.urlField = urlField;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }
}
