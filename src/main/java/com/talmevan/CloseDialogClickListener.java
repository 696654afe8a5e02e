/*
 * Click handler that hides the given dialog; hide keeps the dialog object, so the same instance
 * can be shown again later.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

 class CloseDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MainActivity activity;

     CloseDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.hide();
    }
}
