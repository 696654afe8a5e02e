/*
 * Back action of the help dialog. Hide, unlike dismiss, keeps the dialog so the help button can
 * show it again.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class HideHelpDialogClickListener implements View.OnClickListener {
    final SummaryDialogClickListener owner;
    private final Dialog dialog;

    HideHelpDialogClickListener(SummaryDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
    }
}
