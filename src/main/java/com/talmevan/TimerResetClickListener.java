/*
 * Resume action of the summary dialog: it restores timeLimit from the saved seconds, restarts the
 * timer if it was running and hides the dialog.
 */
package com.talmevan;

import android.app.Dialog;
import android.view.View;

class TimerResetClickListener implements View.OnClickListener {
    final SummaryDialogClickListener owner;
    private final Dialog dialog;

    TimerResetClickListener(SummaryDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // savedSeconds 4 gives a timeLimit of 4000 ms.
        owner.activity.timeLimit = 1000L * owner.activity.savedSeconds;

        if (owner.activity.timerRunning)
            owner.activity.startTimer();

        dialog.hide();
    }
}
