/*
 * Inventory callback that sets the shared static PurchaseApp.isPremium from whether
 * "fullversion2015" is owned. It then closes the progress dialog, refreshes the screen and shows a
 * short toast.
 */
package com.talmevan;

import android.widget.Toast;
import com.talmevan.billing.BillingResult;
import com.talmevan.billing.Inventory;
import com.talmevan.billing.OnInventoryQueriedListener;

class PremiumCheckListener implements OnInventoryQueriedListener {
    final PurchaseApp app;

     PremiumCheckListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        // On failure the progress dialog is still closed, but isPremium keeps its previous value
        // and no toast is shown.
        if(result.isFailure()) {
            this.app.progressDialog.hide();
        } else {
            PurchaseApp.isPremium = inventory.hasPurchase("fullversion2015");
            this.app.progressDialog.hide();
            this.app.updateUi();
            Toast.makeText(this.app.getApplicationContext(), PurchaseApp.isPremium?R.string.custompremium:R.string.notpremium, 0).show();
        }
    }
}
