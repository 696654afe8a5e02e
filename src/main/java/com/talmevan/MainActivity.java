/*
 * Runs the launcher screen of a stage-based game. onCreate builds the main menu and every dialog
 * (settings, help, document, new game, score, completion, demo), then hands their buttons to
 * separate listener classes that each receive this activity. Progress and settings live in
 * SharedPreferences under keys such as process, item, pos and neg, and loadPreferences copies them
 * back into fields after writes. When the database cell read at (1,1) holds "show", onCreate first
 * resets it to "hide" and reads the finished round's extras. It then updates the counters, may
 * move the stage through DualCounter, and shows the score dialog with a matching sound. onResume
 * copies the purchase flag from PurchaseApp into preferences and refreshes the full-version
 * labels.
 */
package com.talmevan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class MainActivity extends Activity {
	
	/**
	 * Buttons of the main menu and of each dialog built in onCreate; each one is looked up in the
	 * layout of its own dialog, so the lookups must run after that layout is inflated.
	 */
	private Button startButton, settingButton,  helpButton , exitButton,settingOkButton,docHelpButton,helpReturnButton,docToHelpButton,docReturnButton,settingCancelButton,newGameButton;
	private Button continueButton,newGameOkButton,newGameCancelButton,styleHelpButton,aboutButton,styleHelpReturnButton,completeOkButton,demoExitButton,scoreResumeButton,scoreExitButton;
	private TextView helpTitleText,helpDocText,completeText,positionShowText,styleHelpText,docText1,docText2,docText3,docText4,docText5;
	private TextView docText6,docText7,docText8,gameTitleText,helpText9,helpText2,helpText3,helpText4,helpText5;
	private TextView helpText6,helpText7,helpText8,helpText10,helpText11;
	CheckBox musicCheckBox;
	/**
	 * timeCheckedId is read from the settings radio group before the saved alfaTime is applied to
	 * it, so it holds the checked id defined by the layout.
	 */
	int timeCheckedId,styleCheckedId,savedTimeCheckedId;
	RadioGroup timeGroup,styleGroup;
	RadioButton rbTime1,rbTime2,rbTime3,style1Radio,style2Radio;
	Dialog scoreDialog;
	Intent actionIntent,premiumIntent;
	/**
	 * style comes from key setStyle, process runs 1 to 5 and picks which score lines are shown,
	 * item is the color count (3 at process 1, 9 at process 5), and alfaTime 1 to 3 selects a time
	 * radio button.
	 */
	int style,process,item,alfaTime;//to save settings
	private SharedPreferences prefs;
	SharedPreferences.Editor editor;//to save settings
		/**
		 * gameStarted mirrors key gc and musicOn mirrors key music; both are refreshed by
		 * loadPreferences.
		 */
		boolean gameStarted,musicOn;
			/**
			 * pos counts positive rounds in the current stage, and reaching 3 moves up; neg is a
			 * remaining allowance of negative rounds, and reaching 0 moves down. Each stage move
			 * resets pos to 0 and neg to 3, while completing the last stage resets neg to 2.
			 */
			private int pos,neg;
			/**
			 * Per-stage totals of positive, negative and unchanged rounds; each is cleared to 0 on
			 * every stage move and on completion.
			 */
			int defPos,defNeg,defIns;
			private TextView scoreText1, scoreText2,scoreText3,scoreProcessText,scoreColorsText;//colors
			private TextView statusText,positionText;
			private TextView demoText;//demo
			private MediaPlayer mediaPlayer;
			/**
			 * After increment or decrement, counter.minor is saved as process and counter.major as
			 * item.
			 */
			private DualCounter counter;
			
		/**
		 * Cell (1,1) of this database holds the score flag, "show" or "hide"; each access is
		 * wrapped in open and close.
		 */
		private UserDatabase database;
		/**
		 * Mirrors key sdb, which is true until the first onCreate has inserted the initial score
		 * row.
		 */
		private boolean saveDatabase;
		boolean pro;
		/**
		 * proVersion is assigned the same value as pro each time the full-version labels are
		 * refreshed.
		 */
		boolean proVersion;
	/**
	 * Font file names are resolved under the assets folder font/.
	 */
	public String textFontName="TimeRomanBold.ttf";
		public String buttonFontName="TimeRomanBold.ttf";
		
		/**
		 * Builds every view and dialog of the screen. When a finished round left the score flag at
		 * "show", it first applies that round's result and opens the score dialog, and only then
		 * attaches the button listeners.
		 */
		@Override
		@SuppressLint("NewApi")
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			database=new UserDatabase(this);
			gameTitleText=(TextView) findViewById(R.id.txt_game);
			// tf1 is used for result and body text, tf2 for titles, buttons and most help text.
			Typeface tf1=Typeface.createFromAsset(getAssets(),"font/"+textFontName);
			Typeface tf2=Typeface.createFromAsset(getAssets(),"font/"+buttonFontName );
			gameTitleText.setTypeface(tf2);
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float textfitsize = metrics.widthPixels;
			// Button text size is 4 percent of the screen width in pixels and is passed to
			// setTextSize, which treats it as sp; on a 1080-pixel-wide screen w1 is 43.2.
			float w1 = (float) (0.04 * textfitsize);
			textSize=w1;
			startButton=(Button) findViewById(R.id.btn_start);
			settingButton=(Button) findViewById(R.id.btn_setting);
			helpButton=(Button) findViewById(R.id.btn_help);
			aboutButton=(Button) findViewById(R.id.btn_about);
			exitButton=(Button) findViewById(R.id.btn_exit);
			//set tf2 on all button
			startButton.setTypeface(tf2);
			settingButton.setTypeface(tf2);
			helpButton.setTypeface(tf2);
			aboutButton.setTypeface(tf2);
			exitButton.setTypeface(tf2);
			//set sizefitsize on all button
			startButton.setTextSize(w1);
			settingButton.setTextSize(w1);
			helpButton.setTextSize(w1);
			aboutButton.setTextSize(w1);
			exitButton.setTextSize(w1);
			demoText=(TextView) findViewById(R.id.txt_demo);
			// All settings and progress are read from the private preferences file Prefs; the
			// defaults given here match those in loadPreferences.
			prefs=getSharedPreferences("Prefs",Context.MODE_PRIVATE);
			editor=prefs.edit();
			counter=new DualCounter();
			gameStarted=prefs.getBoolean("gc",false);//a game was started
			alfaTime=prefs.getInt("alfaTime", 2);
			musicOn=prefs.getBoolean("music", false);
			style=prefs.getInt("setStyle",1);//setting Style
			process=prefs.getInt("process",1);//process colors 1,2,3,4,5
			item=prefs.getInt("item", 3);
			saveDatabase=prefs.getBoolean("sdb", true);//time to save database
			pro=prefs.getBoolean("pro", false);//check transaction in the activity main 
			// Switches the demo label and the about button between the full-version and demo look;
			// onResume repeats the same block after checking the purchase.
			if(pro==true)
			{
				demoText.setText("");
				aboutButton.setTextColor(Color.GREEN);
				aboutButton.setText("Full Version Activated");
				proVersion=true;
			}else{
				proVersion=false;
				aboutButton.setTextColor(Color.RED);
				demoText.setText("DEMO Version");
				aboutButton.setText("Active Full Version");
				demoText.setBackgroundColor(Color.YELLOW);
				}
			
			 if(saveDatabase==true)
		     {//first launch only: insert the initial position value
		     // The flag is cleared before the insert, so the initial row is written at most once
		     // even if the database step fails.
		     editor.putBoolean("sdb",false).apply();
			 database.open();
		     database.insertPosition("hide");
		     database.close();
		     }
			 database.open();
			 // Any stored value other than "hide" or "show" leaves showScore at its field default
			 // of false.
			 String scoreState=database.queryValue(1, 1);
		     database.close();
			 if(scoreState.equals("hide"))
			 {
			 showScore=false;
			 }
		     if(scoreState.equals("show"))
		     {
			 showScore=true;
			 }
			// Before any round is saved, neg starts at 2 and pos at 0.
			neg=prefs.getInt("neg",2);
			pos=prefs.getInt("pos",0);
			defPos=prefs.getInt("defPos",0);
			defNeg=prefs.getInt("defNeg",0);
			defIns=prefs.getInt("defIns",0);
			actionIntent= new Intent(this,ActionActivity.class);
			actionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			actionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			premiumIntent= new Intent(this,CustomPremium.class);
			premiumIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			premiumIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			//score alert
			LayoutInflater inflater = getLayoutInflater();
			// The score dialog is built on every launch but shown only at the end of the score
			// branch below.
			View layout = inflater.inflate(R.layout.scoe_alert, null);
			scoreDialog = new Dialog(MainActivity.this, R.style.CustomDialog);
			scoreDialog.setContentView(layout);
			scoreResumeButton=(Button) scoreDialog.findViewById(R.id.score_resume_btn);
			scoreExitButton=(Button) scoreDialog.findViewById(R.id.score_exit_btn);
			scoreResumeButton.setTypeface(tf2);
			scoreExitButton.setTypeface(tf2);
			scoreResumeButton.setTextSize(w1);
			scoreExitButton.setTextSize(w1);
			scoreText1=(TextView) scoreDialog.findViewById(R.id.txt_score01);
			scoreText2=(TextView) scoreDialog.findViewById(R.id.txt_score02);
			scoreText3=(TextView) scoreDialog.findViewById(R.id.txt_score03);
			scoreProcessText=(TextView) scoreDialog.findViewById(R.id.txt_score_process);
			scoreColorsText=(TextView) scoreDialog.findViewById(R.id.txt_score_colors);
			positionShowText=(TextView) scoreDialog.findViewById(R.id.txt_position_show);
			statusText=(TextView) scoreDialog.findViewById(R.id.txt_v);
			positionText=(TextView) scoreDialog.findViewById(R.id.txt_position);
			//complete alert
			AlertDialog.Builder alertComplete = new AlertDialog.Builder(MainActivity.this);
			View completeLayout = getLayoutInflater().inflate(R.layout.complete_score, null);
			alertComplete.setView(completeLayout);
			completeOkButton=(Button) completeLayout.findViewById(R.id.btn_complete_ok);
			completeOkButton.setTextSize(w1);
			completeOkButton.setTypeface(tf2);	

			completeText=(TextView) completeLayout.findViewById(R.id.txt_complete);
			// The completion dialog cannot be dismissed by back or outside taps; it closes through
			// the listener on its OK button.
			AlertDialog completeDialog = alertComplete.create();
			completeDialog.setCancelable(false);
			// Extras of the intent that started this activity; they are read only inside the score
			// branch, which expects keys cp, tPercent, vPercent and cPercent.
			Intent ix=getIntent();
			Bundle exbundle=ix.getExtras();
			// Declare the AlertDialog Builder
			AlertDialog.Builder ctvBuilder = new AlertDialog.Builder(MainActivity.this);

			View ctvDialogLayout = getLayoutInflater().inflate(R.layout.ctv_alert, null);

			ctvBuilder.setView(ctvDialogLayout);

			// Now you build the AlertDialog from the Builder

			AlertDialog demoDialog = ctvBuilder.create();
			// demoDialog is also given to the resume, continue and new-game OK listeners below.
			demoExitButton=(Button) ctvDialogLayout.findViewById(R.id.btn_demoexit);
			demoExitButton.setOnClickListener(new MainHideDialogListener(this,demoDialog));
		
			
		if(showScore==true)
		{
			database.open();
			// Resetting the flag to "hide" before anything else makes the score dialog appear once
			// per returned round; recreating the activity without a new "show" skips this branch.
			database.updatePosition("hide",1);
			database.close();
			scoreShown=true;
			positionShowText.setTypeface(tf1);
			positionShowText.setText("");
			counter=new DualCounter();
			// Refreshes every progress field from preferences before the round result is added to
			// it.
			loadPreferences();
			// cp carries the round result: 1 for positive, -1 for negative, 0 for unchanged.
			int scoreChange= exbundle.getInt("cp");
			if(scoreChange==0)
			{
				defIns++;
				editor.putInt("defIns", defIns).apply();
				// Each counter is written with apply() and read back; apply updates the in-memory
				// preferences immediately, so the read returns the new value.
				defIns=prefs.getInt("defIns",0);
			}
		// On the first stage neg is never decremented below 0, so that stage cannot move down; on
		// other stages neg is decremented without a check and the stage tests further down react
		// when it reaches 0.
		if(process==1&&item==3)
		{
			
			if(scoreChange==1)
			{
				pos++;
				defPos++;
				editor.putInt("pos", pos).apply();
				editor.putInt("defPos", defPos).apply();
				pos=prefs.getInt("pos", 0);
				defPos=prefs.getInt("defPos", 0);
			}else if(scoreChange==-1)
			{
				defNeg++;
				editor.putInt("defNeg", defNeg).apply();
				defNeg=prefs.getInt("defNeg", 0);
				if(neg!=0)
				{
					neg--;
					editor.putInt("neg", neg).apply();
					neg=prefs.getInt("neg", 2);
				}
			}
		}else {
			if(scoreChange==1)
			{
				pos++;
				editor.putInt("pos", pos).apply();
				pos=prefs.getInt("pos", 0);
				defPos++;
				editor.putInt("defPos", defPos).apply();
				defPos=prefs.getInt("defPos", 0);
			}else if(scoreChange==-1)
			{
				neg--;
				editor.putInt("neg", neg).apply();
				neg=prefs.getInt("neg", 2);
				defNeg++;
				editor.putInt("defNeg", defNeg).apply();
				defNeg=prefs.getInt("defNeg", 0);
			}
		}
			// item is the color count of the current stage, taken from preferences before any
			// stage move below.
			scoreColorsText.setText("Number Of Colors To Be Processed "+item+" Colors ");
			scoreColorsText.setTypeface(tf1);
			// The three percentages arrive as floats in the extras; a missing key reads as 0.
			float TextProcessing=exbundle.getFloat("tPercent");
			float VProcessing=exbundle.getFloat("vPercent");
			float CProcessing=exbundle.getFloat("cPercent");
			// Each percentage maps to a tier: 80 or more gives 3, from 50 up to 80 gives 2, and
			// anything lower, negatives included, gives 1; for example 65.0 gives tier 2.
			int fna=0;
			int fnb=0;
			int fnc=0;
			if(TextProcessing>=80)
			{
				fna=3;
			}else if(TextProcessing>=50&&TextProcessing<80)
			{
				fna=2;
			}else{
				fna=1;
			}
			
			if(CProcessing>=80)
			{
				fnb=3;
			}else if(CProcessing>=50&&CProcessing<80)
			{
				fnb=2;
			}else{
				fnb=1;
			}
			
			if(VProcessing>=80)
			{
				fnc=3;
			}else if(VProcessing>=50&&VProcessing<80)
			{
				fnc=2;
			}else{
				fnc=1;
			}
			// A negative value is shown as its absolute value with the minus sign placed after the
			// number, so -12.5 prints as 12.50- followed by Percent.
			String n="";
			String n1="";
			String n2="";
			if(TextProcessing<0)
			{
				n="-";
				TextProcessing=(-1)*TextProcessing;
			}
			if(CProcessing<0)
			{
				n1="-";
				CProcessing=(-1)*CProcessing;
			}
			if(VProcessing<0)
			{
				n2="-";
				VProcessing=(-1)*VProcessing;
			}
			// %.2f rounds to two decimals with the default locale, so the decimal separator
			// follows the device settings.
			String textProcessing=String.format("%.2f", TextProcessing);
			String colorProcessing=String.format("%.2f", CProcessing);
			String voiceProcessing=String.format("%.2f", VProcessing);
		// process picks which result lines are filled: 1 color only, 2 text and color, 3 text and
		// voice, 4 color and voice, 5 all three; lines not set keep their layout content. Tier 1
		// shows red text, tier 2 blue, tier 3 green, each with its own background.
		switch (process) {
		case 1:
			scoreProcessText.setText("The Options To Be Processod : Color");
			scoreProcessText.setTypeface(tf1);
			scoreText1.setText("Color Processing: "+colorProcessing+n1+" Percent ");
			scoreText1.setTypeface(tf1);
			if(fnb==1)
			{
				scoreText1.setTextColor(Color.RED);
				scoreText1.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnb==2)
			{
				scoreText1.setTextColor(Color.BLUE);
				scoreText1.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText1.setTextColor(Color.GREEN);
				scoreText1.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			break;
		case 2:
			scoreProcessText.setText("The Options To Be Processod :Text,Color");
			scoreProcessText.setTypeface(tf1);
			scoreText1.setText("Text Processing: "+textProcessing+n+" Percent ");
			scoreText1.setTypeface(tf1);
			scoreText2.setText("Color Processing: "+colorProcessing+n1+" Percent ");
			scoreText2.setTypeface(tf1);
			if(fnb==1)
			{
				scoreText2.setTextColor(Color.RED);
				scoreText2.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnb==2)
			{
				scoreText2.setTextColor(Color.BLUE);
				scoreText2.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText2.setTextColor(Color.GREEN);
				scoreText2.setBackgroundColor(Color.rgb(255, 51, 255));
			}
	
			if(fna==1)
			{
				scoreText1.setTextColor(Color.RED);
				scoreText1.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fna==2)
			{
				scoreText1.setTextColor(Color.BLUE);
				scoreText1.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText1.setTextColor(Color.GREEN);
				scoreText1.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			break;
		case 3: 
			scoreProcessText.setText("The Options To Be Processod :Text,Voice");
			scoreProcessText.setTypeface(tf1);
			scoreText1.setText("Text Processing: "+textProcessing+n+" Percent ");
			scoreText1.setTypeface(tf1);
			scoreText2.setText("Voice Processing: "+voiceProcessing+n2+" Percent ");
			scoreText2.setTypeface(tf1);
			if(fnc==1)
			{
				scoreText2.setTextColor(Color.RED);
				scoreText2.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnc==2)
			{
				scoreText2.setTextColor(Color.BLUE);
				scoreText2.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText2.setTextColor(Color.GREEN);
				scoreText2.setBackgroundColor(Color.rgb(255, 51, 255));
			}
	
			if(fna==1)
			{
				scoreText1.setTextColor(Color.RED);
				scoreText1.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fna==2)
			{
				scoreText1.setTextColor(Color.BLUE);
				scoreText1.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText1.setTextColor(Color.GREEN);
				scoreText1.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			break;
		case 4: 
			scoreProcessText.setText("The Options To Be Processod :Color,Voice");
			scoreProcessText.setTypeface(tf1);
			scoreText1.setText("Color Processing: "+colorProcessing+n1+" Percent ");
			scoreText1.setTypeface(tf1);
			scoreText2.setText("Voice Processing: "+voiceProcessing+n2+" Percent ");
			scoreText2.setTypeface(tf1);
			if(fnc==1)
			{
				scoreText2.setTextColor(Color.RED);
				scoreText2.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnc==2)
			{
				scoreText2.setTextColor(Color.BLUE);
				scoreText2.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText2.setTextColor(Color.GREEN);
				scoreText2.setBackgroundColor(Color.rgb(255, 51, 255));
			}
	
			if(fnb==1)
			{
				scoreText1.setTextColor(Color.RED);
				scoreText1.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnb==2)
			{
				scoreText1.setTextColor(Color.BLUE);
				scoreText1.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText1.setTextColor(Color.GREEN);
				scoreText1.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			break;
		case 5:
			scoreProcessText.setText("The Options To Be Processod :Text,Color,Voice");
			// Only the five-option case shrinks the heading to 20 sp so the longer label fits.
			scoreProcessText.setTextSize(20);
			scoreProcessText.setTypeface(tf1);
			scoreText1.setText("Text Processing: "+textProcessing+n+" Percent ");
			scoreText1.setTypeface(tf1);
			scoreText2.setText("Color Processing: "+colorProcessing+n1+" Percent ");
			scoreText2.setTypeface(tf1);
			scoreText3.setText("Voice Processing: "+voiceProcessing+n2+" Percent ");
			scoreText3.setTypeface(tf1);
			if(fnb==1)
			{
				scoreText2.setTextColor(Color.RED);
				scoreText2.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnb==2)
			{
				scoreText2.setTextColor(Color.BLUE);
				scoreText2.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText2.setTextColor(Color.GREEN);
				scoreText2.setBackgroundColor(Color.rgb(255, 51, 255));
			}
	
			if(fna==1)
			{
				scoreText1.setTextColor(Color.RED);
				scoreText1.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fna==2)
			{
				scoreText1.setTextColor(Color.BLUE);
				scoreText1.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText1.setTextColor(Color.GREEN);
				scoreText1.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			if(fnc==1)
			{
				scoreText3.setTextColor(Color.RED);
				scoreText3.setBackgroundColor(Color.rgb(153, 0, 255));
			}else if(fnc==2)
			{
				scoreText3.setTextColor(Color.BLUE);
				scoreText3.setBackgroundColor(Color.rgb(255, 146, 0));
			}else
			{
				scoreText3.setTextColor(Color.GREEN);
				scoreText3.setBackgroundColor(Color.rgb(255, 51, 255));
			}
			break;
		}
		// The status line reflects only this round's result, independent of any stage move.
		if(scoreChange==1)
		{
			statusText.setText("Status:Positive");
			statusText.setTextColor(Color.GREEN);
		}
		else if(scoreChange==-1)
		{
			statusText.setText("Status:Negative");
			statusText.setTextColor(Color.RED);
		}
		else
		{
			statusText.setText("Status:Fixed");
			statusText.setTextColor(Color.BLUE);
		}
		statusText.setTypeface(tf1);
		
		// stageMove is 1 for a move up, -1 for a move down and 0 for no change. It picks the sound and
		// the position message below.
		int stageMove=0;
		// On the first stage, moving up needs pos+neg to reach 5. From the default neg of 2 that
		// takes 3 positive rounds; after falling back here with neg reset to 3, it takes 2.
		if(process==1&&item==3)
		{
			if(pos+neg==5)
			{
				counter.increment(style,item, process);
				// The new stage is stored at once, but the fields keep the old values until
				// loadPreferences runs before the dialog is shown.
				editor.putInt("process",counter.minor).apply();
				editor.putInt("item",counter.major).apply();
				editor.putInt("pos",0).apply();
				editor.putInt("neg",3).apply();
				editor.putInt("defPos",0).apply();
				editor.putInt("defNeg",0).apply();
				editor.putInt("defIns",0).apply();
				stageMove=1;
			}
		}else if(process==5&&item==9)
		{
			if(neg==0)
			{
				counter.decrement(style,item, process);
				editor.putInt("process",counter.minor).apply();
				editor.putInt("item",counter.major).apply();
				editor.putInt("pos",0).apply();
				editor.putInt("neg",3).apply();
				editor.putInt("defPos",0).apply();
				editor.putInt("defNeg",0).apply();
				editor.putInt("defIns",0).apply();
				stageMove=-1;
			}
			// Three positive rounds on the last stage finish the game. Progress returns to process
			// 1 with 3 items, gc is cleared and the resume button is disabled. stageMove stays 0
			// here, so the sound branch below also starts the positive round sound.
			if(pos==3)
			{
				editor.putInt("pos",0).apply();
				editor.putInt("neg",2).apply();
				editor.putInt("defPos",0).apply();
				editor.putInt("defNeg",0).apply();
				editor.putInt("defIns",0).apply();
				scoreResumeButton.setEnabled(false);
				editor.putBoolean("gc", false).apply();
				editor.putInt("process", 1).apply();
				editor.putInt("item", 3).apply();
				// Any style value other than 1 is labeled as Style (2).
				String styleName="Style (1)";
				if(style==1)
					styleName="Style (1)";
				else
					styleName="Style (2)";
				completeText.setText("You have completed all stages at "+styleName+" successfully,you can choose ((play)) to restart the game.");
				completeText.setTypeface(tf2);
				positionText.setText("All stages completed successfully at "+styleName);
				positionText.setTextColor(Color.GREEN);
				completeDialog.show();
				//sound for thesuccessful complete of the game
				mediaPlayer=MediaPlayer.create(this, R.raw.s_applause);
				mediaPlayer.start();
				// A separate completion listener is used for this applause, apart from the one
				// used on a normal stage rise.
				mediaPlayer.setOnCompletionListener(new ReleaseFinalApplauseOnCompletionListener(this));
			}
		}
		else 
		{
			// Middle stages can move either way: neg at 0 moves down, and pos at 3 moves up. Both
			// checks run, and each sets stageMove.
			if(neg==0)
			{
				counter.decrement(style,item, process);
				editor.putInt("process",counter.minor).apply();
				editor.putInt("item",counter.major).apply();
				editor.putInt("pos",0).apply();
				editor.putInt("neg",3).apply();
				editor.putInt("defPos",0).apply();
				editor.putInt("defIns",0).apply();
				editor.putInt("defNeg",0).apply();
				stageMove=-1;
			}
			if(pos==3)
			{
				counter.increment(style,item, process);
				editor.putInt("process",counter.minor).apply();
				editor.putInt("item",counter.major).apply();
				editor.putInt("pos",0).apply();
				editor.putInt("neg",3).apply();
				editor.putInt("defPos",0).apply();
				editor.putInt("defIns",0).apply();
				editor.putInt("defNeg",0).apply();
				stageMove=1;
			}
		}
		// A stage move plays applause or the drop sound and sets the position message; without a
		// move, only a positive or negative round plays its own sound, and an unchanged round is
		// silent.
		if(stageMove==1)
		{
			mediaPlayer=MediaPlayer.create(this, R.raw.s_applause);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new ReleaseSoundOnCompletionListener(this));
			// levelChanged records that this launch moved the stage in either direction.
			levelChanged=true;
			positionText.setText("rise to the next stage");
			positionText.setTextColor(Color.GREEN);
		}else if(stageMove==-1)
		{
			mediaPlayer=MediaPlayer.create(this, R.raw.s_drop);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new ReleaseDropOnCompletionListener(this));
			levelChanged=true;
			positionText.setText("fall in the previous step");
			positionText.setTextColor(Color.RED);
		}else {
			if(scoreChange==1)
			{
				mediaPlayer=MediaPlayer.create(this, R.raw.score_plus);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new ReleaseScorePlusOnCompletionListener(this));
			}
			else if(scoreChange==-1)
			{
				mediaPlayer=MediaPlayer.create(this, R.raw.score_neg);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new ReleaseScoreNegOnCompletionListener(this));
			}
		}
		positionText.setTypeface(tf1);
		// Reloads the fields so that process, item, pos and neg reflect the resets just written
		// before the score dialog is shown.
		loadPreferences();
		scoreDialog.show();
		}
		// These listeners are attached on every launch, whether or not the score dialog was shown.
		completeOkButton.setOnClickListener(new CancelAlertClickListener(this,completeDialog));
		scoreResumeButton.setOnClickListener(new StartGameClickListener(this,demoDialog));
		scoreExitButton.setOnClickListener(new CancelClickListener(this));
	
		//startdialog alert box
		AlertDialog.Builder newOrContinueBuilder = new AlertDialog.Builder(MainActivity.this);
		View newContinueDialogLayout = getLayoutInflater().inflate(R.layout.neworcontinue_alert, null);

		newOrContinueBuilder.setView(newContinueDialogLayout);
		AlertDialog newOrContinueDialog = newOrContinueBuilder.create();
		
		//Start New game
		AlertDialog.Builder newGameBuilder = new AlertDialog.Builder(MainActivity.this);
		View newGameLayout = getLayoutInflater().inflate(R.layout.newgame_alert, null);
		newGameBuilder.setView(newGameLayout);
		AlertDialog newGameDialog = newGameBuilder.create();
		newGameDialog.setCancelable(false);
		
		// Display width and height in pixels, reduced by 100 and 200; on a 1080 by 1920 display
		// this gives 980 by 1720, and both values are handed to the start button listener.
		int newGameDialogWidth = getWindowManager().getDefaultDisplay().getWidth() - 100 ;
		int newGameDialogHeight = getWindowManager().getDefaultDisplay().getHeight() - 200 ;	
		
		styleGroup=(RadioGroup) newGameLayout.findViewById(R.id.rbgStyle);
		style1Radio=(RadioButton) newGameLayout.findViewById(R.id.rb_style1);
		style2Radio=(RadioButton) newGameLayout.findViewById(R.id.rb_style2);
		style1Radio.setTypeface(tf2);
		style2Radio.setTypeface(tf2);
		style1Radio.setTextSize(w1);
		style2Radio.setTextSize(w1);
		//style help dialog
		LayoutInflater inflater2 = getLayoutInflater();
		View layout2 = inflater2.inflate(R.layout.style_help,null);
		final Dialog styleHelpDialog = new Dialog(this,R.style.CustomDialog);
		styleHelpDialog.setContentView(layout2);
		styleHelpReturnButton=(Button) styleHelpDialog.findViewById(R.id.style_help_ret_btn);
		styleHelpReturnButton.setTextSize(w1);
		styleHelpReturnButton.setTypeface(tf2);
		styleHelpText=(TextView) styleHelpDialog.findViewById(R.id.style_help_txt);
		styleHelpText.setTypeface(tf2);

		newGameButton=(Button) newContinueDialogLayout.findViewById(R.id.btn_newgame);
		continueButton=(Button) newContinueDialogLayout.findViewById(R.id.btn_continue);
		newGameButton.setTypeface(tf2);
		continueButton.setTypeface(tf2);
		newGameButton.setTextSize(w1);
		continueButton.setTextSize(w1);
		newGameOkButton=(Button) newGameLayout.findViewById(R.id.btn_newgame_ok);
		newGameCancelButton=(Button) newGameLayout.findViewById(R.id.btn_newgame_cancel);
		styleHelpButton=(Button) newGameLayout.findViewById(R.id.btn_com_st1);
		newGameOkButton.setTypeface(tf2);
		newGameCancelButton.setTypeface(tf2);
		styleHelpButton.setTypeface(tf2);
		newGameOkButton.setTextSize(w1);
		newGameCancelButton.setTextSize(w1);
		styleHelpButton.setTextSize(w1);
		
		// The start button listener receives both the new-or-continue dialog and the new-game
		// dialog, so it can open either one.
		startButton.setOnClickListener(new DialogToggleListener(this, newOrContinueDialog,newGameDialog,newGameDialogWidth,newGameDialogHeight));
		newGameButton.setOnClickListener(new DialogSwitchListener(this, newOrContinueDialog,newGameDialog ));
		continueButton.setOnClickListener(new StartGameListener(this, newOrContinueDialog, demoDialog));
		newGameOkButton.setOnClickListener(new SaveStyleClickListener(this, newGameLayout, demoDialog,newGameDialog));
		newGameCancelButton.setOnClickListener(new DismissAlertClickListener(this, newGameDialog));
		styleHelpButton.setOnClickListener(new ShowDialogClickListener(this, styleHelpDialog));
		styleHelpReturnButton.setOnClickListener(new DismissDialogClickListener(this, styleHelpDialog));
		exitButton.setOnClickListener(new ExitClickListener(this));

		//setting alert box
		AlertDialog.Builder settingBuilder = new AlertDialog.Builder(MainActivity.this);
		View settingDialogLayout = getLayoutInflater().inflate(R.layout.setting, null);
		settingBuilder.setView(settingDialogLayout);
		int settingDialogWidth = getWindowManager().getDefaultDisplay().getWidth() - 100 ;
		int settingDialogHeight = getWindowManager().getDefaultDisplay().getHeight() - 200 ;
		AlertDialog settingDialog = settingBuilder.create();
		settingOkButton=(Button) settingDialogLayout.findViewById(R.id.btn_setting_ok);
		settingOkButton.setTypeface(tf2);
		settingOkButton.setTextSize(w1);
		settingCancelButton=(Button) settingDialogLayout.findViewById(R.id.btn_setting_cancel);
		settingCancelButton.setTypeface(tf2);
		settingCancelButton.setTextSize(w1);
		timeGroup=(RadioGroup) settingDialogLayout.findViewById(R.id.rbgtime);
		// Read before the saved time setting is checked below, so this is the layout's default
		// selection.
		timeCheckedId=timeGroup.getCheckedRadioButtonId();
		rbTime1=(RadioButton) settingDialogLayout.findViewById(R.id.rb_time1);
		rbTime2=(RadioButton) settingDialogLayout.findViewById(R.id.rb_time2);
		rbTime3=(RadioButton) settingDialogLayout.findViewById(R.id.rb_time3);
		musicCheckBox=(CheckBox) settingDialogLayout.findViewById(R.id.cb_music);
		musicCheckBox.setTypeface(tf2);
		// alfaTime 1, 2 or 3 pre-checks the matching radio button; any other value leaves the
		// group as the layout defines it.
		if(alfaTime==1)
		{
			timeGroup.check(R.id.rb_time1);
		}else if(alfaTime==2)
		{
			timeGroup.check(R.id.rb_time2);
		}else if(alfaTime==3)
		{
			timeGroup.check(R.id.rb_time3);
		}
		if(musicOn)
		{
			musicCheckBox.setChecked(true);
		}else{
			musicCheckBox.setChecked(false);
		}
		// The settings dialog size is derived from the display the same way as the new-game dialog
		// size.
		settingButton.setOnClickListener(new ShowSizedDialogClickListener(this,settingDialog,settingDialogWidth,settingDialogHeight));
		settingOkButton.setOnClickListener(new ApplyTimeSettingsClickListener(this, settingDialog,tf2));
		settingCancelButton.setOnClickListener(new RestoreSettingsClickListener(this, settingDialog));

		//help alert
		LayoutInflater inflater1 = getLayoutInflater();
		View layout1 = inflater1.inflate(R.layout.help_aler,null);
		// The help and document dialogs use the same custom dialog style as the score dialog, and
		// their buttons switch between them.
		final Dialog helpDialog = new Dialog(this,R.style.CustomDialog);
		helpDialog.setContentView(layout1);

		//document help alert
		LayoutInflater inflater3 = getLayoutInflater();
		View layout3 = inflater3.inflate(R.layout.document,null);
		final Dialog documentDialog = new Dialog(this,R.style.CustomDialog);
		documentDialog.setContentView(layout3);
		docToHelpButton=(Button) documentDialog.findViewById(R.id.doctohelp);
		docReturnButton=(Button) documentDialog.findViewById(R.id.docret);
		docToHelpButton.setTypeface(tf2);
		docReturnButton.setTypeface(tf2);
		docToHelpButton.setTextSize(w1);
		docReturnButton.setTextSize(w1);
		docText1=(TextView) documentDialog.findViewById(R.id.txt_doc01);
		docText2=(TextView) documentDialog.findViewById(R.id.txt_doc02);
		docText3=(TextView) documentDialog.findViewById(R.id.txt_doc03);
		docText4=(TextView) documentDialog.findViewById(R.id.txt_doc04);
		docText5=(TextView) documentDialog.findViewById(R.id.txt_doc05);
		docText6=(TextView) documentDialog.findViewById(R.id.txt_doc06);
		docText7=(TextView) documentDialog.findViewById(R.id.txt_doc07);
		docText8=(TextView) documentDialog.findViewById(R.id.txt_doc08);
		docText1.setTypeface(tf2);
		docText2.setTypeface(tf2);
		docText3.setTypeface(tf2);
		docText4.setTypeface(tf2);
		docText5.setTypeface(tf2);
		docText6.setTypeface(tf2);
		docText7.setTypeface(tf2);
		docText8.setTypeface(tf2);
		helpTitleText=(TextView) helpDialog.findViewById(R.id.txt_01);
	
		helpText9=(TextView) helpDialog.findViewById(R.id.txt_h9);
		helpText2=(TextView) helpDialog.findViewById(R.id.txt_h2);
		helpText3=(TextView) helpDialog.findViewById(R.id.txt_h3);
		helpText4=(TextView) helpDialog.findViewById(R.id.txt_h4);
		helpText5=(TextView) helpDialog.findViewById(R.id.txt_h5);
		helpText6=(TextView) helpDialog.findViewById(R.id.txt_h6);
		helpText7=(TextView) helpDialog.findViewById(R.id.txt_h7);
		helpText8=(TextView) helpDialog.findViewById(R.id.tzt_h8);
		helpText10=(TextView) helpDialog.findViewById(R.id.txt_h10);
		helpText11=(TextView) helpDialog.findViewById(R.id.txt_h11);
		helpDocText=(TextView) helpDialog.findViewById(R.id.txt_doc);
		docHelpButton=(Button) helpDialog.findViewById(R.id.dochelp);
		helpReturnButton=(Button) helpDialog.findViewById(R.id.doc_ret);
		docHelpButton.setTextSize(w1);
		helpReturnButton.setTextSize(w1);
		docHelpButton.setTypeface(tf2);
		helpReturnButton.setTypeface(tf2);

	
		String s1=getString(R.string.help5);
		String s2=getString(R.string.help6);
		String s3=getString(R.string.help7);
		// Three help strings are joined with two colored words wrapped in HTML font tags, and
		// Html.fromHtml turns those tags into styled text.
		String helpmsg=s1+"<font color='#00A700'>Yellow</font>"+s2+"<font color='#00A700'>Red</font>"+s3;
		helpText9.setText(Html.fromHtml(helpmsg));
		helpText9.setTypeface(tf2);
		helpText2.setTypeface(tf1);
		helpText3.setTypeface(tf2);
		helpText4.setTypeface(tf2);
		helpText5.setTypeface(tf2);
		helpText6.setTypeface(tf1);
		helpText7.setTypeface(tf2);
		helpText8.setTypeface(tf2);
		helpText10.setTypeface(tf1);
		helpText11.setTypeface(tf2);
		helpTitleText.setTypeface(tf2);

		helpButton.setOnClickListener(new ShowFullDialogClickListener(this, helpDialog));
		helpReturnButton.setOnClickListener(new HideFullDialogClickListener(this, helpDialog));
		docHelpButton.setOnClickListener(new ShowAndHideDialogClickListener(this, documentDialog, helpDialog));
		docToHelpButton.setOnClickListener(new SwitchDialogClickListener(this, helpDialog, documentDialog));
		docReturnButton.setOnClickListener(new CloseDialogClickListener(this, documentDialog));
		// The about button gets its listener whether the full version is active or not; only its
		// label and color differ.
		aboutButton.setOnClickListener(new FullVersionClickListener(this));

	}
	//reload the saved preferences
	public void loadPreferences()
	{
		// Copies every progress and settings key into its field, using the same defaults as
		// onCreate; call it after any editor write whose values the fields must reflect.
		gameStarted=prefs.getBoolean("gc",false);//a game was started
		alfaTime=prefs.getInt("alfaTime", 2);
		musicOn=prefs.getBoolean("music", false);//music for mainactivity
		style=prefs.getInt("setStyle", 1);//style
		process=prefs.getInt("process",1);
		item=prefs.getInt("item", 3);//process1=3item,process5=9item
		neg=prefs.getInt("neg",2);
		pos=prefs.getInt("pos",0);
		defNeg=prefs.getInt("defNeg",0);
		defPos=prefs.getInt("defPos",0);
		defIns=prefs.getInt("defIns",0);	
	}

	/**
	 * finish() runs first, so isFinishing() is true when onDestroy is called directly next, and
	 * System.exit(0) ends the process after moveTaskToBack has already sent the task to the
	 * background; super.onBackPressed() is not reached.
	 */
	@Override
	public void onBackPressed() {

		finish();
		moveTaskToBack(true);
		this.onDestroy();
		super.onBackPressed();
	}
	/**
	 * While pro is false, each resume copies the PurchaseApp purchase flag into key pro; once true
	 * is stored it is no longer overwritten here. The labels are then refreshed from the stored
	 * value.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		if(pro==false)//not yet pro: take the purchase state
		{
		editor.putBoolean("pro", PurchaseApp.purchased).apply();
		}
		pro=prefs.getBoolean("pro", false);//check transaction in the activity main 
		if(pro==true)
		{
			demoText.setText("");
			aboutButton.setTextColor(Color.GREEN);
			aboutButton.setText("Full Version Activated");
			proVersion=true;
		}else{
			proVersion=false;
			aboutButton.setTextColor(Color.RED);
			demoText.setText("DEMO Version");
			aboutButton.setText("Active Full Version");
			demoText.setBackgroundColor(Color.YELLOW);
			}
		super.onResume();
	}
	/**
	 * Ends the whole process with System.exit(0) when the activity is finishing; otherwise only
	 * the normal teardown runs.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onDestroy() {
		if (isFinishing())
			System.exit(0);
		super.onDestroy();
	}
	
	
	/**
	 * Holds the button text size w1 computed in onCreate.
	 */
	private float textSize;
	boolean levelChanged=false;
	/**
	 * Set from the database flag in onCreate; true means a finished round is waiting to be scored.
	 */
	boolean showScore=false;
	/**
	 * Becomes true once the score branch has run during this launch.
	 */
	boolean scoreShown=false;
}
