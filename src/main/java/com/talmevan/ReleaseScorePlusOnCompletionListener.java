package com.talmevan;

import android.media.MediaPlayer;

/**
 * Releases the player when its score-plus sound ends; do not reuse it.
 */
class ReleaseScorePlusOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseScorePlusOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
