/*
 * Exit action of the summary dialog: it stops the game's music and timers, closes this activity
 * and opens the Intent it was given.
 */
package com.talmevan;

import android.content.Intent;
import android.view.View;

class ExitToIntentClickListener implements View.OnClickListener {
    final SummaryDialogClickListener owner;
    private final Intent intent;

    ExitToIntentClickListener(SummaryDialogClickListener owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.musicEnabled) {
            owner.activity.backgroundMusic.stop();
            owner.activity.backgroundMusic.release();
        }

        // Both timers are cancelled so that neither fires callbacks into the finished activity.
        if (owner.activity.timerRunning) {
            owner.activity.mainTimer.cancel();
            owner.activity.tickTimer.cancel();
        }

        owner.activity.finish();
        owner.activity.startActivity(intent);
    }
}
