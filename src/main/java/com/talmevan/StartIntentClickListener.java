package com.talmevan;

/**This listener is for the purchase button of the CustomPremium screen
 * Starts an intent to the PurchaseApp Activity*/
class StartIntentClickListener implements android.view.View.OnClickListener{
	/**Reference to the CustomPremium Activity*/
	final CustomPremium owner;
	/**Constructor of StartIntentClickListener Class: sets the activity reference to the provided object*/
	StartIntentClickListener(CustomPremium owner) {
		this.owner=owner;
	}/*end of constructor*/
	

	/**When the user clicks on the purchase button, the PurchaseApp activity is started
	 * and this screen is closed
	 */
	@Override
	public void onClick(android.view.View v) {
		// PurchaseApp is started before this screen finishes. Because CustomPremium is then gone,
		// its onRestart purchase check never runs on this path.
		owner.startActivity(owner.purchaseIntent);
		owner.finish();
	}
	
}//end of StartIntentClickListener class
