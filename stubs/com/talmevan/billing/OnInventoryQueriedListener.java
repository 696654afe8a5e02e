/*
 * Stand-in for the app store's billing service (not rebuilt here): told when the inventory query has finished.
 */
package com.talmevan.billing;

public interface OnInventoryQueriedListener {
    void onInventoryQueried(BillingResult result, Inventory inventory);
}
