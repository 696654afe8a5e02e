/*
 * Application subclass with no members, so it adds no behaviour of its own.
 */
package com.talmevan;

import android.app.Application;

public class globalVariable extends Application {
}
