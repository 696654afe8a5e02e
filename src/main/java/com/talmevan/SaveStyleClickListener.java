/*
 * Click handler for the style dialog's confirm button. It marks a game as started, stores the
 * chosen style with fresh counters in preferences, reloads the activity's fields from preferences
 * and copies those fields into actionIntent as extras. The game screen is started next, unless a
 * non-pro user is past the free limit; in that case the score dialog is hidden and the confirm
 * dialog is shown instead. The style dialog is hidden last in every case.
 */
package com.talmevan;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

class SaveStyleClickListener implements View.OnClickListener {
    private final AlertDialog confirmDialog;
    private final View view;
    private final AlertDialog styleDialog;
    final MainActivity activity;

    SaveStyleClickListener(MainActivity activity, View view, AlertDialog confirmDialog, AlertDialog styleDialog) {
        this.activity = activity;
        this.view = view;
        this.confirmDialog = confirmDialog;
        this.styleDialog = styleDialog;
    }

    @Override
    public void onClick(View clickedView) {
        this.activity.editor.putBoolean("gc", true).apply();
        this.activity.gameStarted = true;
        // styleCheckedId is -1 when nothing is checked.
        this.activity.styleCheckedId = this.activity.styleGroup.getCheckedRadioButtonId();
        this.activity.style1Radio = (RadioButton)this.view.findViewById(this.activity.styleCheckedId);
        this.activity.style2Radio = (RadioButton)this.view.findViewById(this.activity.styleCheckedId);
        // Both styles reset the same keys ("process" 1, "item" 3, "neg" 2, the rest 0) and differ
        // only in "setStyle". With no button checked, only "gc" is written.
        if(this.activity.styleCheckedId == R.id.rb_style1) {
            this.activity.editor.putInt("setStyle", 1).apply();
            this.activity.editor.putInt("process", 1).apply();
            this.activity.editor.putInt("item", 3).apply();
            this.activity.editor.putInt("neg", 2).apply();
            this.activity.editor.putInt("pos", 0).apply();
            this.activity.editor.putInt("defPos", 0).apply();
            this.activity.editor.putInt("defNeg", 0).apply();
            this.activity.editor.putInt("defIns", 0).apply();
        } else if(this.activity.styleCheckedId == R.id.rb_style2) {
            this.activity.editor.putInt("setStyle", 2).apply();
            this.activity.editor.putInt("process", 1).apply();
            this.activity.editor.putInt("item", 3).apply();
            this.activity.editor.putInt("neg", 2).apply();
            this.activity.editor.putInt("pos", 0).apply();
            this.activity.editor.putInt("defPos", 0).apply();
            this.activity.editor.putInt("defNeg", 0).apply();
            this.activity.editor.putInt("defIns", 0).apply();
        }

        // loadPreferences has to run before the extras are filled, because the extras are read
        // from the activity's fields, not from the editor.
        this.activity.loadPreferences();
        this.activity.actionIntent.putExtra("setTime", this.activity.alfaTime);
        this.activity.actionIntent.putExtra("setMusic", this.activity.musicOn);
        this.activity.actionIntent.putExtra("process", this.activity.process);
        this.activity.actionIntent.putExtra("item", this.activity.item);
        this.activity.actionIntent.putExtra("setStyle", this.activity.style);
        this.activity.actionIntent.putExtra("defPos", this.activity.defPos);
        this.activity.actionIntent.putExtra("defNeg", this.activity.defNeg);
        this.activity.actionIntent.putExtra("defIns", this.activity.defIns);
        if(this.activity.proVersion) {
            this.activity.startActivity(this.activity.actionIntent);
        } else {
            // The gate needs item above 3 and process above 1. For example, item 4 with process 2
            // shows confirmDialog, while item 3 or process 1 starts the game, and a style other
            // than 1 or 2 starts nothing.
            switch(this.activity.style) {
            case 1:
                if(this.activity.item > 3 && this.activity.process > 1) {
                    this.activity.scoreDialog.hide();
                    this.confirmDialog.show();
                } else {
                    this.activity.startActivity(this.activity.actionIntent);
                }
                break;
            case 2:
                if(this.activity.process > 1 && this.activity.item > 3) {
                    this.activity.scoreDialog.hide();
                    this.confirmDialog.show();
                } else {
                    this.activity.startActivity(this.activity.actionIntent);
                }
            }
        }

        this.styleDialog.hide();
    }
}
