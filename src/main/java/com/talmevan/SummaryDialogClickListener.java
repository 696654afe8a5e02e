package com.talmevan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens the summary dialog, stops any running timers and wires its resume, exit and help buttons.
 * Every click rebinds all of them with new listeners.
 */
class SummaryDialogClickListener implements View.OnClickListener {

    final ActionActivity activity;
    private final Dialog dialog;
    private final Button firstButton;
    private final Button secondButton;
    private final Intent nextIntent;
    private final TextView scoreTextView;
    private final Typeface scoreTypeface;
    private final TextView timeTextView;
    private final Typeface timeTypeface;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final TextView labelFour;
    private final TextView labelFive;
    private final TextView labelSix;
    private final TextView labelSeven;
    private final TextView labelEight;
    private final TextView labelNine;
    private final Dialog helpDialog;

    SummaryDialogClickListener(ActionActivity activity, Dialog dialog, Button button1, Button button2, Intent nextIntent,
            TextView scoreTextView, Typeface scoreTypeface, TextView timeTextView, Typeface timeTypeface,
            TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
            TextView label7, TextView label8, TextView label9, Dialog helpDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstButton = button1;
        this.secondButton = button2;
        this.nextIntent = nextIntent;
        this.scoreTextView = scoreTextView;
        this.scoreTypeface = scoreTypeface;
        this.timeTextView = timeTextView;
        this.timeTypeface = timeTypeface;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
        this.labelFour = label4;
        this.labelFive = label5;
        this.labelSix = label6;
        this.labelSeven = label7;
        this.labelEight = label8;
        this.labelNine = label9;
        this.helpDialog = helpDialog;
    }

    @Override
    public void onClick(View v) {
        // A new player is created on every click. The completion listener releases it once the
        // sound ends.
        activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_center);
        activity.answerPlayer.start();
        activity.answerPlayer.setOnCompletionListener(new SummarySoundListener(this));

        if (activity.timerRunning)
            activity.mainTimer.cancel();

        // resumeFromSave is set only when a running countdown was interrupted by this pause.
        if (activity.timerRunning) {
            activity.tickTimer.cancel();
            activity.resumeFromSave = true;
        }

        dialog.show();

        activity.resumeButton.setOnClickListener(new TimerResetClickListener(this, dialog));

        activity.exitButton.setOnClickListener(new ExitToIntentClickListener(this, nextIntent));

        // Arguments are positional. The score view becomes the help text, the score face the
        // regular face, the time view the first label and the time face the bold face.
        activity.helpButton.setOnClickListener(new HelpTextClickListener(this, secondButton, scoreTextView,
                scoreTypeface, timeTextView, timeTypeface, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
                labelSeven, labelEight, labelNine, helpDialog));

        // firstButton only hides the help dialog.
        firstButton.setOnClickListener(new DismissDialogClickListener2(this, helpDialog));

        // secondButton hides both dialogs and restarts the countdown.
        secondButton.setOnClickListener(new DismissAndResetClickListener(this, helpDialog, dialog));
    }
}
