/*
 * Renders a freshly loaded native ad into a FrameLayout in one of two layouts: a media layout with
 * a MediaView, or a compact one with an app icon. It first destroys the ad the shared
 * NativeAdLoader still holds and stores the new one there, so the loader owns one live ad at a
 * time. Each asset view is registered with the NativeAdView and then filled or hidden, depending
 * on whether the ad supplies that asset. Finally the ad is bound and the view replaces the
 * container's contents.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvotia.hdvideoplayer.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class SmallNativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final FrameLayout container;
    /**
     * True picks native_small_media, which shows the ad's MediaView and has no icon; false picks
     * native_small, which shows the icon and has no media view.
     */
    public final boolean isSmall;
    public final NativeAdLoader loader;

    public SmallNativeAdPopulator(NativeAdLoader nativeAdLoader, boolean isSmall, FrameLayout frameLayout) {
        this.loader = nativeAdLoader;
        this.isSmall = isSmall;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = this.loader;
        boolean isSmall = this.isSmall;
        FrameLayout frameLayout = this.container;
        // The previous ad is destroyed before the reference is replaced. Its view stays in the
        // container until removeAllViews at the end, so for the rest of this method the container
        // holds a view bound to a destroyed ad.
        NativeAd previousAd = nativeAdLoader.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        nativeAdLoader.nativeAd = nativeAd;
        LayoutInflater inflater = LayoutInflater.from(nativeAdLoader.context);
        NativeAdView nativeAdView;
        if (isSmall) {
            // Inflating with a null root drops the layout root's own layout_ attributes; the
            // container supplies its default layout params when the view is added.
            nativeAdView = (NativeAdView) inflater.inflate(R.layout.native_small_media, null);
            // Registering each asset view lets the NativeAdView track clicks on it. Every id must
            // exist in the layout, or the requireNonNull checks below throw NullPointerException.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            TextView textView = (TextView) nativeAdView.getHeadlineView();
            Objects.requireNonNull(textView);
            textView.setText(nativeAd.getHeadline());
            MediaView mediaView = nativeAdView.getMediaView();
            Objects.requireNonNull(mediaView);
            // An ad without media content makes requireNonNull throw here, so nothing reaches the
            // container, although the ad is already stored in the loader.
            MediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
            // A missing body is made INVISIBLE, not GONE, so it keeps its space and the views
            // around it do not shift.
            if (nativeAd.getBody() == null) {
                View bodyView = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView);
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // getStarRating returns a Double; e.g. 4.5 becomes 4.5f on the RatingBar, so ad_stars
            // must be a RatingBar or the cast throws ClassCastException.
            if (nativeAd.getStarRating() == null) {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // setNativeAd comes after all assets are registered and filled, as the Mobile Ads SDK
            // expects.
            nativeAdView.setNativeAd(nativeAd);
        } else {
            // The compact layout has no MediaView, so media content is never read on this path.
            nativeAdView = (NativeAdView) inflater.inflate(R.layout.native_small, null);
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            TextView textView = (TextView) nativeAdView.getHeadlineView();
            Objects.requireNonNull(textView);
            textView.setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                View bodyView = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView);
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getStarRating() == null) {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Unlike the other assets, a missing icon is GONE, so its space collapses and
            // neighbouring views move into it.
            if (nativeAd.getIcon() == null) {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // Same binding step as the media branch, done after the icon is set.
            nativeAdView.setNativeAd(nativeAd);
        }
        // Any earlier child, whose ad was destroyed above, is removed before the new view is
        // attached.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
