package com.talmevan;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

/**
 * One-shot countdown with no tick work. When it finishes it plays a sound, then advances the round.
 */
class RoundEndTimer extends CountDownTimer {
    final ActionActivity activity;

    RoundEndTimer(ActionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The sound player is created first, because nextRound sets a listener on answerPlayer,
        // which no answer click makes in the voice modes.
        activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_center);
        activity.answerPlayer.start();
        activity.answerPlayer.setOnCompletionListener(new RoundEndSoundListener(this));
        activity.nextRound();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
