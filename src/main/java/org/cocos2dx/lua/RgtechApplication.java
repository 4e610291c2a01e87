/*
 * Declares nothing, so it behaves exactly as Android's Application does.
 */
package org.cocos2dx.lua;

import android.app.Application;

public class RgtechApplication extends Application {
}
