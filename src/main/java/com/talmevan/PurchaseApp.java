package com.talmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;
import com.talmevan.billing.BillingHelper;
import com.talmevan.billing.OnInventoryQueriedListener;
import com.talmevan.billing.Purchase;
import java.util.UUID;

/**
 * The purchase screen: sets up billing, checks whether the full version was bought, buys it and
 * shows its status. What isPremium learns reaches purchased, which the menu and the premium screen
 * read.
 */
public class PurchaseApp extends Activity {
	static final String SKU_FULL_VERSION = "fullversion2015";
	static boolean isPremium = false;
	public static boolean purchased = false;

	BillingHelper billingHelper;
	OnInventoryQueriedListener inventoryListener;
	ProgressDialog progressDialog;
	private Button buyButton;
	/** The payload of the purchase this screen asked for last; a purchase must carry it back. */
	private String payload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_app);
		buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(new PurchaseClickListener(this));
		findViewById(R.id.btn_status).setOnClickListener(new PremiumToastClickListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new FinishOnClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Checking the full version...");
		inventoryListener = new PremiumCheckListener(this);
		billingHelper = new BillingHelper();
		setLoading(true);
		billingHelper.startSetup(new SetupFinishedListener(this));
	}

	/** Starts the purchase flow of the full version, answered through PurchaseFinishedListener. */
	void buyFullVersion() {
		payload = UUID.randomUUID().toString();
		setLoading(true);
		billingHelper.launchPurchaseFlow(SKU_FULL_VERSION, new PurchaseFinishedListener(this), payload);
	}

	/** A purchase counts only when it carries the payload of the purchase this screen started. */
	boolean verifyPurchase(Purchase purchase) {
		return payload.equals(purchase.getDeveloperPayload());
	}

	void updateUi() {
		purchased = isPremium;
		buyButton.setEnabled(!isPremium);
	}

	void showError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	void setLoading(boolean loading) {
		if (loading) {
			progressDialog.show();
		} else {
			progressDialog.hide();
		}
	}
}
