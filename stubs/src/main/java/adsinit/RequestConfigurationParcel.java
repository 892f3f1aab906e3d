// Stand-in for the Google Mobile Ads internal parcel (adsinit.RequestConfigurationParcel) of a
// RequestConfiguration.
package adsinit;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
