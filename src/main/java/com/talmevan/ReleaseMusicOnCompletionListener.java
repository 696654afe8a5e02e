package com.talmevan;

import android.media.MediaPlayer;

 /**
  * Releases the player when its music ends; it can't be restarted afterwards.
  */
 class ReleaseMusicOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseMusicOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
