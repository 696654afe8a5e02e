/*
 * Runs one session of a round-based colour grid. onCreate reads the session settings from the
 * launching intent and shows a summary dialog. It then builds three random sequences and a
 * Latin-square arrangement that fills slotA, slotB and slotC for the first round, and hands each
 * button a handler object built with this activity. During a round, applyButtonLayout and
 * refreshButtonState pick the active outer buttons from buttonCount and roundIndex, updateButton
 * paints a button from the slot values, and startTimer times the round with two countdown timers.
 * nextRound moves on once the last slot is answered, and after the final round it rates the
 * percentages with rateScore and opens MainActivity with the results.
 */
package com.talmevan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This Class Represent The Action Class Of The Program.
 *
 */
public class ActionActivity extends Activity {

    // General variables
    short buttonCount = 9;
    /**
     * roundIndex counts finished rounds from zero; it selects each round's sequence entries, its
     * parity or remainder by 4 selects the button pattern, and reaching roundTotal ends the
     * session in nextRound. buttonCount above starts at 9, but onCreate replaces it with the
     * chosen colour count before any layout uses it.
     */
    short roundIndex = 0;
    /**
     * roundTotal is copied from firstSequence.size in onCreate and must not exceed 41, the length
     * of the sequenceValues arrays filled for every round index below it.
     */
    short roundTotal;
    /**
     * currentIndex is the position inside the current round; updateButton and playColorSound read
     * slot entries at currentIndex - 1, so it must be at least 1 when they run, and nextRound
     * resets it to 0 for each new round.
     */
    public short currentIndex = 0;
    /**
     * roundNumber is always roundIndex + 1, the one-based number shown on counterButton.
     */
    public short roundNumber = 0;
    /**
     * startTimer sets timerRunning and nextRound clears it between rounds; onBackPressed cancels
     * both timers only while it is true.
     */
    public boolean timerRunning = false;
    public boolean hasVoice = false;
    public String primaryFont = "INDUBITA.TTF";
    public String secondaryFont = "TimeRomanBold.ttf";
    public boolean soundReady = true;
    public boolean tapEnabled = true;
    public boolean wasPaused = true;
    float buttonWidth = 0;
    /**
     * savedSeconds and resumeFromSave work as a pair: when the flag is set, the next startTimer
     * uses savedSeconds * 1000 ms instead of its computed limit and clears the flag, so the
     * override covers one start only; 7 saved seconds give a 7000 ms limit.
     */
    public long savedSeconds = 0;
    public boolean resumeFromSave = false;
    /**
     * onCreate sets layoutMode to 1, 2 or 3, the number of choice images it leaves visible for the
     * process mode, and startTimer adds more time for larger values; it stays 0 for a process mode
     * outside 1 to 5, which adds nothing.
     */
    public short layoutMode = 0;
    /**
     * timeLevel keeps its starting 1000 unless the setTime extra is 1, 2 or 3; 1000 matches no
     * case in startTimer, so the round limit then has only its button-count part.
     */
    public int timeLevel = 1000;
    /**
     * nextRound divides each score by its matching total to get a percentage; onCreate sets the
     * totals from pickCount of the third, second and first sequence for voice, colour and text.
     */
    public float voiceScore = 0;
    public float colorScore = 0;
    public float textScore = 0;
    public int voiceTotal = 0,colorTotal = 0,textTotal = 0;

    // Result arrays
    public short[] slotA = new short[9];
    /**
     * slotA, slotB and slotC hold one value per grid position for the current round, up to nine,
     * copied from latinSquare in an order that depends on processMode; slotA and slotB style a
     * button through buttonStyler, and slotC picks the voice clip.
     */
    public short[] slotB = new short[9];
    public short[] slotC = new short[9];
    /**
     * Each sequenceValues array receives its sequence's marks for every round index below
     * roundTotal, so its 41 entries bound the number of rounds.
     */
    short[] sequenceValuesA = new short[41];
    short[] sequenceValuesB = new short[41];
    short[] sequenceValuesC = new short[41];

    // Previous round values
    public short previousSlotA = 0;
    /**
     * The previousSlot values keep the first entries of the last generated round; nextRound
     * regenerates the arrangement while any new first entry equals the one kept for the same slot.
     */
    public short previousSlotB = 0;
    public short previousSlotC = 0;

    // Sequence generators
    RandomSequenceGenerator firstSequence,secondSequence,thirdSequence;
    /**
     * latinSquare is generated again for every round from the three sequences' entries at
     * roundIndex and is read through its primary, secondary and tertiary arrays.
     */
    LatinSquareGenerator latinSquare;

    // Unused generator instances
    RandomSequenceGenerator fallbackSequence = new RandomSequenceGenerator();
    LatinSquareGenerator fallbackPattern = new LatinSquareGenerator();

    // Color helper
    public ColorInfo buttonStyler;

    // UI elements
    public Button button1, button2, button3, button4,
            button6, button7, button8, button9;
            
    /**
     * buttonTextSize is 4 percent of the screen width in pixels, passed to setTextSize(float),
     * which Android reads in scaled pixels.
     */
    private float buttonTextSize;
    
    private TextView styleScoreText;
    private TextView processText1;
    private TextView processText2;
    private TextView colorsText;
    private TextView positiveText;
    private TextView constantText;
    private TextView negativeText;
    
    private Button scoreActionButton;

    public Button resumeButton,exitButton,helpButton;

    private Intent resultIntent;

    ImageView firstImage,secondImage,thirdImage;
    public Button nActivityButton;
    public Button button5,timerButton,counterButton;
    LinearLayout centerLayout;
    int timeSetting;
    /**
     * colorCount holds the item extra and becomes buttonCount, which drives every layout switch in
     * this class.
     */
    int colorCount;

    // Timers
    CountDownTimer mainTimer;
    /**
     * mainTimer runs for the round limit, while tickTimer, started just before it, runs one second
     * longer and ticks every second; startTimer replaces both on each call.
     */
    CountDownTimer tickTimer;
    /**
     * timeLimit is in milliseconds and shared by startTimer and startCountdown, so startTimer has
     * to set it before startCountdown reads it.
     */
    public long timeLimit;
    public TextView leftText1,leftText2,leftText3,leftText4,leftText5,
            leftText6,leftText7,leftText8,leftText9;
    public TextView rightText1,rightText2,rightText3,rightText4,rightText5,
            rightText6,rightText7,rightText8,rightText9;

    // Sound players
    public MediaPlayer soundPlayer,answerPlayer,backgroundMusic;

    /**
     * styleLevel and the three counts only fill the summary dialog; processMode, 1 to 5, decides
     * which images show, how latinSquare maps to the slots, whether clips play and which
     * percentages rateScore judges.
     */
    int styleLevel,positiveCount,constantCount,negativeCount,processMode ;
    /**
     * nextRound stores the final percentages in these fields before passing them to rateScore and
     * into the result intent.
     */
    float colorPercent,voicePercent,textPercent;

