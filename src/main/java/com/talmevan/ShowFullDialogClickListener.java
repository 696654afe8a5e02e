/*
 * Click handler that shows the given full-version dialog; hiding it elsewhere keeps the instance,
 * so each click reuses it.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

 class ShowFullDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

     ShowFullDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.show();
    }
}
