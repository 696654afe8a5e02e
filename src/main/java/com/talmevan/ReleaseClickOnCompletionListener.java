package com.talmevan;

import android.media.MediaPlayer;

/**
 * Releases the player when its click sound ends; do not reuse it.
 */
class ReleaseClickOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseClickOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
