// Stand-in for the Google Mobile Ads internal native ad options parcel that the code builds as h8.bu
// (version, return image URLs, image orientation, multiple images, AdChoices placement, video options,
// custom mute, media aspect ratio).
package h8;

public final class bu {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio;
    public final boolean returnUrlsForImageAssets, requestMultipleImages, customMuteThisAd;
    public final Object videoOptions;

    public bu(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
