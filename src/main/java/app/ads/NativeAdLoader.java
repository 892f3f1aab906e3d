/*
 * Builds an AdLoader for one native ad unit and passes each loaded ad to a SmallNativeAdPopulator,
 * which renders it into the given parent. The latest ad is kept in nativeAd so the next one can
 * destroy it.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import h8.bu;
import h8.qa0;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader  {
    public Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public NativeAd nativeAd;

    public void loadNativeAd(String idNative, FrameLayout parent, boolean isSmall) {
        AdLoader.Builder builder = new AdLoader.Builder(context, idNative);
        builder.forNativeAd(new SmallNativeAdPopulator(this, isSmall, parent));
        builder.build();
        // If applying these options throws RemoteException, it is only logged and the load below
        // still runs.
        try {
            builder.b.R0(new bu(4, false, -1, false, 1, null, true, 0));
        } catch (RemoteException e) {
            qa0.h("Failed to specify native ad options", e);
        }
        builder.withAdListener(new AdListenerStub(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
