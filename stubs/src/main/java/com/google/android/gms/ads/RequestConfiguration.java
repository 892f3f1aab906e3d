// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads.RequestConfiguration); the
// code reads its child-directed (a) and under-age (b) tags by their internal names, -1 = unset.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public final int a = -1;
    public final int b = -1;
}
