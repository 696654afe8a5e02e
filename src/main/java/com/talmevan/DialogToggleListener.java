package com.talmevan;

import android.app.AlertDialog;

/**On click, replaces the first dialog with the second one,
* or keeps showing the first one when gameStarted is set*/ 
class DialogToggleListener implements android.view.View.OnClickListener{
	final private AlertDialog dialog1; //dialog to be hidden
	final private AlertDialog dialog2; //dialog to be shown
	final MainActivity ownerActivity;
	final private int width,height; //for dialog display
	
	//Constructor for DialogToggleListener
	DialogToggleListener(MainActivity mainA, AlertDialog dlg1, AlertDialog dlg2, 
			              int width, int height){
		ownerActivity = mainA;
		//provide references
		dialog1 = dlg1;
		dialog2 = dlg2;
		//size given to the second dialog when it is shown
		this.width = width;
		this.height = height;		
	}//end of constructor
	
	@Override
	public void onClick(android.view.View v) {
		// gameStarted is read on every click, so a change in MainActivity applies from the next
		// click on.
		if(ownerActivity.gameStarted==false){ 			
			//Hide the dialog which represents the current view- get rid of it
			dialog1.hide();
			//Show the dialog of the interest
			dialog2.show();
			// This is applied after show, so the given width and height take effect on the
			// displayed window.
			dialog2.getWindow().setLayout(width, height);
		}
		else{
			//keep showing the first dialog
			dialog1.show();
		}
	}
}
