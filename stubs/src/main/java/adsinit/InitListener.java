// Stand-in for the Google Mobile Ads internal initialisation listener (adsinit.InitListener) that the
// settings manager calls when the SDK has started.
package adsinit;

public final class InitListener {
    public final MobileAdsManager manager;

    public InitListener(MobileAdsManager manager) {
        this.manager = manager;
    }
}
