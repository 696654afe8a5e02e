/*
 * Runnable that starts the given intent from the splash screen when run; the splash activity
 * itself isn't finished here.
 */
package com.talmevan;

import android.content.Intent;

 class StartActivityRunnable implements Runnable {
    private final Intent intent;
    final SplashScreen screen;

     StartActivityRunnable(SplashScreen screen, Intent intent) {
        this.screen = screen;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.screen.startActivity(this.intent);
    }
}
