/*
 * Scores a tap on activity.thirdImage once the option clicks have brought currentIndex to
 * buttonCount - 1. It plays a sound, recolours the image, updates voiceScore from sequenceValuesC
 * for the current round and disables the image.
 */
package com.talmevan;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class GreenChoiceClickListener implements View.OnClickListener {
    final ActionActivity activity;

    GreenChoiceClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex == activity.buttonCount - 1) {
            activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_score);
            activity.answerPlayer.start();
            activity.answerPlayer.setOnCompletionListener(new GreenChoiceSoundListener(this));

            activity.thirdImage.setBackgroundColor(Color.rgb(0xa4, 0xcd, 0x35));

            // An entry of 1 for this round adds 1 and any other value subtracts 0.7, so 2.0
            // becomes 1.3. The cast narrows the double result back to float.
            if (activity.sequenceValuesC[activity.roundIndex] == 1)
                activity.voiceScore = activity.voiceScore + 1;
            else
                activity.voiceScore = (float) (activity.voiceScore - 0.7);

            activity.thirdImage.setClickable(false);
        }
    }
}
