/*
 * Releases the score-sound player that GreenChoiceClickListener started, using the instance passed
 * in, so a later overwrite of answerPlayer does not matter.
 */
package com.talmevan;

import android.media.MediaPlayer;

class GreenChoiceSoundListener implements MediaPlayer.OnCompletionListener {
    final GreenChoiceClickListener owner;

    GreenChoiceSoundListener(GreenChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
