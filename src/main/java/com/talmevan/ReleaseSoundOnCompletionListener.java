/*
 * Completion callback that releases each player it is attached to once playback ends, so a new
 * player is needed for the next sound.
 */
package com.talmevan;

import android.media.MediaPlayer;

 class ReleaseSoundOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

     ReleaseSoundOnCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
