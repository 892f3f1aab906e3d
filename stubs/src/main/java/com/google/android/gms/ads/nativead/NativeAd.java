// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd): a blank
// placeholder ad with a headline, no body/call to action/icon, and empty media content.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final MediaContent mediaContent = new MediaContent() {
    };

    /**
     * Fixed text for every ad; the SDK returns the loaded ad's own headline and may fill the
     * fields below.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }
}
