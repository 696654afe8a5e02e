package com.talmevan;

/**Listener for the exit button of the CustomPremium screen:
 * it only closes the screen*/
class FinishClickListener implements android.view.View.OnClickListener{
	/**Reference to the CustomPremium Activity*/
	final CustomPremium owner;
	/**Constructor of FinishClickListener Class: sets the activity reference to the provided object*/
	FinishClickListener(CustomPremium owner) {
		this.owner=owner;
	}
	
	/*onClick: when the user clicks the exit button, the screen is closed*/
	@Override
	public void onClick(android.view.View v) {
		// finish returns to the screen below in the back stack without starting PurchaseApp.
		owner.finish();
	}

}//end of FinishClickListener
