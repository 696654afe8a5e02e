package com.talmevan;

import android.app.Dialog;
import android.view.View;

/**
 * Hides the dialog on click, so it can be shown again later.
 */
class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MainActivity activity;

    DismissDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.hide();
    }
}
