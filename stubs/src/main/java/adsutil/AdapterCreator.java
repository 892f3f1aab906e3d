// Stand-in for the Google Mobile Ads internal mediation adapter creator (adsutil.AdapterCreator).
package adsutil;

public final class AdapterCreator {
}
