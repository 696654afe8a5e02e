/*
 * Releases the sound player that SummaryDialogClickListener starts when the pause dialog opens.
 */
package com.talmevan;

import android.media.MediaPlayer;

class SummarySoundListener implements MediaPlayer.OnCompletionListener {
    final SummaryDialogClickListener owner;

    SummarySoundListener(SummaryDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
