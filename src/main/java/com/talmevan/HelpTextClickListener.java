/*
 * SummaryDialogClickListener builds this anew every time the summary dialog opens and attaches it
 * to activity.helpButton. That caller hands in all the views, faces and the dialog, and they are
 * kept unchanged. A click only prepares and shows the help dialog; the timers stay as the summary
 * click left them. The same caller wires the help dialog's own buttons, so the continue label set
 * here changes only its text and leaves its listener untouched.
 */
package com.talmevan;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Fills and shows the help dialog. It relabels the continue button, builds coloured text from
 * three string resources and assigns the primary or secondary face.
 */
class HelpTextClickListener implements View.OnClickListener {
    /**
     * Only its activity is read, to look up the three help strings.
     */
    final SummaryDialogClickListener owner;
    private final Button continueButton;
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
    private final Dialog dialog;

    HelpTextClickListener(SummaryDialogClickListener owner, Button continueButton, TextView helpTextView,
            Typeface secondaryTypeface, TextView labelOne, Typeface primaryTypeface, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen,
            Dialog dialog) {
        this.owner = owner;
        this.continueButton = continueButton;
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
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, so the label reads Continue whenever the help opens.
        continueButton.setText("Continue");
        // The pieces are joined in a fixed order: part1, Yellow, part2, Red, part3. Html.fromHtml
        // turns the font tags into colour spans, and both words carry the same colour value.
        String part1 = owner.activity.getString(R.string.help5);
        String part2 = owner.activity.getString(R.string.help6);
        String part3 = owner.activity.getString(R.string.help7);
        helpTextView.setText(Html.fromHtml(part1 + "<font color='#00A700'>Yellow</font>" + part2
                + "<font color='#00A700'>Red</font>" + part3));
        helpTextView.setTypeface(secondaryTypeface);
        // labelOne, labelFive and labelEight get the primary face. Every other view here gets the
        // secondary one.
        labelOne.setTypeface(primaryTypeface);
        labelTwo.setTypeface(secondaryTypeface);
        labelThree.setTypeface(secondaryTypeface);
        labelFour.setTypeface(secondaryTypeface);
        labelFive.setTypeface(primaryTypeface);
        labelSix.setTypeface(secondaryTypeface);
        labelSeven.setTypeface(secondaryTypeface);
        labelEight.setTypeface(primaryTypeface);
        labelNine.setTypeface(secondaryTypeface);
        labelTen.setTypeface(secondaryTypeface);
        // Shown last, so the dialog appears with its text and faces already set.
        dialog.show();
    }
}
