package com.talmevan;

import android.app.AlertDialog;

/**On click, the current dialog window disappears from the screen,
 * and the other dialog window is shown*/ 
class DialogSwitchListener implements android.view.View.OnClickListener{
	final private AlertDialog dialog1; //dialog to be hidden
	final private AlertDialog dialog2; //dialog to be shown
	final MainActivity activity;
	
	
	//Constructor for DialogSwitchListener
	DialogSwitchListener(MainActivity mainActivity, AlertDialog actionDialog, AlertDialog mainDialog){
		activity = mainActivity;
		//provide references
		dialog1 = actionDialog;
		dialog2 = mainDialog;
	}//end of constructor
	
	/**
	 * hide keeps both dialogs alive, so a later switch back with show reuses the same instances.
	 */
	@Override
	public void onClick(android.view.View v) {			
		//Hide the dialog which represents the current view- get rid of it
		dialog1.hide();
		//Show the dialog of the interest
		dialog2.show();
	}
}
