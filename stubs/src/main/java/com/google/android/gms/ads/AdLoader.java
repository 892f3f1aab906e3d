// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads.AdLoader): a native load succeeds on
// the main looper with a blank NativeAd. Builder.b is the SDK-internal builder delegate the code reaches
// into to set native ad options (h8.bu).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import h8.bu;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /**
     * Ignores the request and never calls onAdFailedToLoad, unlike the SDK when no ad loads.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd());
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** The SDK-internal delegate of AdLoader.Builder. */
    public interface BuilderDelegate {
        void R0(bu nativeAdOptions) throws android.os.RemoteException;
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;
        bu nativeAdOptions;
        public final BuilderDelegate b = new BuilderDelegate() {
            @Override
            public void R0(bu options) {
                nativeAdOptions = options;
            }
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
