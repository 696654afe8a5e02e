/*
 * Completion callback for the play-button sound: once playback ends it releases the player, which
 * can't be started again after that.
 */
package com.talmevan;

import android.media.MediaPlayer;

class ClickCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayButtonClickListener clickListener;

    ClickCompletionListener(PlayButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
