package com.talmevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class CustomPremium extends Activity {
	
	//initialize variables
	private Button customButton;
	private Button exitButton;
	Intent purchaseIntent;
	
	/**Disables the purchase button when the app has already been purchased
	 */
	public void disableIfPurchased(){
		// Reads the static flag on PurchaseApp. This class only ever disables the button and never
		// enables it again.
		if (PurchaseApp.purchased==true) {
			findViewById(R.id.custombtn).setEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompremium);
		// This works before customButton is assigned because it looks the button up by id. It
		// needs setContentView to have run first.
		disableIfPurchased(); //disable the purchase button if the app has already been purchased 
		
		//get the references to the layout and widgets so we can work with them
		customButton=(Button)findViewById(R.id.custombtn);
		exitButton=(Button)findViewById(R.id.btn_exitPurchase);
		
		//exit the custom pro screen without purchasing
		exitButton.setOnClickListener(new FinishClickListener(this));
		
		// Kept in a field because StartIntentClickListener reads it through its owner reference.
		purchaseIntent=new Intent(this, PurchaseApp.class);
		customButton.setOnClickListener(new StartIntentClickListener(this));
	}//end of onCreate method
	
	@Override
	protected void onRestart() {
		/*
		 * On coming back to this page, check again whether the app has been purchased:
		 * If so then disable the purchase button
		 */
		super.onRestart();
		// This only runs when the screen comes back from being stopped. A purchase made in between
		// then disables the button.
		disableIfPurchased(); //check if the status of the purchase has changed
	}

}//end of class CustomPremium
