package com.talmevan;

import android.media.MediaPlayer;

 /**
  * Releases the player when its drop sound ends; it can't be restarted afterwards.
  */
 class ReleaseDropOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseDropOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