    // Database helper
    private UserDatabase scoreLog;

    /**
     * musicEnabled decides whether backgroundMusic is created at all, and every stop and release
     * of that player is guarded by the same flag.
     */
    boolean musicEnabled;

    // Rate score based on mode and percentages
    public int rateScore(float textPercent,float colorPercent,float voicePercent ){

        // Returns 1, 0 or -1 by judging only the percentages that processMode names, with 80 as
        // the high bar, 50 as the low bar and the sum of the judged values as tie-breaker; the
        // parameters shadow the fields of the same names, and an unknown mode gives 0.
        int rating;

        switch(processMode)
        {
            // Colour alone is judged: 80 or more gives 1, under 50 gives -1, and anything between
            // gives 0, so 65 rates 0.
            case 1:
                if(colorPercent >= 80)
                    rating = 1;
                else if(colorPercent < 50)
                    rating = -1;
                else
                    rating = 0;

                break;
            // With text and colour, one at 80 or more needs a sum of 160 for a 1; failing that, a
            // sum of at least 110 with both at 30 or more gives 0. Text 85 and colour 70 sum to
            // 155, missing 160 but passing 110 with both above 30, so the rating is 0, while 85
            // and 20 give -1.
            case 2:
                if((textPercent >= 80) || (colorPercent >= 80)){

                    if((textPercent + colorPercent) >= 160)
                        rating = 1;
                    else{
                        if((textPercent + colorPercent) >= 110 && colorPercent >= 30 && textPercent >= 30)
                            rating = 0;
                        else
                            rating = -1;
                    }

                }
                else if( (textPercent < 50) || (colorPercent < 50) ){

                    // When neither value reaches 80 but one is under 50, a sum of 110 still rates
                    // 0: 70 and 45 sum to 115 and give 0, while 60 and 40 give -1. Two values both
                    // between 50 and 80 fall to the last else and give 0.
                    if((textPercent + colorPercent) >= 110)
                        rating = 0;
                    else
                        rating = -1;
                }
                else
                    rating = 0;

                break;
            // Text and voice are judged by the same thresholds as the text and colour case.
            case 3:
                if((textPercent >= 80) || (voicePercent >= 80)){

                    if((textPercent + voicePercent) >= 160)
                        rating = 1;
                    else{
                        if((textPercent + voicePercent) >= 110 && voicePercent >= 30 && textPercent >= 30)
                            rating = 0;
                        else
                            rating = -1;
                    }

                }
                else if( (textPercent < 50) || (voicePercent < 50) ){

                    if((textPercent + voicePercent) >= 110)
                        rating = 0;
                    else
                        rating = -1;
                }
                else
                    rating = 0;

                break;
            // Voice and colour are judged by the same thresholds as the two-value cases above.
            case 4:
                if((voicePercent >= 80) || (colorPercent >= 80)){

                    if((voicePercent + colorPercent) >= 160)
                        rating = 1;
                    else{
                        if((voicePercent + colorPercent) >= 110 && colorPercent >= 30 && voicePercent >= 30)
                            rating = 0;
                        else
                            rating = -1;
                    }

                }
                else if( (voicePercent < 50) || (colorPercent < 50) ){

                    if((voicePercent + colorPercent) >= 110)
                        rating = 0;
                    else
                        rating = -1;
                }
                else
                    rating = 0;
                break;
            // With all three judged, a 1 needs one value at 80 or more, a sum of at least 240 and
            // each value at 60 or more; 90, 70 and 85 sum to 245 with every value above 60, so
            // they rate 1.
            case 5:
                 if((textPercent >= 80) || (colorPercent >= 80)|| (voicePercent >= 80)){

                    if((textPercent + colorPercent +voicePercent) >= 240 && textPercent >= 60 && colorPercent >= 60 && voicePercent >=60){
                        rating = 1;
                    }
                    else{
                        // Otherwise a sum strictly above 165 with each value at 30 or more gives
                        // 0; 90, 25 and 80 rate -1 because one value is under 30.
                        if((textPercent + colorPercent + voicePercent) > 165 && textPercent >= 30 && colorPercent >= 30 && voicePercent >=30)
                            rating = 0;
                        else
                            rating = -1;
                    }

                }
                else if( (textPercent < 50) || (colorPercent < 50) || (voicePercent < 50) ){

                    // With none at 80 and one under 50, the bar for 0 drops to a sum of 160 with
                    // each value at 30 or more; 60, 45 and 55 sum exactly 160 and give 0.
                    if((textPercent + colorPercent +voicePercent) >= 160 && textPercent >= 30 && colorPercent >= 30 && voicePercent >=30)
                        rating = 0;
                    else
                        rating = -1;
                }
                else
                    rating = 0;
                break;
            default:
                rating = 0;
                break;
        }

        return rating;

    }

    // Returns drawable ID for a color hex string
    public int colorDrawable(String colorHex) {

        // Maps a hex string from buttonStyler to the background drawable of the same colour; a
        // string matching none of the nine branches keeps the red default.
        int colorRes = R.drawable.red;

        if(colorHex == "#ff0000")
            colorRes = R.drawable.red;
        else if(colorHex == "#00ff00")
            colorRes = R.drawable.green;
        else if(colorHex == "#ffff00")
            colorRes = R.drawable.yellow;
        else if(colorHex == "#0000ff")
            colorRes = R.drawable.blue;
        else if(colorHex == "#964B00")
            colorRes = R.drawable.brown;
        else if(colorHex == "#810081")
            colorRes = R.drawable.purple;
        else if(colorHex == "#fb51b1")
            colorRes = R.drawable.pink;
        else if(colorHex == "#FF7F00")
            colorRes = R.drawable.orang;
        else if(colorHex == "#808080")
            colorRes = R.drawable.grey;

        return colorRes;
    }

    // Plays sound for the current color
    public void playColorSound() {
        // Plays the clip chosen by slotC at currentIndex - 1, each value from 1 to 9 having its
        // own clip; a value outside that range matches no case, so soundPlayer keeps the instance
        // it held before. A fresh completion listener built with this activity is attached to each
        // player after it starts.
        soundReady = true;
        int colorValue = slotC[currentIndex - 1];
        switch(colorValue) {
            case 1:
                soundPlayer = MediaPlayer.create(this, R.raw.pred);
                break;
            case 2:
                soundPlayer = MediaPlayer.create(this, R.raw.pgreen);
                break;
            case 3:
                soundPlayer = MediaPlayer.create(this, R.raw.pyellow);
                break;
            case 4:
                soundPlayer = MediaPlayer.create(this, R.raw.pblue);
                break;
            case 5:
                soundPlayer = MediaPlayer.create(this, R.raw.pbrown);
                break;
            case 6:
                soundPlayer = MediaPlayer.create(this, R.raw.ppurple);
                break;
            case 7:
                soundPlayer = MediaPlayer.create(this, R.raw.ppink);
                break;
            case 8:
                soundPlayer = MediaPlayer.create(this, R.raw.porange);
                break;
            case 9:
                soundPlayer = MediaPlayer.create(this, R.raw.pgray);
                break;

        }

        soundPlayer.start();

        soundPlayer.setOnCompletionListener(new ActivitySoundListener(this));

    }
    
