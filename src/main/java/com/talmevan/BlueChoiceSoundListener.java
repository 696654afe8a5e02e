/*
 * Releases the score-sound player that BlueChoiceClickListener started, using the instance passed
 * in, so a later overwrite of answerPlayer does not matter.
 */
package com.talmevan;

import android.media.MediaPlayer;

class BlueChoiceSoundListener implements MediaPlayer.OnCompletionListener {
    final BlueChoiceClickListener owner;

    BlueChoiceSoundListener(BlueChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
