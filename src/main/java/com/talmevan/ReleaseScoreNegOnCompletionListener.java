package com.talmevan;

import android.media.MediaPlayer;

/**
 * Releases the player when its score-neg sound ends; do not reuse it.
 */
class ReleaseScoreNegOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseScoreNegOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