    /**
     * Paints outer button num with the label and colours buttonStyler holds after setColor
     * receives buttonCount and the slotA and slotB values at currentIndex - 1; in modes 3 to 5 the
     * matching clip starts first. num 5, the centre button, and any value outside 1 to 9 match no
     * case, so no button changes.
     */
    public void updateButton(int num)
    {
    	// Modes with voice play the color sound
        if(processMode == 3 || processMode == 4 || processMode == 5)
            playColorSound();
        
        switch(num){
            case 1:
                // The text size is given in raw pixels from labelTextSize, so it depends on
                // buttonWidth, which stays 0 until onWindowFocusChanged has measured button2.
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button1.setText(buttonStyler.colorName);
                button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button1.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button1.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 2:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button2.setText(buttonStyler.colorName);
                button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button2.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button2.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 3:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button3.setText(buttonStyler.colorName);
                button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button3.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button3.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 4:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button4.setText(buttonStyler.colorName);
                button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button4.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button4.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 6:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button6.setText(buttonStyler.colorName);
                button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button6.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button6.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 7:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button7.setText(buttonStyler.colorName);
                button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button7.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button7.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 8:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button8.setText(buttonStyler.colorName);
                button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button8.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button8.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
            case 9:
                buttonStyler.setColor(buttonCount, slotA[currentIndex - 1], slotB[currentIndex - 1]);

                button9.setText(buttonStyler.colorName);
                button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize(buttonStyler.colorName));
                button9.setTextColor(Color.parseColor(buttonStyler.colorHex));
                button9.setBackgroundResource(colorDrawable(buttonStyler.colorHex));

                break;
        }
    }

    // Applies button layout based on count and round
    public void applyButtonLayout(short buttonCount) {

        // Gives the outer buttons that take part in this round the action_btn background and the
        // others new_btn, choosing the pattern from buttonCount and roundIndex, then calls
        // refreshButtonState so the enabled buttons match the backgrounds. Counts 3, 4, 5 and 7
        // alternate two patterns by roundIndex parity, 6 and 8 cycle four patterns by roundIndex %
        // 4, and 9 uses all eight outer buttons.
        switch (buttonCount) {
            case 3:
                // With three colours the active pair is buttons 2 and 8 on even rounds and 4 and 6
                // on odd rounds.
                if (roundIndex % 2 == 0) {
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.new_btn);
                    button6.setBackgroundResource(R.drawable.new_btn);
                } else {
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);
                }
                break;

            case 4:
                // With four colours the active buttons are 2, 4 and 6 on even rounds and 4, 6 and
                // 8 on odd rounds.
                if (roundIndex % 2 == 0) {
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);
                } else {
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                }
                break;

            case 5:
                // With five colours buttons 1, 3, 7 and 9 are active on even rounds and 2, 4, 6
                // and 8 on odd rounds.
                if (roundIndex % 2 == 0) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                    button4.setBackgroundResource(R.drawable.new_btn);
                    button6.setBackgroundResource(R.drawable.new_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);
                } else {
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button1.setBackgroundResource(R.drawable.new_btn);
                    button3.setBackgroundResource(R.drawable.new_btn);
                    button7.setBackgroundResource(R.drawable.new_btn);
                    button9.setBackgroundResource(R.drawable.new_btn);
                }

                break;
            case 6:
                // With six colours three buttons are left out in turn: 7, 8 and 9 for remainder 0,
                // then 1, 4 and 7, then 1, 2 and 3, then 3, 6 and 9 for remainder 3.
                if (roundIndex % 4 == 0) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.new_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);
                    button9.setBackgroundResource(R.drawable.new_btn);


                }

                if (roundIndex % 4 == 1) {
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button1.setBackgroundResource(R.drawable.new_btn);
                    button4.setBackgroundResource(R.drawable.new_btn);
                    button7.setBackgroundResource(R.drawable.new_btn);

                }

                if (roundIndex % 4 == 2) {
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button1.setBackgroundResource(R.drawable.new_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                    button3.setBackgroundResource(R.drawable.new_btn);

                }

                if (roundIndex % 4 == 3) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.new_btn);
                    button6.setBackgroundResource(R.drawable.new_btn);
                    button9.setBackgroundResource(R.drawable.new_btn);

                }


                break;

            case 7:
                // With seven colours buttons 2 and 8 are left out on even rounds and 4 and 6 on
                // odd rounds.
                if (roundIndex % 2 == 0) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);


                } else {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.new_btn);
                    button6.setBackgroundResource(R.drawable.new_btn);


                }
                break;
            case 8:
                // With eight colours seven buttons first get action_btn, and the remainder branch
                // then chooses the single new_btn button: 8, 6, 2 or 4 for remainders 0 to 3,
                // painting the others action_btn.
                button1.setBackgroundResource(R.drawable.action_btn);
                button2.setBackgroundResource(R.drawable.action_btn);
                button3.setBackgroundResource(R.drawable.action_btn);
                button4.setBackgroundResource(R.drawable.action_btn);
                button6.setBackgroundResource(R.drawable.action_btn);
                button7.setBackgroundResource(R.drawable.action_btn);
                button9.setBackgroundResource(R.drawable.action_btn);

                if (roundIndex % 4 == 0) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.new_btn);
                }

                if (roundIndex % 4 == 1) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.new_btn);
                }

                if (roundIndex % 4 == 2) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.new_btn);
                }

                if (roundIndex % 4 == 3) {
                    button1.setBackgroundResource(R.drawable.action_btn);
                    button2.setBackgroundResource(R.drawable.action_btn);
                    button3.setBackgroundResource(R.drawable.action_btn);
                    button6.setBackgroundResource(R.drawable.action_btn);
                    button7.setBackgroundResource(R.drawable.action_btn);
                    button8.setBackgroundResource(R.drawable.action_btn);
                    button9.setBackgroundResource(R.drawable.action_btn);
                    button4.setBackgroundResource(R.drawable.new_btn);
                }
                break;

            case 9:

                // With nine colours every outer button is active in every round.
                button1.setBackgroundResource(R.drawable.action_btn);
                button2.setBackgroundResource(R.drawable.action_btn);
                button3.setBackgroundResource(R.drawable.action_btn);
                button4.setBackgroundResource(R.drawable.action_btn);
                button6.setBackgroundResource(R.drawable.action_btn);
                button7.setBackgroundResource(R.drawable.action_btn);
                button8.setBackgroundResource(R.drawable.action_btn);
                button9.setBackgroundResource(R.drawable.action_btn);

                break;
            default:
                break;
        }

        // Enabled state is rebuilt after each background change so the two never drift apart.
        refreshButtonState();

    }

    // Calculates text size for color name labels based on color name
    public float labelTextSize(String colorName){
        // Scales the label font to buttonWidth with a fixed factor for each colour name; a button2
        // measured at 240 px gives buttonWidth 100, so "Red" gets 92 px and "Yellow" 55 px. A name
        // outside the nine, or a button not yet measured, yields 0.
        float size=0;

        if(colorName.equals("Red")){
            size = (float) (buttonWidth * 0.92);
        }
        else if(colorName.equals("Green")){
            size =(float) (buttonWidth * 0.65);
        }
        else if(colorName.equals("Yellow")){
            size =(float) (buttonWidth * 0.55);
        }
        else if(colorName.equals("Blue")){
            size =(float) (buttonWidth * 0.77);
        }
        else if(colorName.equals("Brown")){
            size =(float) (buttonWidth * 0.55);
        }
        else if(colorName.equals("Purple")){
            size =(float) (buttonWidth * 0.55);
        }
        else if(colorName.equals("Pink")){
            size =(float) (buttonWidth * 0.75);
        }
        else if(colorName.equals("Orange")){
            size =(float) (buttonWidth * 0.55);

        }
        else if(colorName.equals("Gray")){
            size =(float) (buttonWidth * 0.75);
        }
        return size;
    }

    // Starts or resumes the round timer
    public void startTimer() {

        // The round limit in milliseconds is a base from buttonCount plus an extra from layoutMode
        // and timeLevel; five colours give a base of 1000, and layoutMode 2 at timeLevel 3 adds
        // 10000 for an 11000 ms round. Three colours, and any count outside 3 to 9, have a base of
        // 0.
        switch(buttonCount){
            case 3: timeLimit = 0;
                break;
            case 4:
            case 5:
                timeLimit = 1000;
                break;
            case 6:
            case 7:
                timeLimit = 2000;
                break;
            case 8:
            case 9:
                timeLimit = 3000;
                break;
            default:
                timeLimit = 0;
                break;
        }

        // timerRunning is set before the timers are built, and onBackPressed relies on it to
        // decide whether there is anything to cancel.
        timerRunning = true;

        switch (layoutMode){
            case 1:
                switch (timeLevel){

                    case 1:
                        timeLimit += 3000;
                        break;
                    case 2:
                        timeLimit += 4000;
                        break;
                    case 3:
                        timeLimit += 5000;
                        break;
                }
                break;
            case 2:
                switch (timeLevel){

                    case 1:
                        timeLimit += 6000;
                        break;
                    case 2:
                        timeLimit += 8000;
                        break;
                    case 3:
                        timeLimit += 10000;
                        break;
                }
                break;
            case 3:
                switch (timeLevel){

                    case 1:
                        timeLimit += 12000;
                        break;
                    case 2:
                        timeLimit += 15000;
                        break;
                    case 3:
                        timeLimit += 18000;
                        break;
                }
                break;

        }

        // A pending resume replaces the whole computed limit, base and extra alike, and clearing
        // the flag makes the following round compute its limit again.
        if(resumeFromSave){

            timeLimit = savedSeconds*1000;
            resumeFromSave = false;
        }



        mainTimer= new RoundEndTimer(this,timeLimit, timeLimit);

        // The display timer starts just before the main one and, from startCountdown, runs one
        // second longer.
        startCountdown();

        mainTimer.start();

    }

    // Advances to next round and handles sound completion
    public void nextRound() {

        // Setup answer player callback
        answerPlayer.setOnCompletionListener(new PlayerReleaseListener(this));

        // answerPlayer must already hold a player, because a completion listener is attached to it
        // first. Nothing else changes until currentIndex equals buttonCount - 1, the number of
        // outer buttons refreshButtonState leaves enabled in every layout; with five colours the
        // round advances when currentIndex is 4. roundIndex then grows, and a new arrangement is
        // built only while rounds remain.
        if (roundIndex < roundTotal) {

            int limit = buttonCount - 1;

            // Advance once the last slot of the round was answered
            if (currentIndex == limit) {

                roundIndex += 1;

                if (roundIndex < roundTotal) {

                    // The layout for the new roundIndex is applied first, and currentIndex returns
                    // to 0 so the new round's answers start from the beginning.
                    applyButtonLayout(buttonCount);

                    currentIndex = 0;

                    // Mode 3 and mode 4 pass the sequences to generate in their own orders and
                    // read latinSquare's arrays in matching orders; the generate call, the repeat
                    // check, the slot copy and the previousSlot update must all keep the same
                    // mapping for each mode.
                    if (processMode == 3) {
                        latinSquare.generate(
                                buttonCount,
                                firstSequence.sequence[roundIndex],
                                thirdSequence.sequence[roundIndex],
                                secondSequence.sequence[roundIndex]
                        );
                    } else if (processMode == 4) {
                        latinSquare.generate(
                                buttonCount,
                                secondSequence.sequence[roundIndex],
                                thirdSequence.sequence[roundIndex],
                                firstSequence.sequence[roundIndex]
                        );
                    } else {
                        latinSquare.generate(
                                buttonCount,
                                firstSequence.sequence[roundIndex],
                                secondSequence.sequence[roundIndex],
                                thirdSequence.sequence[roundIndex]
                        );
                    }

                    // The arrangement is regenerated while any slot's first entry repeats the
                    // previous round's first entry for that slot, at most 16 more times:
                    // retryCount reaches 16 on the sixteenth regeneration and breaks, keeping that
                    // arrangement even if a repeat remains.
                    int retryCount = 0;

                    if (processMode == 3) {
                        while (previousSlotA == latinSquare.primary[0]
                                || previousSlotB == latinSquare.tertiary[0]
                                || previousSlotC == latinSquare.secondary[0]) {

                            latinSquare.generate(
                                    buttonCount,
                                    firstSequence.sequence[roundIndex],
                                    thirdSequence.sequence[roundIndex],
                                    secondSequence.sequence[roundIndex]
                            );

                            retryCount++;

                            if (retryCount > 15) break;
                        }
                    } else if (processMode == 4) {
                        while (previousSlotA == latinSquare.tertiary[0]
                                || previousSlotB == latinSquare.primary[0]
                                || previousSlotC == latinSquare.secondary[0]) {

                            latinSquare.generate(
                                    buttonCount,
                                    secondSequence.sequence[roundIndex],
                                    thirdSequence.sequence[roundIndex],
                                    firstSequence.sequence[roundIndex]
                            );

                            retryCount++;

                            if (retryCount > 15) break;
                        }
                    } else {
                        while (previousSlotA == latinSquare.primary[0]
                                || previousSlotB == latinSquare.secondary[0]
                                || previousSlotC == latinSquare.tertiary[0]) {

                            latinSquare.generate(
                                    buttonCount,
                                    firstSequence.sequence[roundIndex],
                                    secondSequence.sequence[roundIndex],
                                    thirdSequence.sequence[roundIndex]
                            );

                            retryCount++;

                            if (retryCount > 15) break;
                        }
                    }

                    // Only the first buttonCount entries of each slot array are overwritten;
                    // entries past them keep values from earlier writes.
                    for (int i = 0; i < buttonCount; i++) {

                        if (processMode == 3) {
                            slotA[i] = latinSquare.primary[i];
                            slotB[i] = latinSquare.tertiary[i];
                            slotC[i] = latinSquare.secondary[i];
                        } else if (processMode == 4) {
                            slotA[i] = latinSquare.tertiary[i];
                            slotB[i] = latinSquare.primary[i];
                            slotC[i] = latinSquare.secondary[i];
                        } else {
                            slotA[i] = latinSquare.primary[i];
                            slotB[i] = latinSquare.secondary[i];
                            slotC[i] = latinSquare.tertiary[i];
                        }
                    }

                    // Keeping the new first entries lets the next round's repeat check compare
                    // against this round.
                    if (processMode == 3) {
                        previousSlotA = latinSquare.primary[0];
                        previousSlotB = latinSquare.tertiary[0];
                        previousSlotC = latinSquare.secondary[0];
                    } else if (processMode == 4) {
                        previousSlotA = latinSquare.tertiary[0];
                        previousSlotB = latinSquare.primary[0];
                        previousSlotC = latinSquare.secondary[0];
                    } else {
                        previousSlotA = latinSquare.primary[0];
                        previousSlotB = latinSquare.secondary[0];
                        previousSlotC = latinSquare.tertiary[0];
                    }

                    // The centre background, the three image colours and the outer labels are
                    // reset so the new round starts blank; the images become clickable again and
                    // the timer text is cleared, since no timer is running until startTimer is
                    // called again.
                    centerLayout.setBackgroundResource(R.drawable.mark);
                    secondImage.setBackgroundColor(Color.rgb(198, 51, 133));
                    firstImage.setBackgroundColor(Color.rgb(198, 51, 133));
                    thirdImage.setBackgroundColor(Color.rgb(198, 51, 133));

                    refreshButtonState();
                    button1.setText("");
                    button2.setText("");
                    button3.setText("");
                    button4.setText("");
                    button6.setText("");
                    button7.setText("");
                    button8.setText("");
                    button9.setText("");

                    timerRunning = false;
                    roundNumber = (short) (roundIndex + 1);

                    // Two-digit round numbers get one space fewer on each side, so the counter
                    // text keeps nearly the same width.
                    if (roundNumber <= roundTotal) {
                        if (roundNumber < 10) {
                            counterButton.setText("      " + roundNumber + "      ");
                        } else {
                            counterButton.setText("     " + roundNumber + "     ");
                        }
                    }

                    timerButton.setText("");

                    secondImage.setClickable(true);
                    firstImage.setClickable(true);
                    thirdImage.setClickable(true);
                }
            }
        }

        // When user answered all rounds
        if (roundIndex == roundTotal) {

            // This runs in the same call that raised roundIndex to roundTotal; the database entry
            // "show" is set to 1 between open and close.
            scoreLog.open();
            scoreLog.updatePosition("show", 1);
            scoreLog.close();

            // A zero total becomes 1 so none of the divisions below divides by zero.
            if (textTotal == 0) textTotal = 1;
            if (voiceTotal == 0) voiceTotal = 1;
            if (colorTotal == 0) colorTotal = 1;

            // textScore 6 over textTotal 8 gives 75 percent.
            textPercent = (textScore / textTotal) * 100;
            colorPercent = (colorScore / colorTotal) * 100;
            voicePercent = (voiceScore / voiceTotal) * 100;

            int rating = rateScore(textPercent, colorPercent, voicePercent);

            // The rating goes under "cp" and the three percentages under their own keys, all for
            // MainActivity, which resultIntent opens.
            resultIntent.putExtra("cp", rating);
            resultIntent.putExtra("tPercent", textPercent);
            resultIntent.putExtra("cPercent", colorPercent);
            resultIntent.putExtra("vPercent", voicePercent);

            // Music is stopped and released before leaving; a released player cannot be started
            // again, so this happens only once per session.
            if(musicEnabled) {
                backgroundMusic.stop();
                backgroundMusic.reset();
                backgroundMusic.release();
            }

            // setFlags replaces any flags already on resultIntent with this single one.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(resultIntent);
            finish();
        }
    }

    /**
     * Builds the per-second display timer one second longer than timeLimit, so it has to run after
     * startTimer has set the limit; an 11000 ms round gives a 12000 ms display timer.
     */
    public void startCountdown() {


        tickTimer = new CountdownDisplayTimer(this,timeLimit+1000,1000);

        tickTimer.start();
    }

    /**
     * Makes all eight outer buttons clickable and enabled, then disables those outside the current
     * pattern; the buttons left enabled are exactly the ones applyButtonLayout painted action_btn,
     * buttonCount - 1 of them for each count from 3 to 9.
     */
    public void refreshButtonState(){


        button1.setClickable(true);
        button2.setClickable(true);
        button3.setClickable(true);
        button4.setClickable(true);
        button6.setClickable(true);
        button7.setClickable(true);
        button8.setClickable(true);
        button9.setClickable(true);

        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        button6.setEnabled(true);
        button7.setEnabled(true);
        button8.setEnabled(true);
        button9.setEnabled(true);


        // With three colours on an even round only buttons 2 and 8 stay enabled, the same pair
        // that got action_btn.
        switch (buttonCount){
            case 3:
                if (roundIndex % 2 == 0) {
                    button1.setEnabled(false);
                    button3.setEnabled(false);
                    button4.setEnabled(false);
                    button6.setEnabled(false);
                    button7.setEnabled(false);
                    button9.setEnabled(false);

                } else {
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                    button3.setEnabled(false);
                    button7.setEnabled(false);
                    button8.setEnabled(false);
                    button9.setEnabled(false);

                }
                break;

            case 4:
                if (roundIndex % 2 == 0) {
                    button1.setEnabled(false);
                    button3.setEnabled(false);
                    button7.setEnabled(false);
                    button8.setEnabled(false);
                    button9.setEnabled(false);


                } else {
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                    button3.setEnabled(false);
                    button7.setEnabled(false);
                    button9.setEnabled(false);

                }
                break;

            case 5:
                if (roundIndex % 2 == 0) {
                    button2.setEnabled(false);
                    button4.setEnabled(false);
                    button6.setEnabled(false);
                    button8.setEnabled(false);

                } else {
                    button1.setEnabled(false);
                    button3.setEnabled(false);
                    button7.setEnabled(false);
                    button9.setEnabled(false);

                }

                break;
            case 6:
                if (roundIndex % 4 == 0) {
                    button7.setEnabled(false);
                    button8.setEnabled(false);
                    button9.setEnabled(false);

                }

                if (roundIndex % 4 == 1) {
                    button1.setEnabled(false);
                    button4.setEnabled(false);
                    button7.setEnabled(false);

                }

                if (roundIndex % 4 == 2) {
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                    button3.setEnabled(false);

                }

                if (roundIndex % 4 == 3) {
                    button3.setEnabled(false);
                    button6.setEnabled(false);
                    button9.setEnabled(false);

                }
                break;

            case 7:
                if (roundIndex % 2 == 0) {
                    button2.setEnabled(false);
                    button8.setEnabled(false);

                } else {
                    button4.setEnabled(false);
                    button6.setEnabled(false);


                }
                break;
            case 8:
                if (roundIndex % 4 == 0) {
                    button8.setEnabled(false);
                }

                if (roundIndex % 4 == 1) {
                    button6.setEnabled(false);

                }

                if (roundIndex % 4 == 2) {
                    button2.setEnabled(false);

                }

                if (roundIndex % 4 == 3) {
                    button4.setEnabled(false);
                }
                break;
            case 9:
                break;

        }
    }
    /**
     * Puts an asterisk in both side labels of rows 1 to 3 every time, and in further rows up to
     * buttonCount; three colours, like any count outside 4 to 9, match no case, so only the first
     * three rows are masked.
     */
    public void maskTextViews(){

        leftText1.setText("*");
        rightText1.setText("*");

        leftText2.setText("*");
        rightText2.setText("*");

        leftText3.setText("*");
        rightText3.setText("*");

        switch (buttonCount){
            case 4:
                leftText4.setText("*");
                rightText4.setText("*");
                break;

            case 5:
                leftText4.setText("*");
                rightText4.setText("*");

                leftText5.setText("*");
                rightText5.setText("*");
                break;

            case 6:
                leftText4.setText("*");
                rightText4.setText("*");

                leftText5.setText("*");
                rightText5.setText("*");

                leftText6.setText("*");
                rightText6.setText("*");
                break;

            case 7:
                leftText4.setText("*");
                rightText4.setText("*");

                leftText5.setText("*");
                rightText5.setText("*");

                leftText6.setText("*");
                rightText6.setText("*");

                leftText7.setText("*");
                rightText7.setText("*");
                break;

            case 8:
                leftText4.setText("*");
                rightText4.setText("*");

                leftText5.setText("*");
                rightText5.setText("*");

                leftText6.setText("*");
                rightText6.setText("*");

                leftText7.setText("*");
                rightText7.setText("*");

                leftText8.setText("*");
                rightText8.setText("*");
                break;

            case 9:
                leftText4.setText("*");
                rightText4.setText("*");

                leftText5.setText("*");
                rightText5.setText("*");

                leftText6.setText("*");
                rightText6.setText("*");

                leftText7.setText("*");
                rightText7.setText("*");

                leftText8.setText("*");
                rightText8.setText("*");

                leftText9.setText("*");
                rightText9.setText("*");
                break;
        }
    }

    
    // Back button pressed: stops music and goes to main menu
    @Override
    public void onBackPressed () {

        // Music is stopped only when it was created, and the timers are cancelled only when
        // timerRunning says they were started; MainActivity is then opened and the default back
        // handling finishes this activity.
        if (musicEnabled) {
            backgroundMusic.stop();
            backgroundMusic.reset();
            backgroundMusic.release();
        }

        if (timerRunning) {
            mainTimer.cancel();
            tickTimer.cancel();
        }

        startActivity(resultIntent);

        super.onBackPressed();
    }
    
    /**
     * Reads the session settings, shows the summary dialog, builds the grid and the first round,
     * and attaches the handlers. The order matters: applyButtonLayout needs the buttons found and
     * buttonCount set, and the first arrangement needs all three sequences generated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);

        // Calculate text size relative to screen width
        buttonTextSize = (float) ((getResources().getDisplayMetrics().widthPixels ) * 0.04);

        resultIntent=new Intent(this, MainActivity.class);

        scoreLog = new UserDatabase(this);

        // Bundle.getInt returns 0 for a missing key and getBoolean returns false, so a missing
        // process extra leaves processMode 0, which hides no image, keeps layoutMode 0 and makes
        // rateScore return 0.
        Bundle data = getIntent().getExtras();

        styleLevel = data.getInt("setStyle");

        constantCount =data.getInt("defIns");
        positiveCount = data.getInt("defPos");
        negativeCount = data.getInt("defNeg");

        colorCount =data.getInt("item");

        processMode = data.getInt("process");

        timeSetting = data.getInt("setTime");

        musicEnabled = data.getBoolean("setMusic");

        // The looping music starts at once, while the summary dialog is still showing.
        if(musicEnabled){
            backgroundMusic = MediaPlayer.create(this,R.raw.back_music);
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }

        // Only 1, 2 and 3 are copied into timeLevel; any other setTime value leaves it at 1000.
        if(timeSetting == 1)
            timeLevel = 1;
        else if(timeSetting == 2)
            timeLevel = 2;
        else if(timeSetting == 3)
            timeLevel = 3;

        // processTxt lists the judged channels joined by placeChar and stays empty for a mode
        // outside 1 to 5.
        String processTxt = "",placeChar = "\u060c";

        if(processMode == 1){
            processTxt = "Color";
        }
        else if(processMode == 2){
            processTxt = "Text" + placeChar +"Color";
        }
        else if(processMode == 3){
            processTxt = "Text"+ placeChar +"Voice";
        }
        else if(processMode == 4){
            processTxt = "Color"+ placeChar +"Voice";
        }
        else if(processMode == 5){
            processTxt = "Text"+ placeChar+"Color"+ placeChar+"Voice";
        }

        // primaryTypeface styles the grid and secondaryTypeface the dialogs.
        Typeface primaryTypeface=Typeface.createFromAsset(getAssets(), "font/"+primaryFont);

        Typeface secondaryTypeface=Typeface.createFromAsset(getAssets(), "font/"+secondaryFont);

//Start Score Style Dilaog
        AlertDialog.Builder builder= new AlertDialog.Builder(this);

        // The summary dialog shows the style, the mode text, the colour count and the three status
        // counts, and its button gets an ActionHideDialogListener that holds the dialog.
        View scoreDialogView=getLayoutInflater().inflate(R.layout.score_action_alert, null);

        builder.setView(scoreDialogView);

        styleScoreText=(TextView) scoreDialogView.findViewById(R.id.style_actionscore);
        processText1=(TextView) scoreDialogView.findViewById(R.id.scoreaction_process01);
        processText2=(TextView) scoreDialogView.findViewById(R.id.scoreaction_process02);
        colorsText=(TextView) scoreDialogView.findViewById(R.id.scoreaction_colors);
        positiveText=(TextView) scoreDialogView.findViewById(R.id.txt_pos);
        constantText=(TextView) scoreDialogView.findViewById(R.id.txt_pos_neg);
        negativeText=(TextView) scoreDialogView.findViewById(R.id.txt_neg);


        //Set Font
        styleScoreText.setTypeface(secondaryTypeface);
        processText1.setTypeface(secondaryTypeface);
        processText2.setTypeface(secondaryTypeface);
        colorsText.setTypeface(secondaryTypeface);
        positiveText.setTypeface(secondaryTypeface);
        constantText.setTypeface(secondaryTypeface);
        negativeText.setTypeface(secondaryTypeface);

        //Set Text

        processText1.setText("The Options To Be Processed:");

        scoreActionButton = (Button) scoreDialogView.findViewById(R.id.btn_score_action);
        scoreActionButton.setTypeface(secondaryTypeface);

        scoreActionButton.setTextSize(buttonTextSize);


        styleScoreText.setText("Style : "+styleLevel);
        processText2.setText(processTxt);
        colorsText.setText("Number Of Colors To Be Processed: " + colorCount + " Colors");
        positiveText.setText("Number Of Positive Status : "+positiveCount);
        constantText.setText("Number Of Constant Status : "+constantCount);
        negativeText.setText("Number Of Negative Status : "+negativeCount);

        final AlertDialog dialog=builder.create();

        // show returns at once, so the grid is wired below while the dialog stays on top.
        dialog.show();

        scoreActionButton.setOnClickListener(new ActionHideDialogListener(this, dialog));
//End Score Style Dilaog


        //Start Wiring of XML Resource With JAVA Object
        firstImage = (ImageView)findViewById(R.id.imageView1);
        secondImage = (ImageView)findViewById(R.id.imageView2);
        thirdImage = (ImageView)findViewById(R.id.imageView3);

        centerLayout = (LinearLayout) findViewById(R.id.center_layout);

        button1 = (Button)findViewById(R.id.btn_1);
        button2 = (Button)findViewById(R.id.btn_2);
        button3 = (Button)findViewById(R.id.btn_3);
        button4 = (Button)findViewById(R.id.btn_4);
        button5 = (Button)findViewById(R.id.btn_5);
        button6 = (Button)findViewById(R.id.btn_6);
        button7 = (Button)findViewById(R.id.btn_7);
        button8 = (Button)findViewById(R.id.btn_8);
        button9 = (Button)findViewById(R.id.btn_9);
        nActivityButton = (Button)findViewById(R.id.nactivity);
        timerButton = (Button)findViewById(R.id.btntimer);
        counterButton = (Button) findViewById(R.id.activitycounter);

        //Set Fonts
        button1.setTypeface(primaryTypeface);
        button2.setTypeface(primaryTypeface);
        button3.setTypeface(primaryTypeface);
        button4.setTypeface(primaryTypeface);
        button6.setTypeface(primaryTypeface);
        button7.setTypeface(primaryTypeface);
        button8.setTypeface(primaryTypeface);
        button9.setTypeface(primaryTypeface);
        timerButton.setTypeface(primaryTypeface);
        nActivityButton.setTypeface(primaryTypeface);

        counterButton.setTypeface(primaryTypeface);

        leftText1 = (TextView)findViewById(R.id.lt1);
        leftText2 = (TextView)findViewById(R.id.lt2);
        leftText3 = (TextView)findViewById(R.id.lt3);
        leftText4 = (TextView)findViewById(R.id.lt4);
        leftText5 = (TextView)findViewById(R.id.lt5);
        leftText6 = (TextView)findViewById(R.id.lt6);
        leftText7 = (TextView)findViewById(R.id.lt7);
        leftText8 = (TextView)findViewById(R.id.lt8);
        leftText9 = (TextView)findViewById(R.id.lt9);
        rightText1 = (TextView)findViewById(R.id.rt1);
        rightText2 = (TextView)findViewById(R.id.rt2);
        rightText3 = (TextView)findViewById(R.id.rt3);
        rightText4 = (TextView)findViewById(R.id.rt4);
        rightText5 = (TextView)findViewById(R.id.rt5);
        rightText6 = (TextView)findViewById(R.id.rt6);
        rightText7 = (TextView)findViewById(R.id.rt7);
        rightText8 = (TextView)findViewById(R.id.rt8);
        rightText9 = (TextView)findViewById(R.id.rt9);

        //Set Text
        timerButton.setText("");


        // Each mode shrinks the choice images it does not use to zero size and sets layoutMode to
        // how many stay visible: one for mode 1, two for modes 2 to 4 and three for mode 5;
        // hasVoice is true for modes 3 to 5.
        switch (processMode){

            case 1:
                layoutMode = 1;
                hasVoice = false;
                secondImage.getLayoutParams().height = 0;
                secondImage.getLayoutParams().width  = 0;
                thirdImage.getLayoutParams().height = 0;
                thirdImage.getLayoutParams().width  = 0;
                break;

            case 2:
                layoutMode = 2;
                hasVoice = false;
                thirdImage.getLayoutParams().height = 0;
                thirdImage.getLayoutParams().width  = 0;
                break;

            case 3:
                layoutMode = 2;
                hasVoice = true;
                firstImage.getLayoutParams().height = 0;
                firstImage.getLayoutParams().width  = 0;
                break;

            case 4:
                layoutMode = 2;
                hasVoice = true;
                secondImage.getLayoutParams().height = 0;
                secondImage.getLayoutParams().width  = 0;
                break;
            case 5:
                hasVoice = true;
                layoutMode = 3;
                break;
        }

        // buttonCount has to be set before applyButtonLayout and maskTextViews, which both switch
        // on it.
        buttonCount = (short) colorCount;

        applyButtonLayout(buttonCount);
        //mack Text Views
        maskTextViews();


//Start Round Generation

        firstSequence=new RandomSequenceGenerator();
        secondSequence=new RandomSequenceGenerator();
        thirdSequence=new RandomSequenceGenerator();

        boolean regenNeeded = true;

        // Each pass generates all three sequences again and repeats while any generate call
        // throws; there is no limit on the number of passes.
        while (regenNeeded) {
            regenNeeded = false;
            try {
                firstSequence.generate(buttonCount);
                secondSequence.generate(buttonCount);
                thirdSequence.generate(buttonCount);
            } catch (Exception e) {
                regenNeeded = true;
            }
        }

        // roundTotal comes from the first sequence alone, and the loop below reads the marks of
        // all three sequences for each index under it.
        roundTotal = firstSequence.size;
        //Set Text
        nActivityButton.setText("     "+roundTotal+"     ");
        roundNumber = 1;
        //Set Text
        counterButton.setText("      "+roundNumber+"      ");

        short x=0;
        while(x < roundTotal){
            sequenceValuesA[x] = firstSequence.marks[x];
            sequenceValuesB[x] = secondSequence.marks[x];
            sequenceValuesC[x] = thirdSequence.marks[x];
            x++;
        }

        voiceTotal = thirdSequence.pickCount;
        colorTotal = secondSequence.pickCount;
        textTotal = firstSequence.pickCount;

        // latinSquare and buttonStyler are created only after the sequences exist, since the first
        // generate call below reads their entries at roundIndex 0.
        latinSquare = new LatinSquareGenerator();

        buttonStyler=new ColorInfo();

        if(processMode == 3){
            // The first arrangement uses the same argument order and slot mapping for each mode as
            // nextRound, with roundIndex 0 and no repeat check because no earlier round exists.
            latinSquare.generate(buttonCount,firstSequence.sequence[roundIndex],
                    thirdSequence.sequence[roundIndex],
                    secondSequence.sequence[roundIndex]);
        }
        else if(processMode == 4){
            latinSquare.generate(buttonCount,
                    secondSequence.sequence[roundIndex],
                    thirdSequence.sequence[roundIndex],
                    firstSequence.sequence[roundIndex]);
        }
        else{
            latinSquare.generate(buttonCount,firstSequence.sequence[roundIndex],
                    secondSequence.sequence[roundIndex],
                    thirdSequence.sequence[roundIndex]);
        }

        for(int i=0;i<buttonCount;i++){

            if(processMode == 3){
                slotA[i] = latinSquare.primary[i];
                slotB[i] = latinSquare.tertiary[i];
                slotC[i] = latinSquare.secondary[i];
            }
            else if(processMode == 4){
                slotA[i] = latinSquare.tertiary[i];
                slotB[i] = latinSquare.primary[i];
                slotC[i] = latinSquare.secondary[i];
            }
            else{
                slotA[i] = latinSquare.primary[i];
                slotB[i] = latinSquare.secondary[i];
                slotC[i] = latinSquare.tertiary[i];
            }

        }

        if(processMode == 3){
            // Seeding the previousSlot values here gives the second round something to compare
            // against.
            previousSlotA = latinSquare.primary[0];
            previousSlotB = latinSquare.tertiary[0];
            previousSlotC = latinSquare.secondary[0];
        }
        else if(processMode == 4){
            previousSlotA = latinSquare.tertiary[0];
            previousSlotB = latinSquare.primary[0];
            previousSlotC = latinSquare.secondary[0];
        }
        else{
            previousSlotA = latinSquare.primary[0];
            previousSlotB = latinSquare.secondary[0];
            previousSlotC = latinSquare.tertiary[0];
        }



        //End Round Generation

//Start Buttons Listener

        button1.setOnClickListener(new FirstOptionClickListener(this));
        button2.setOnClickListener(new SecondOptionClickListener(this));
        button3.setOnClickListener(new ThirdOptionClickListener(this));
        button4.setOnClickListener(new ActionButton4Listener(this));
        button6.setOnClickListener(new ActionButton6Listener(this));
        button7.setOnClickListener(new ActionButton7Listener(this));
        button8.setOnClickListener(new ActionButton8Listener(this));
        button9.setOnClickListener(new ActionButton9Listener(this));
        timerButton.setOnClickListener(new PlayButtonClickListener(this));


//End Buttons Listener
//Start Dialog
        View stopDialogView=getLayoutInflater().inflate(R.layout.stop_alert, null);
        // The stop dialog is built here but not shown; its three buttons get the dialog typeface
        // and the text size derived from the screen width.
        final Dialog stopDialog = new Dialog(this, R.style.CustomDialog);

        stopDialog.setContentView(stopDialogView);

        //INIT
        resumeButton=(Button)stopDialog.findViewById(R.id.p_resume_btn);
        helpButton=(Button)stopDialog.findViewById(R.id.stop_alert_help);
        exitButton=(Button)stopDialog.findViewById(R.id.p_exit_btn);


        //set Font
        resumeButton.setTypeface(secondaryTypeface);
        helpButton.setTypeface(secondaryTypeface);
        exitButton.setTypeface(secondaryTypeface);

        //Set Text Size
        resumeButton.setTextSize(buttonTextSize);
        helpButton.setTextSize(buttonTextSize);
        exitButton.setTextSize(buttonTextSize);

//End Dialog
//Start Help Dialog
        View helpDialogView=getLayoutInflater().inflate(R.layout.help_aler, null);
        // The help dialog is built and styled here but not shown; its views are handed to
        // button5's handler below.
        final Dialog helpDialog = new Dialog(this, R.style.CustomDialog);

        //Set View
        helpDialog.setContentView(helpDialogView);

        TextView helpText01=(TextView)helpDialog.findViewById(R.id.txt_01);
        TextView helpDoc=(TextView)helpDialog.findViewById(R.id.txt_doc);
        TextView helpText9=(TextView)helpDialog.findViewById(R.id.txt_h9);
        TextView helpText2=(TextView)helpDialog.findViewById(R.id.txt_h2);
        TextView helpText3=(TextView)helpDialog.findViewById(R.id.txt_h3);
        TextView helpText4=(TextView)helpDialog.findViewById(R.id.txt_h4);
        TextView helpText5=(TextView)helpDialog.findViewById(R.id.txt_h5);
        TextView helpText6=(TextView)helpDialog.findViewById(R.id.txt_h6);
        TextView helpText7=(TextView)helpDialog.findViewById(R.id.txt_h7);
        TextView helpText8=(TextView)helpDialog.findViewById(R.id.tzt_h8);
        TextView helpText10=(TextView)helpDialog.findViewById(R.id.txt_h10);
        TextView helpText11=(TextView)helpDialog.findViewById(R.id.txt_h11);
        Button dochelp=(Button)helpDialog.findViewById(R.id.dochelp);
        Button docret=(Button)helpDialog.findViewById(R.id.doc_ret);

        //set Font
        dochelp.setTypeface(secondaryTypeface);
        docret.setTypeface(secondaryTypeface);

        //Set Text Size
        dochelp.setTextSize(buttonTextSize);
        docret.setTextSize(buttonTextSize);


//End HelpDailog
        Intent menuIntent=new Intent(this, MainActivity.class);

        // button5's handler receives the stop and help dialogs, the help views, both typefaces and
        // an intent for MainActivity.
        button5.setOnClickListener(new SummaryDialogClickListener(this, stopDialog, docret, dochelp, menuIntent,
                helpText9, secondaryTypeface, helpText2, primaryTypeface, helpText3, helpText4, helpText5,
                helpText6, helpText7, helpText8, helpText10, helpText11, helpText01, helpDialog));

        secondImage.setOnClickListener(new OrangeChoiceClickListener(this));

        firstImage.setOnClickListener(new BlueChoiceClickListener(this));

        thirdImage.setOnClickListener(new GreenChoiceClickListener(this));

    }

    /**
     * button2 has a width only after layout, so buttonWidth is measured here rather than in
     * onCreate; this runs on every focus gain or loss, and a 240 px button gives a buttonWidth of
     * 100.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        buttonWidth = (float) (button2.getWidth() / 2.4);
        super.onWindowFocusChanged(hasFocus);
    }

}
