/*
 * Click handler that closes the score dialog and clears scoreShown, so the activity no longer
 * counts it as shown.
 */
package com.talmevan;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MainActivity activity;

     CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scoreShown = false;
        this.activity.scoreDialog.hide();
    }
}
