/*
 * Click handler that finishes the purchase screen, which returns the user to the activity below
 * it.
 */
package com.talmevan;

import android.view.View;

 class FinishOnClickListener implements View.OnClickListener {
    final PurchaseApp app;

     FinishOnClickListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        this.app.finish();
    }
}
