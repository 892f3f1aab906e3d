/*
 * AdGateClickListener launches this action on clicks whose count is not a multiple of three. Its
 * performAction starts the file in the quality that SafeVideoInfoCallback stored.
 */
package app.video.download;

import android.app.Activity;

import com.jalvotia.hdvideoplayer.Api.Resp;

import app.actions.AdGatedAction;

import retrofit2.Response;

public class SafeBetweenAdsDownload extends AdGatedAction {
    public final SafeVideoInfoCallback owner;
    public final Response response;

    public SafeBetweenAdsDownload(SafeVideoInfoCallback owner, Activity activity, Response response) {
        super(activity);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void performAction() {
        // Only sd and hd match; for any other quality the tap starts nothing.
        if (owner.fragment.quality == "sd") {
            owner.fragment.startDownload(java.util.Objects.toString(((Resp) response.body()).getLinks().getSdSizeBytes(), null), "mp4", ((Resp) response.body()).getLinks().getSdUrl(), ((Resp) response.body()).getTitle());
        } else if (owner.fragment.quality == "hd") {
            owner.fragment.startDownload(java.util.Objects.toString(((Resp) response.body()).getLinks().getHdSizeBytes(), null), "mp4", ((Resp) response.body()).getLinks().getHdUrl(), ((Resp) response.body()).getTitle());
        }
    }
}
