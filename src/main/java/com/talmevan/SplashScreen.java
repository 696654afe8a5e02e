package com.talmevan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class SplashScreen extends Activity {

	// make variables
	TextView titleView;
	TextView subtitleView;

	// name the font used
	public String fontName = "TimeRomanBold.ttf";
	protected int delayMillis = 2300; // start the main activity after 2.3
										// seconds

	@Override
	public void onBackPressed() {
		// to close the app when the user presses 'Back'
		finish();
		moveTaskToBack(true);
		// onDestroy here calls System.exit, so Back ends the whole process rather than only this
		// screen.
		onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout of the activity
		setContentView(R.layout.activity_splash_screen);

		// to make changes to our title/sub-title GUI
		Typeface font = Typeface.createFromAsset(getAssets(), "font/"
				+ fontName);

		// get the reference to the title and the sub-title text-view
		titleView = (TextView) findViewById(R.id.txt_splash);
		subtitleView = (TextView) findViewById(R.id.txt_splash02);

		// change the typeface to our custom chosen font
		titleView.setTypeface(font);
		subtitleView.setTypeface(font);

		// Create an intent to start the main activity
		final Intent mainIntent = new Intent(this, MainActivity.class);

		// clear the stack of activities above the main activity
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The Handler is made on the main thread, so the runnable runs on the UI thread
		// delayMillis later. If the process ends first, it never runs.
		new Handler().postDelayed(
				new StartActivityRunnable(this, mainIntent), delayMillis);
		/*
		 * run the runnable after the specified amount of delay
		 */
	}// end of onCreate method

	/* Terminates the process when the finishing activity is destroyed
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onDestroy() {
		// This ends the process once the splash is finished (Back), not when the system only
		// destroys it, as on a rotation.
		if (isFinishing())
			System.exit(0);
		super.onDestroy();
	}
}// end of SplashScreen class
