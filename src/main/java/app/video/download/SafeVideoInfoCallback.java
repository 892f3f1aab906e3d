/*
 * Receives the video info from a Retrofit call. When the body has an HD or SD link, it builds the
 * full-screen download dialog on the fragment, fills in size and title, and wires the dialog's two
 * buttons. The download row goes to AdGateClickListener, which decides on an ad before
 * downloading; the close button goes to DialogClickListener action 0. It writes downloadDialog,
 * quality and the view fields on the shared VideoFragment. The later download classes read those
 * fields, so this callback must have run before any of them.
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

import app.runnables.ShowDialogRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Variant showing the dialog itself and catching any exception from the response so a malformed body
 * only shows a toast.
 */
public class SafeVideoInfoCallback implements Callback<Resp> {
    public final VideoFragment fragment;

    public SafeVideoInfoCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<Resp> call, final Response<Resp> response) {

        // A failed or empty response passes silently: no toast is shown and no dialog is built.
        if (response.isSuccessful() && response.body() != null) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Either link is enough. A null links object throws here, and the catch
                        // below turns that into the invalid-URL toast.
                        if (response.body().getLinks().getHdUrl() != null || response.body().getLinks().getSdUrl() != null) {
                            fragment.downloadDialog = new Dialog(fragment.context, android.R.style.Theme_Light);
                            fragment.downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            fragment.downloadDialog.setContentView(R.layout.dialogdownload);
                            // A second inflation; the views wired below belong to this copy, which
                            // replaces the earlier content.
                            View v = fragment.getLayoutInflater().inflate(R.layout.dialogdownload, null, false);
                            fragment.downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Log.d("chk_resp", "response is successfull" + response.body().getLinks().getHdUrl());

                            fragment.sizeView = v.findViewById(R.id.videoFoundSize);
                            fragment.nameView = v.findViewById(R.id.videoFoundName);
                            fragment.closeView = v.findViewById(R.id.foundVideosClose);
                            fragment.downloadLayout = v.findViewById(R.id.ll_download_vid);

                            // HD is preferred. With both URLs present, quality becomes hd and the
                            // HD size in MB is shown, and the later download uses the HD byte size
                            // and URL.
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
                                // The app name is only a display fallback; the download still
                                // receives the body's null title.
                                fragment.nameView.setText(fragment.getString(R.string.app_name));
                            }

                            // The listener keeps the response so a tap can download without a new
                            // request.
                            fragment.downloadLayout.setOnClickListener(new AdGateClickListener(this, response));

                            fragment.closeView.setOnClickListener(new DialogClickListener(this, 0));

                            fragment.downloadDialog.setContentView(v);
                            // ShowDialogRunnable with action 1 shows the dialog. Because
                            // runOnUiThread runs at once when already on the UI thread, the show
                            // may happen before setCancelable below.
                            fragment.requireActivity().runOnUiThread(new ShowDialogRunnable(this, 1));

                            fragment.downloadDialog.setCancelable(false);
                        } else {
                            Log.d("chk_resp", "response is null");
                            Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                        Log.d("chk_resp", "response is null");
                    }
                } catch (Exception e) {
                    // Any exception while building the dialog ends in the same toast as an invalid
                    // URL, with the exception logged.
                    Toast.makeText(fragment.context, R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                    Log.d("chk_resp", "onResponse: "+e);

            }
        }

    }
    @Override
    public void onFailure(Call<Resp> call, Throwable t) {
        // Transport or parsing failures reported by Retrofit show the same invalid-URL toast.
        Log.d("chk_resp", "response is failed" + t.getMessage());
        Toast.makeText(fragment.getContext(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
    }
}
