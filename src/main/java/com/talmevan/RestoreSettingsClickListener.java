package com.talmevan;

import android.app.AlertDialog;
import android.view.View;

 /**
  * Cancels the settings dialog by putting back the check states from when it opened.
  */
 class RestoreSettingsClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

     RestoreSettingsClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // savedTimeCheckedId is the id saved in ShowSizedDialogClickListener. An unknown id leaves
        // the checks unchanged.
        if(this.activity.savedTimeCheckedId == R.id.rb_time1) {
            this.activity.rbTime1.setChecked(true);
        } else if(this.activity.savedTimeCheckedId == R.id.rb_time2) {
            this.activity.rbTime2.setChecked(true);
        } else if(this.activity.savedTimeCheckedId == R.id.rb_time3) {
            this.activity.rbTime3.setChecked(true);
        }

        // The checkbox is reset from musicOn, the flag as loaded or as OK last saved it.
        if(this.activity.musicOn) {
            this.activity.musicCheckBox.setChecked(true);
        } else {
            this.activity.musicCheckBox.setChecked(false);
        }

        this.dialog.hide();
    }
}
