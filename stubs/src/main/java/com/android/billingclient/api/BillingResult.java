// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

/**
 * Only the response code is kept; getDebugMessage always gives an empty message and the builder
 * has no setDebugMessage, unlike Play Billing's.
 */
public final class BillingResult {
    private int responseCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return "";
    }

    public static class Builder {
        private int responseCode;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            return result;
        }
    }
}
