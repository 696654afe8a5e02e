/*
 * Completion listener that releases the finished MediaPlayer to free its resources; the stored
 * activity reference plays no part.
 */
package com.talmevan;

import android.media.MediaPlayer;

class ActivitySoundListener implements MediaPlayer.OnCompletionListener {
    final ActionActivity activity;

    ActivitySoundListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
