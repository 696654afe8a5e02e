/*
 * Scores a tap on activity.secondImage once the option clicks have brought currentIndex to
 * buttonCount - 1. It plays a sound, recolours the image, updates textScore from sequenceValuesA
 * for the current round and disables the image.
 */
package com.talmevan;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class OrangeChoiceClickListener implements View.OnClickListener {
    final ActionActivity activity;

    OrangeChoiceClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex == activity.buttonCount - 1) {
            activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_score);
            activity.answerPlayer.start();
            activity.answerPlayer.setOnCompletionListener(new OrangeChoiceSoundListener(this));

            activity.secondImage.setBackgroundColor(Color.rgb(0xfb, 0x9d, 0x39));

            // An entry of 1 for this round adds 1 and any other value subtracts 0.7, so 2.0
            // becomes 1.3. The cast narrows the double result back to float.
            if (activity.sequenceValuesA[activity.roundIndex] == 1)
                activity.textScore = activity.textScore + 1;
            else
                activity.textScore = (float) (activity.textScore - 0.7);

            activity.secondImage.setClickable(false);
        }
    }
}
