/*
 * Releases the sound player that RoundEndTimer starts in onFinish, once that sound has finished.
 */
package com.talmevan;

import android.media.MediaPlayer;

class RoundEndSoundListener implements MediaPlayer.OnCompletionListener {
    final RoundEndTimer owner;

    RoundEndSoundListener(RoundEndTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
