/*
 * Click handler that shows one dialog and then hides another, so a single tap moves the user from
 * the second dialog to the first.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class SwitchDialogClickListener implements View.OnClickListener {
    private final Dialog shownDialog;
    private final Dialog hiddenDialog;
    final MainActivity activity;

     SwitchDialogClickListener(MainActivity activity, Dialog shownDialog, Dialog hiddenDialog) {
        this.activity = activity;
        this.shownDialog = shownDialog;
        this.hiddenDialog = hiddenDialog;
    }

    @Override
    public void onClick(View view) {
        this.shownDialog.show();
        this.hiddenDialog.hide();
    }
}
