/*
 * Click handler that swaps dialogs: it shows the first given dialog and then hides the second.
 * Because show comes first, passing the same dialog twice leaves it hidden.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class ShowAndHideDialogClickListener implements View.OnClickListener {
    private final Dialog shownDialog;
    private final Dialog hiddenDialog;
    final MainActivity activity;

     ShowAndHideDialogClickListener(MainActivity activity, Dialog shownDialog, Dialog hiddenDialog) {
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
