/*
 * Per-tick display for the round countdown. Each tick shows remainingSeconds on timerButton,
 * recolours centerLayout and counts down by one. The new value is saved in activity.savedSeconds
 * for the pause and resume listeners.
 */
package com.talmevan;

import android.graphics.Color;
import android.os.CountDownTimer;

class CountdownDisplayTimer extends CountDownTimer {
    final ActionActivity activity;
    int remainingSeconds;

    CountdownDisplayTimer(ActionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        remainingSeconds = (int) (activity.timeLimit / 1000);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.savedSeconds = remainingSeconds;
        activity.timerButton.setText("     <<< " + remainingSeconds + " >>>     ");
        activity.centerLayout.setBackgroundColor(Color.rgb(0xad, 0xff, 0x2f));
        // remainingSeconds starts at timeLimit / 1000. The tick that shows 5 leaves savedSeconds
        // at 4, which a resume turns into a timeLimit of 4000 ms.
        remainingSeconds = remainingSeconds - 1;
        activity.savedSeconds = remainingSeconds;
    }
}
