/*
 * Billing setup callback that logs a failed setup and then asks billingHelper for the inventory
 * whether or not setup succeeded; the answer goes to the app's inventoryListener.
 */
package com.talmevan;

import android.util.Log;
import com.talmevan.billing.BillingResult;
import com.talmevan.billing.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener {
    final PurchaseApp app;

     SetupFinishedListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if(!result.isSuccess()) {
            Log.d("2569999", "Problem setting up In-app Billing: " + result);
            Log.d("fffffffffffffff", "gggggggggg");
        }

        this.app.billingHelper.queryInventory(this.app.inventoryListener);
    }
}
