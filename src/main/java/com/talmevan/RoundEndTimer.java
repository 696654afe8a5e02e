package com.talmevan;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

/**
 * One-shot countdown with no tick work. When it finishes it advances the round, then plays a
 * sound.
 */
class RoundEndTimer extends CountDownTimer {
    final ActionActivity activity;

    RoundEndTimer(ActionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The round advances first. The sound player is created afterwards and its own listener
        // releases it.
        activity.nextRound();
        activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_center);
        activity.answerPlayer.start();
        activity.answerPlayer.setOnCompletionListener(new RoundEndSoundListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
