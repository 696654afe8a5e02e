/*
 * Stand-in for the app store's billing service (not rebuilt here): told when billing setup has finished.
 */
package com.talmevan.billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
