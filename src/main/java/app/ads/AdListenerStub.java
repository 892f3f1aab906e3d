/*
 * An AdListener overriding nothing, so ad events get AdListener's default handling.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class AdListenerStub extends AdListener {
    public AdListenerStub(NativeAdLoader nativeAdLoader) {
    }
}
