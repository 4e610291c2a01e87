// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt): there is no GL view, so
// runOnGLThread runs the task at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // The engine's own method queues the task on its GL render thread instead.
        runnable.run();
    }
}
