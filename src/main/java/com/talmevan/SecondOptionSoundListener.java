/*
 * Releases the click-sound player that SecondOptionClickListener started, using the instance
 * passed in rather than the shared answerPlayer field.
 */
package com.talmevan;

import android.media.MediaPlayer;

class SecondOptionSoundListener implements MediaPlayer.OnCompletionListener {
    final SecondOptionClickListener owner;

    SecondOptionSoundListener(SecondOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
