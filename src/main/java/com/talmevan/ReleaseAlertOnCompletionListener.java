package com.talmevan;

import android.media.MediaPlayer;

/**
 * Releases the player when its alert sound ends; do not reuse it.
 */
class ReleaseAlertOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseAlertOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
