/*
 * Click handler for the full-version button: a pro user gets a long toast saying so, and any other
 * user is sent to the screen held in premiumIntent.
 */
package com.talmevan;

import android.view.View;
import android.widget.Toast;

 class FullVersionClickListener implements View.OnClickListener {
    final MainActivity activity;

     FullVersionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.proVersion) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity.getApplicationContext(), "You have full version", 1).show();
        } else {
            this.activity.startActivity(this.activity.premiumIntent);
        }

    }
}
