/*
 * Continue action shared by the help and summary dialogs. It hides the help dialog, restores
 * timeLimit from the seconds the countdown saved, restarts the timer if it was running, then hides
 * the summary dialog.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class DismissAndResetClickListener implements View.OnClickListener {
    final SummaryDialogClickListener owner;
    private final Dialog firstDialog;
    private final Dialog secondDialog;

    DismissAndResetClickListener(SummaryDialogClickListener owner, Dialog firstDialog,
            Dialog secondDialog) {
        this.owner = owner;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    @Override
    public void onClick(View v) {
        firstDialog.hide();

        // The 1000L factor keeps the product long; savedSeconds 7 gives 7000 ms.
        owner.activity.timeLimit = 1000L * owner.activity.savedSeconds;

        if (owner.activity.timerRunning)
            owner.activity.startTimer();

        secondDialog.hide();
    }
}
