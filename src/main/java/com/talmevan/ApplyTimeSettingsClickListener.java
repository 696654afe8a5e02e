/*
 * Handles OK in the time settings dialog. It reads the checked time radio button and stores its
 * position as "alfaTime" in the activity's preferences editor, stores the music checkbox as
 * "music", and then hides the dialog. The activity fields timeCheckedId, rbTime1 to rbTime3 and
 * musicOn are written here for other listeners to read.
 */
package com.talmevan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;

 class ApplyTimeSettingsClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;
    private final Typeface typeface;

     ApplyTimeSettingsClickListener(MainActivity activity, AlertDialog dialog, Typeface typeface) {
        this.activity = activity;
        this.dialog = dialog;
        this.typeface = typeface;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onClick(View view) {
        // getCheckedRadioButtonId gives -1 when nothing is checked, so the typeface calls below
        // expect some time button to be checked.
        this.activity.timeCheckedId = this.activity.timeGroup.getCheckedRadioButtonId();
        this.activity.rbTime1 = (RadioButton)this.dialog.findViewById(this.activity.timeCheckedId);
        this.activity.rbTime2 = (RadioButton)this.dialog.findViewById(this.activity.timeCheckedId);
        this.activity.rbTime3 = (RadioButton)this.dialog.findViewById(this.activity.timeCheckedId);
        this.activity.rbTime1.setTypeface(this.typeface);
        this.activity.rbTime2.setTypeface(this.typeface);
        this.activity.rbTime3.setTypeface(this.typeface);
        // Maps the three button ids to 1, 2 and 3; any other id writes nothing, so the saved time
        // stays as it was.
        if(this.activity.timeCheckedId == R.id.rb_time1) {
            this.activity.editor.putInt("alfaTime", 1).apply();
        } else if(this.activity.timeCheckedId == R.id.rb_time2) {
            this.activity.editor.putInt("alfaTime", 2).apply();
        } else if(this.activity.timeCheckedId == R.id.rb_time3) {
            this.activity.editor.putInt("alfaTime", 3).apply();
        }

        // The stored "music" flag always mirrors the checkbox, and so does musicOn, which Cancel
        // puts back.
        if(this.activity.musicCheckBox.isChecked()) {
            this.activity.editor.putBoolean("music", true).apply();
        } else {
            this.activity.editor.putBoolean("music", false).apply();
        }
        this.activity.musicOn = this.activity.musicCheckBox.isChecked();

        // hide keeps the dialog object, so the same instance is reopened next time.
        this.dialog.hide();
    }
}
