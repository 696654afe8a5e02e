/*
 * Scores a tap on activity.firstImage once the option clicks have brought currentIndex to
 * buttonCount - 1. It plays a sound, recolours the image, updates colorScore from sequenceValuesB
 * for the current round and disables the image.
 */
package com.talmevan;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class BlueChoiceClickListener implements View.OnClickListener {
    final ActionActivity activity;

    BlueChoiceClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex == activity.buttonCount - 1) {
            activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_score);
            activity.answerPlayer.start();
            activity.answerPlayer.setOnCompletionListener(new BlueChoiceSoundListener(this));

            activity.firstImage.setBackgroundColor(Color.rgb(0x31, 0x69, 0xbd));

            // An entry of 1 for this round adds 1 and any other value subtracts 0.7, so 2.0
            // becomes 1.3. The cast narrows the double result back to float.
            if (activity.sequenceValuesB[activity.roundIndex] == 1)
                activity.colorScore = activity.colorScore + 1;
            else
                activity.colorScore = (float) (activity.colorScore - 0.7);

            activity.firstImage.setClickable(false);
        }
    }
}
