/*
 * Stand-in for the app store's billing service (not rebuilt here): told when a purchase flow has ended; purchase is null when it failed.
 */
package com.talmevan.billing;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
