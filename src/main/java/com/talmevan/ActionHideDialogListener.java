package com.talmevan;

import android.app.AlertDialog;

/**On click, hides the given dialog of the ActionActivity*/ 
class ActionHideDialogListener implements android.view.View.OnClickListener{
	final private AlertDialog dialog; //dialog to be hidden
	final ActionActivity activity; //ActionActivity associated with the dialog
	
	//Constructor for ActionHideDialogListener
	ActionHideDialogListener(ActionActivity actionA, AlertDialog dlg){
		activity = actionA;
		dialog = dlg; 
	}
	
	/**
	 * hide keeps the dialog alive so it can be shown again with show; dismiss would release it.
	 */
	@Override
	public void onClick(android.view.View v) {			
		//Hide the dialog from the screen
		dialog.hide();
	}
} //end of ActionHideDialogListener class
