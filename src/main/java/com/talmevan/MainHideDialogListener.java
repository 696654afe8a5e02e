package com.talmevan;

import android.app.AlertDialog;

/**On click, hides the given dialog of the MainActivity*/ 
class MainHideDialogListener implements android.view.View.OnClickListener{
	final private AlertDialog dialog; //dialog to be hidden
	final MainActivity ownerActivity; //MainActivity associated with the dialog
	
	//Constructor for MainHideDialogListener
	MainHideDialogListener(MainActivity mainA, AlertDialog dlg){
		ownerActivity = mainA;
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
}
