// Stand-in for Google Mobile Ads' VideoController (com.google.android.gms.ads.VideoController).
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
