/*
 * Click handler that only hides the given alert dialog and writes no settings, so nothing chosen
 * in it is stored.
 */
package com.talmevan;

import android.app.AlertDialog;
import android.view.View;

 class CancelAlertClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

     CancelAlertClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.hide();
    }
}
