/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid:
 * setup succeeds, the inventory owns nothing and a purchase flow ends in a failure result. Only a
 * test's own call to setPaid makes it answer paid for a product: a purchase of it then succeeds and
 * the inventory has it.
 */
package com.talmevan.billing;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {
    private static final Set<String> paid = new HashSet<String>();

    /** For tests only: the store answers paid (or unpaid again) for this product. */
    public static void setPaid(String sku, boolean isPaid) {
        if (isPaid) {
            paid.add(sku);
        } else {
            paid.remove(sku);
        }
    }

    public void startSetup(OnSetupFinishedListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful"));
    }

    public void queryInventory(OnInventoryQueriedListener listener) {
        listener.onInventoryQueried(new BillingResult(BillingResult.OK, "Inventory refreshed"), new Inventory(paid));
    }

    public void launchPurchaseFlow(String sku, OnPurchaseFinishedListener listener, String payload) {
        if (paid.contains(sku)) {
            listener.onPurchaseFinished(new BillingResult(BillingResult.OK, "Purchase successful"), new Purchase(sku, payload));
        } else {
            listener.onPurchaseFinished(new BillingResult(BillingResult.ERROR, "Payment not made"), null);
        }
    }
}
