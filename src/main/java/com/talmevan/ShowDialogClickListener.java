/*
 * Click handler that shows the given dialog; a dialog closed elsewhere with hide reappears with
 * its views as they were.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MainActivity activity;

    ShowDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.show();
    }
}
