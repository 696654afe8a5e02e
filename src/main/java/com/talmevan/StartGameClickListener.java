/*
 * Click handler that starts a game with the saved settings. It clears scoreShown, reloads the
 * activity's fields from preferences and copies them into actionIntent as extras before any start.
 * A pro user goes straight to the game; otherwise item above 3 together with process above 1 hides
 * the score dialog and shows the given dialog instead.
 */
package com.talmevan;

import android.app.AlertDialog;
import android.view.View;

 class StartGameClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final AlertDialog dialog;

     StartGameClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.scoreShown = false;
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
            // For example, item 4 with process 2 shows the dialog, and item 3 starts the game; a
            // style other than 1 or 2 does neither.
            switch(this.activity.style) {
            case 1:
                if(this.activity.item > 3 && this.activity.process > 1) {
                    this.activity.scoreDialog.hide();
                    this.dialog.show();
                } else {
                    this.activity.startActivity(this.activity.actionIntent);
                }
                break;
            case 2:
                if(this.activity.process > 1 && this.activity.item > 3) {
                    this.activity.scoreDialog.hide();
                    this.dialog.show();
                } else {
                    this.activity.startActivity(this.activity.actionIntent);
                }
            }
        }

    }
}
