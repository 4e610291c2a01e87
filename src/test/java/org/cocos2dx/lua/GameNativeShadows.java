/*
 * Robolectric shadows replace the native callbacks of DUVideo and InterstitialVideo. Each call
 * appends its name, with the argument for onVideoPlayComplete, to one static list that
 * AppActivityTest reads and clears.
 */
package org.cocos2dx.lua;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the game's native library: records each call of the helpers' native methods. */
public class GameNativeShadows {

    /**
     * The list is static and nothing here clears it; the entries keep the order of the calls.
     */
    static final List<String> calls = new ArrayList<>();

    @Implements(DUVideo.class)
    public static class Video {
        @Implementation
        protected static void onVideoPlayComplete(int complete) {
            // For example, complete = 1 is logged as "onVideoPlayComplete(1)", the exact string
            // the tests expect.
            calls.add("onVideoPlayComplete(" + complete + ")");
        }

        @Implementation
        protected static void onVideoNotLoadCallback() {
            calls.add("onVideoNotLoadCallback");
        }
    }

    @Implements(InterstitialVideo.class)
    public static class Interstitial {
        @Implementation
        protected static void onInterstitialVideoPlayComplete() {
            calls.add("onInterstitialVideoPlayComplete");
        }

        @Implementation
        protected static void onInterstitialVideoNotLoadCallback() {
            calls.add("onInterstitialVideoNotLoadCallback");
        }
    }
}
