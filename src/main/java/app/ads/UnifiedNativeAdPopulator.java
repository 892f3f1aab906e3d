/*
 * Renders a loaded native ad with every asset view into a FrameLayout, picking a light or dark
 * layout by the theme flag. Like SmallNativeAdPopulator, it destroys the ad the shared
 * NativeAdLoader holds and stores the new one there, so the loader keeps one live ad. Each asset
 * is shown when the ad supplies it and hidden otherwise. The ad is then bound to the view, and the
 * view is placed in the container.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvotia.hdvideoplayer.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class UnifiedNativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final FrameLayout container;
    /**
     * A boxed Boolean that is unboxed when the layout is chosen, so null throws
     * NullPointerException there.
     */
    public final Boolean isDarkTheme;
    public final NativeAdLoader loader;

    public UnifiedNativeAdPopulator(NativeAdLoader nativeAdLoader, Boolean isDarkTheme, FrameLayout frameLayout) {
        this.loader = nativeAdLoader;
        this.isDarkTheme = isDarkTheme;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = this.loader;
        Boolean isDarkTheme = this.isDarkTheme;
        FrameLayout frameLayout = this.container;
        // The old ad is destroyed before the new one is stored, whichever populator loaded it,
        // since both write the same loader field.
        NativeAd previousAd = nativeAdLoader.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        nativeAdLoader.nativeAd = nativeAd;
        // TRUE inflates unified_ad_dark_vertical_split and FALSE inflates unified_ad. With a null
        // root and attachToRoot false, the view joins the container only at the end.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(nativeAdLoader.context).inflate(!isDarkTheme.booleanValue() ? R.layout.unified_ad : R.layout.unified_ad_dark_vertical_split, null, false);
        // Every asset view is registered before setNativeAd. Each id must be present in both
        // layouts, or the requireNonNull checks below throw.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        TextView textView = (TextView) nativeAdView.getHeadlineView();
        Objects.requireNonNull(textView);
        textView.setText(nativeAd.getHeadline());
        MediaView mediaView = nativeAdView.getMediaView();
        Objects.requireNonNull(mediaView);
        // An ad with no media content throws here, after it has already replaced the loader's
        // previous ad.
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) nativeAdView.getBodyView()).setSelected(true);
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // A missing icon is GONE and gives up its space, while the other missing assets stay
        // INVISIBLE and keep theirs.
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            ImageView imageView = (ImageView) iconView;
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price, store and advertiser are each shown only when the ad provides that text.
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binding comes after every asset view is filled, as the Mobile Ads SDK expects for
        // impression and click tracking.
        nativeAdView.setNativeAd(nativeAd);
        // The container is cleared first, so only the newest ad's view is shown.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
