package com.talmevan;

import android.media.MediaPlayer;

 /**
  * Frees the player when the applause for completing all stages ends; it must not be reused.
  */
 class ReleaseFinalApplauseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseFinalApplauseOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
