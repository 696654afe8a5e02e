package com.talmevan;

import android.app.AlertDialog;
import android.view.View;

/**
 * Hides the dialog on click; hide() keeps it for showing again.
 */
class DismissAlertClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    DismissAlertClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.hide();
    }
}
