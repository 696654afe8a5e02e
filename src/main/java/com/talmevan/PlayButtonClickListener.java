/*
 * Click handler for the play button. It plays a short sound in a fresh player that
 * ClickCompletionListener releases when it ends, stops the round's timers, and moves the activity
 * to its next round. Last, it marks the centre layout.
 */
package com.talmevan;

import android.media.MediaPlayer;
import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final ActionActivity activity;

     PlayButtonClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.answerPlayer = MediaPlayer.create(this.activity, R.raw.btn_center);
        this.activity.answerPlayer.start();
        this.activity.answerPlayer.setOnCompletionListener(new ClickCompletionListener(this));
        // Both timers are cancelled only while timerRunning is set, so an old countdown is not
        // left ticking into the next round.
        if(this.activity.timerRunning) {
            this.activity.mainTimer.cancel();
        }

        if(this.activity.timerRunning) {
            this.activity.tickTimer.cancel();
        }

        this.activity.nextRound();
        this.activity.centerLayout.setBackgroundResource(R.drawable.mark);
    }
}
