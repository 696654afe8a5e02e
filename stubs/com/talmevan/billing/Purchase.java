/*
 * Stand-in for the app store's billing service (not rebuilt here): one bought product, with the
 * payload that the buying screen handed to the purchase flow.
 */
package com.talmevan.billing;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
