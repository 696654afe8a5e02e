/*
 * Releases the click-sound player that FirstOptionClickListener started, using the instance passed
 * in rather than the shared answerPlayer field.
 */
package com.talmevan;

import android.media.MediaPlayer;

class FirstOptionSoundListener implements MediaPlayer.OnCompletionListener {
    final FirstOptionClickListener owner;

    FirstOptionSoundListener(FirstOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
