/*
 * Purchase callback. A failed purchase only ends the loading state, and one that fails
 * verifyPurchase also shows an error. A verified "fullversion2015" purchase sets the static
 * isPremium, shows a short toast, refreshes the screen and ends loading.
 */
package com.talmevan;

import android.widget.Toast;
import com.talmevan.billing.BillingResult;
import com.talmevan.billing.OnPurchaseFinishedListener;
import com.talmevan.billing.Purchase;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final PurchaseApp app;

     PurchaseFinishedListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if(result.isFailure()) {
            this.app.setLoading(false);
        } else if(!this.app.verifyPurchase(purchase)) {
            this.app.showError("Error purchasing. Authenticity verification failed.");
            this.app.setLoading(false);
        } else if(purchase.getSku().equals("fullversion2015")) {
            PurchaseApp.isPremium = true;
            Toast.makeText(this.app.getApplicationContext(), PurchaseApp.isPremium?R.string.custompremium:R.string.notpremium, 0).show();
            this.app.updateUi();
            this.app.setLoading(false);
        }

    }
}
