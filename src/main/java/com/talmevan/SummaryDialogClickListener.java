/*
 * Pause action for the game screen. A click plays a sound, cancels both timers if they are
 * running, marks resumeFromSave, shows the summary dialog and then wires its buttons. The resume,
 * exit and help buttons live on the activity, and every click gives them fresh listeners bound to
 * this instance, replacing any set before. The help views, faces and helpDialog are only passed on
 * to the help, back and continue listeners; this class reads none of them itself.
 */
package com.talmevan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class SummaryDialogClickListener implements View.OnClickListener {

    final ActionActivity activity;
    private final Dialog dialog;
    private final Button returnButton;
    private final Button continueButton;
    /**
     * Started by the exit button after the activity finishes.
     */
    private final Intent nextIntent;
    private final TextView helpTextView;
    private final Typeface secondaryTypeface;
    private final TextView labelOne;
    private final Typeface primaryTypeface;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final TextView labelFour;
    private final TextView labelFive;
    private final TextView labelSix;
    private final TextView labelSeven;
    private final TextView labelEight;
    private final TextView labelNine;
    private final TextView labelTen;
    private final Dialog helpDialog;

    SummaryDialogClickListener(ActionActivity activity, Dialog dialog, Button returnButton, Button continueButton, Intent nextIntent,
            TextView helpTextView, Typeface secondaryTypeface, TextView labelOne, Typeface primaryTypeface,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
            TextView labelEight, TextView labelNine, TextView labelTen, Dialog helpDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.returnButton = returnButton;
        this.continueButton = continueButton;
        this.nextIntent = nextIntent;
        this.helpTextView = helpTextView;
        this.secondaryTypeface = secondaryTypeface;
        this.labelOne = labelOne;
        this.primaryTypeface = primaryTypeface;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.helpDialog = helpDialog;
    }

    @Override
    public void onClick(View v) {
        activity.answerPlayer = MediaPlayer.create(activity, R.raw.btn_center);
        activity.answerPlayer.start();
        activity.answerPlayer.setOnCompletionListener(new SummarySoundListener(this));

        // Both checks test the same flag, so the two timers are always cancelled together.
        // resumeFromSave becomes true only in that case and is never cleared here.
        if (activity.timerRunning)
            activity.mainTimer.cancel();

        if (activity.timerRunning) {
            activity.tickTimer.cancel();
            activity.resumeFromSave = true;
        }

        // The dialog is shown before its buttons are wired. Clicks arrive later on the UI thread,
        // so they still reach the new listeners.
        dialog.show();

        // Resume rebuilds timeLimit from savedSeconds and hides this dialog, with no help step.
        activity.resumeButton.setOnClickListener(new TimerResetClickListener(this, dialog));

        activity.exitButton.setOnClickListener(new ExitToIntentClickListener(this, nextIntent));

        activity.helpButton.setOnClickListener(new HelpTextClickListener(this, continueButton, helpTextView,
                secondaryTypeface, labelOne, primaryTypeface, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
                labelEight, labelNine, labelTen, helpDialog));

        // returnButton only hides the help dialog.
        returnButton.setOnClickListener(new HideHelpDialogClickListener(this, helpDialog));

        // continueButton hides both dialogs and restarts the countdown.
        continueButton.setOnClickListener(new DismissAndResetClickListener(this, helpDialog, dialog));
    }
}
