package com.talmevan;

import android.media.MediaPlayer;

 /**
  * Frees the player when playback ends; it must not be reused afterwards.
  */
 class ReleaseBackgroundOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseBackgroundOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
