/*
 * Forwards each click on its view to the purchase screen's buyFullVersion, which starts the
 * purchase flow.
 */
package com.talmevan;

import android.view.View;

 /**
  * Buys the full version on click.
  */
 class PurchaseClickListener implements View.OnClickListener {
    final PurchaseApp app;

     PurchaseClickListener(PurchaseApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        this.app.buyFullVersion();
    }
}
