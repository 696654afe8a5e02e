/*
 * Handles a press of button2 during a round. It plays a click sound when hasVoice is false and
 * records choice 2 through updateButton. It starts the timer once this press brings currentIndex
 * to buttonCount - 1, and it disables the button.
 */
package com.talmevan;

import android.media.MediaPlayer;
import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final ActionActivity activity;

    SecondOptionClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hasVoice) {
            activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_center);
            activity.answerPlayer.start();
            activity.answerPlayer.setOnCompletionListener(new SecondOptionSoundListener(this));
        }

        if (activity.roundIndex < activity.roundTotal) {
            activity.currentIndex++;

            activity.updateButton(2);

            // With buttonCount 3, a press that raises currentIndex from 1 to 2 starts the timer.
            if (activity.roundIndex < activity.roundTotal && activity.currentIndex == activity.buttonCount - 1) {
                activity.startTimer();
            }

            activity.button2.setClickable(false);
        } else {
            activity.button2.setClickable(false);
        }
    }
}
