// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError).
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    /**
     * Drops code, domain.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
