/*
 * Releases the score-sound player that OrangeChoiceClickListener started, using the instance
 * passed in, so a later overwrite of answerPlayer does not matter.
 */
package com.talmevan;

import android.media.MediaPlayer;

class OrangeChoiceSoundListener implements MediaPlayer.OnCompletionListener {
    final OrangeChoiceClickListener owner;

    OrangeChoiceSoundListener(OrangeChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
