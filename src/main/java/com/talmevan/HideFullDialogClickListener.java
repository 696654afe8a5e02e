package com.talmevan;

import android.app.Dialog;
import android.view.View;

 /**
  * Hides the given dialog on click, keeping it for later reuse.
  */
 class HideFullDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

     HideFullDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.hide();
    }
}
