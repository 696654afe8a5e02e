package com.talmevan;

import android.app.AlertDialog;

/**When the user presses the start button within the scoring Dialog:*/
class StartGameListener implements android.view.View.OnClickListener{
	final private AlertDialog dialog; //actual scoring dialog that hide
	final private AlertDialog warningDialog; //dialog shown instead of starting the game when the settings are not allowed
	final MainActivity ownerActivity;
	
	
	//Constructor for StartGameListener
	StartGameListener(MainActivity mainA, AlertDialog scoreDialog, AlertDialog customDialog){
		ownerActivity = mainA;
		//provide references
		dialog = scoreDialog;
		warningDialog = customDialog;
	}
	
	/**
	 * loadPreferences must run before the extras are put, because they are copied from the fields
	 * it fills. The key strings must match those read by the receiving activity.
	 */
	@Override
	public void onClick(android.view.View v) {			
		//Hide the dialog
		dialog.hide();
		//Load the settings into the ownerActivity fields
		ownerActivity.loadPreferences();
		/*********** Pass the settings through intent extras ***********/
		//Time setting
		ownerActivity.actionIntent.putExtra("setTime", ownerActivity.alfaTime);
		//Using music or no?
		ownerActivity.actionIntent.putExtra("setMusic", ownerActivity.musicOn);
		//Process choice
		ownerActivity.actionIntent.putExtra("process", ownerActivity.process);
		//Item count
		ownerActivity.actionIntent.putExtra("item",ownerActivity.item);
		//Style setting
		ownerActivity.actionIntent.putExtra("setStyle",ownerActivity.style);
		ownerActivity.actionIntent.putExtra("defPos",ownerActivity.defPos);
		ownerActivity.actionIntent.putExtra("defNeg",ownerActivity.defNeg);
		ownerActivity.actionIntent.putExtra("defIns",ownerActivity.defIns);
		/**Checking with respect to purchase*/
		//pro version-> the game always starts
		
		if (ownerActivity.proVersion) {
			ownerActivity.startActivity(ownerActivity.actionIntent);
		}else{
			switch (ownerActivity.style) {
					// The warning is shown only when item is above 3 and process is above
					// 1. For example, 4 items with process 2 are blocked, while 3 items start the
					// game.
					case 1: if(ownerActivity.item> 3  && ownerActivity.process>1){					
						ownerActivity.scoreDialog.hide();
						warningDialog.show();						
					}else {ownerActivity.startActivity(ownerActivity.actionIntent);}					
						break;
					case 2: if(ownerActivity.process>1 && ownerActivity.item>3 ){						
						ownerActivity.scoreDialog.hide();
						warningDialog.show();}
						else {ownerActivity.startActivity(ownerActivity.actionIntent);}
						break;
			}//end of switch styleSetting
		}//end of ifElse					
		dialog.hide();
	}
}//end of class StartGameListener
