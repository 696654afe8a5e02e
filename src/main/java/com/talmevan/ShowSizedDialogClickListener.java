/*
 * Click handler that opens the time settings dialog at a fixed size and records the currently
 * checked time button for RestoreSettingsClickListener to put back.
 */
package com.talmevan;

import android.app.AlertDialog;
import android.view.View;

class ShowSizedDialogClickListener implements View.OnClickListener {
    private final int width;
    private final int height;
    final MainActivity activity;
    private final AlertDialog dialog;

    ShowSizedDialogClickListener(MainActivity activity, AlertDialog dialog, int width, int height) {
        this.activity = activity;
        this.dialog = dialog;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View view) {
        this.dialog.show();
        this.activity.savedTimeCheckedId = this.activity.timeGroup.getCheckedRadioButtonId();
        // Back and outside touches can't close the dialog, and the size is set after show so it
        // applies to the shown window.
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setLayout(this.width, this.height);
    }
}
