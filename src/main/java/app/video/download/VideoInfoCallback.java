/*
 * Handles the video info reply with no exception handling. When the body has an SD or HD link, it
 * builds the download dialog on the shared VideoFragment and shows size and title. It hooks the
 * download row to VideoClickListener action 0 and the close button to ShareSiteClick action 2,
 * then posts DeferredTransactionTask action 1 to the UI thread. Failures, empty bodies and bodies
 * without links each show the invalid-URL toast. The later download actions read the quality and
 * view fields written here.
 */
package app.video.download;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.Api.Resp;
import com.jalvotia.hdvideoplayer.R;

import app.callbacks.DeferredTransactionTask;
import app.listeners2.ShareSiteClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoInfoCallback implements Callback<Resp> {
    public final VideoFragment fragment;

    public VideoInfoCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<Resp> call, final Response<Resp> response) {

        if (response.isSuccessful() && response.body() != null) {
            // A null links object is not caught in this class, so it throws out of onResponse.
            if (response.body().getLinks().getSdUrl()!=null || response.body().getLinks().getHdUrl()!=null) {
                fragment.downloadDialog = new Dialog(fragment.context, android.R.style.Theme_Light);
                fragment.downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fragment.downloadDialog.setContentView(R.layout.dialogdownload);
                // A second inflation of the same layout; the views wired below come from this
                // copy, which replaces the content set above.
                View v = fragment.getLayoutInflater().inflate(R.layout.dialogdownload, null, false);
                // With a transparent window background, only the layout's own drawing shows over
                // the Theme_Light dialog.
                fragment.downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Log.d("chk_resp", "response is successfull" + response.body().getLinks().getHdUrl());

                fragment.sizeView = v.findViewById(R.id.videoFoundSize);
                fragment.nameView = v.findViewById(R.id.videoFoundName);
                fragment.closeView = v.findViewById(R.id.foundVideosClose);
                fragment.downloadLayout = v.findViewById(R.id.ll_download_vid);

                // HD is checked first, so a response with both links downloads in HD. The MB size
                // shown here matches the quality whose byte size later goes to startDownload.
                if (response.body().getLinks().getHdUrl() != null) {
                    fragment.quality = "hd";
                    fragment.sizeView.setText(response.body().getLinks().getHdSizeMbs());
                } else if (response.body().getLinks().getSdUrl() != null) {
                    fragment.quality = "sd";
                    fragment.sizeView.setText(response.body().getLinks().getSdSizeMbs());
                }

                if (response.body().getTitle() != null) {
                    fragment.nameView.setText(response.body().getTitle());
                } else {
                    fragment.nameView.setText(fragment.getString(R.string.app_name));
                }

                // The stored response lets the listener start the download without another
                // request.
                fragment.downloadLayout.setOnClickListener(new VideoClickListener(this, response, 0));

                fragment.closeView.setOnClickListener(new ShareSiteClick(this, 2));

                fragment.downloadDialog.setContentView(v);
                // The posted task shows the dialog, and cancelability is switched off only after
                // the post.
                fragment.requireActivity().runOnUiThread(new DeferredTransactionTask(this, 1));

                fragment.downloadDialog.setCancelable(false);
            }
            else {
                // A successful body without any URL is treated the same as a failed request.
                Log.d("chk_resp", "response is null");
                Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
            Log.d("chk_resp", "response is null");
        }

    }

    @Override
    public void onFailure(Call<Resp> call, Throwable t) {
        // Retrofit failures get the same toast as a bad URL, with the throwable's message logged.
        Log.d("chk_resp", "response is failed" + t.getMessage());
        Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
    }
}
