/*
 * Click handler that closes the main screen: it finishes the activity, sends its task to the back
 * and then calls onDestroy on it directly.
 */
package com.talmevan;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.moveTaskToBack(true);
        this.activity.onDestroy();
    }
}
