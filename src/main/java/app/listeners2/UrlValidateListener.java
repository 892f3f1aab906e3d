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
    public final String platformName;
    public final Dialog validDialog; // Dialog for handling valid sites
    public final Dialog invalidDialog;    // Dialog for handling invalid sites
    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        EditText ed = this.urlField;
        String tv = this.platformName;
        Dialog di_1 = this.validDialog;
        Dialog di_2 = this.invalidDialog;

        Objects.requireNonNull(mainActivity); String myUrl = ed.getText().toString(); // Read the value inside EditText
        if (!ed.getText().toString().equals("")) {

            mainActivity.searchEditText.setText(myUrl);

            if (tv.contains("Daily")) {
                if (myUrl.contains("dailymotion") || myUrl.contains("dai.ly")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            } else if (tv.contains("Facebook")) {

                if (myUrl.contains("facebook.com") || myUrl.contains("facebook") || myUrl.contains("rb.gy") || myUrl.contains("fb.watch")) {
                    Log.d("fbvalid", "dialog_search: if ");
                    mainActivity.startSearch();
                    di_1.dismiss();
                } else {
                    di_2.show();
                    Log.d("fbvalid", "dialog_search: else ");
                }
            }
            else if (tv.contains("Instagram")) {
                if (myUrl.contains("Instagram") || myUrl.contains("instagram.com")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Threads")) {
                if (myUrl.contains("threads") || myUrl.contains("thread")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Twitter")) {
                if (myUrl.contains("twitter.com")) {
                    mainActivity.loadingDialog.show(); TwitterVideoFetcher Obj_Twitter = new TwitterVideoFetcher(mainActivity, mainActivity.searchEditText.getText().toString(), mainActivity.loadingDialog, mainActivity.searchEditText, "main", mainActivity);
                    Obj_Twitter.fetch();
                }
                else{
                    di_2.show();
                }
            }
            else if (tv.contains("IMDb")) {
                if (myUrl.contains("imdb")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Likee")) {
                if (myUrl.contains("likee")) {
                    Log.d("fbvalid", "likee: if ");
                    mainActivity.startSearch();
                    di_1.dismiss();
                } else {
                    di_2.show();
                    Log.d("fbvalid", "likee: else ");
                }
            }
            else if (tv.contains("Ted")) {
                if (myUrl.contains("ted.com")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Tiktok")) {
                if (myUrl.contains("tiktok.com")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Tumblr")) {
                if (myUrl.contains("tumblr.com")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Veoh")) {
                if (myUrl.contains("veoh.com")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else if (tv.contains("Buzz Video")) {
                if (myUrl.contains("buzzvideo")) {
                    mainActivity.startSearch(); di_1.dismiss();
                } else {
                    di_2.show();
                }
            }
            else {
                di_2.show();
            }
        } else {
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
