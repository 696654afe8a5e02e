/*
 * Reads the static PurchaseApp.isPremium at click time, so the toast reflects the latest inventory
 * check or purchase.
 */
package com.talmevan;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the current premium state as a long toast.
 */
class PremiumToastClickListener implements View.OnClickListener {
    final PurchaseApp app;

     PremiumToastClickListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.app.getApplicationContext(), PurchaseApp.isPremium?R.string.custompremium:R.string.notpremium, Toast.LENGTH_LONG).show();
    }
}
