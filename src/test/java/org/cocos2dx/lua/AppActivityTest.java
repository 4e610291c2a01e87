package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.duapps.ad.BannerAdView;
import com.duapps.ad.base.DuAdNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * This is the same list object the shadows append to, so it holds callback names in the order
     * the game would receive them.
     */
    private final List<String> calls = GameNativeShadows.calls;

    @Before
    public void clearCalls() {
        // The list is static, so without this a test would also see the previous test's calls.
        calls.clear();
    }

    private static AppActivity start() {
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate has
        // run the helpers' init before the test goes on.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The game calls the helpers by name through the engine's bridge, private methods too. */
    private static void callFromGame(Class<?> helper, String name) throws Exception {
        // With no parameter types given, this finds only a zero-argument method declared on helper
        // itself, private ones included.
        Method method = helper.getDeclaredMethod(name);
        method.setAccessible(true);
        // A null receiver works only for static methods; an exception from the helper arrives
        // wrapped in InvocationTargetException.
        method.invoke(null);
    }

    /** Static state outlives a test in the sandbox; a case that needs it fresh sets it here. */
    private static Field staticField(Class<?> owner, String name) throws Exception {
        // Only fields declared on owner itself are found, not inherited ones.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void startPutsTheBannerInOneContainerAtTheBottom() {
        // The cast to MainApplication in the last test relies on this same application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        ViewGroup decor = (ViewGroup) start().getWindow().getDecorView();
        int containers = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof RelativeLayout && ((RelativeLayout) child).getChildAt(0) instanceof BannerAdView) {
                containers++;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((RelativeLayout) child).getChildAt(0).getLayoutParams();
                // getRules() holds 0 for an unset rule and RelativeLayout.TRUE (-1) once
                // addRule(ALIGN_PARENT_BOTTOM) has run, so a nonzero entry means the banner is
                // pinned to the bottom.
                assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
            }
        }
        // Exactly one container: none, or a second one holding a banner, fails the test.
        assertEquals(1, containers);
    }

    @Test
    public void hideAndPlayBanner() throws Exception {
        start();
        Field adviewLayout = staticField(DUBanner.class, "adviewLayout");
        // The field is read after start() and must be non-null by then, because getVisibility is
        // called on it.
        View container = (View) adviewLayout.get(null);
        DUBanner.hideBannerAd();
        assertEquals(View.GONE, container.getVisibility());
        DUBanner.playBannerAd();
        assertEquals(View.VISIBLE, container.getVisibility());

        adviewLayout.set(null, null); // as before any banner loaded
        // No assertion follows: with the container null, both calls pass only by not throwing.
        DUBanner.hideBannerAd();
        DUBanner.playBannerAd();
    }

    @Test
    public void rewardedVideoReachesTheGame() throws Exception {
        AppActivity activity = start();
        // Both plays complete without idling, because the stub's playable flag is never reset
        // after playAd.
        callFromGame(DUVideo.class, "playVideoAd");
        callFromGame(DUVideo.class, "playVideoAd");
        assertEquals(List.of("onVideoPlayComplete(1)", "onVideoPlayComplete(1)"), calls);

        calls.clear();
        DUVideo.init(activity); // a new load that has not answered yet
        // Without an idle, the new load's answer stays queued, and the game is told the video is
        // not loaded.
        callFromGame(DUVideo.class, "playVideoAd");
        assertEquals(List.of("onVideoNotLoadCallback"), calls);
    }

    @Test
    public void interstitialReachesTheGame() throws Exception {
        start();
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        // This idle answers the queued reload, so the second play finds an ad, while the third,
        // with nothing idled since, gets the not-loaded callback.
        shadowOf(Looper.getMainLooper()).idle();
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        assertEquals(List.of("onInterstitialVideoPlayComplete", "onInterstitialVideoPlayComplete",
                "onInterstitialVideoNotLoadCallback"), calls);

        calls.clear();
        // Runs any load left queued from the first half before the placement is taken away.
        shadowOf(Looper.getMainLooper()).idle();
        // placements is the stub's static set; a pid missing from it makes answerLoad post the
        // failure callback instead.
        @SuppressWarnings("unchecked")
        Set<Integer> placements = (Set<Integer>) staticField(DuAdNetwork.class, "placements").get(null);
        placements.remove(159395); // the network is down for the reload after this show
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        // The reload is answered as failed here, so the next play gets the not-loaded callback
        // even though the placement is back.
        shadowOf(Looper.getMainLooper()).idle();
        placements.add(159395);
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        shadowOf(Looper.getMainLooper()).idle();
        callFromGame(InterstitialVideo.class, "playInterstitialVideo");
        assertEquals(List.of("onInterstitialVideoPlayComplete", "onInterstitialVideoNotLoadCallback",
                "onInterstitialVideoPlayComplete"), calls);
    }

    @Test
    public void outsideTheMainProcessTheAdNetworkIsNotInitialised() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The only running process named after the package gets a pid other than this one's, so
        // the current process is not the main one.
        shadowOf(am).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid() + 1, null)));
        ((Set<?>) staticField(DuAdNetwork.class, "placements").get(null)).clear();
        ((MainApplication) app).onCreate();

        // Placements were emptied just before MainApplication.onCreate ran again, so every load
        // fails unless that onCreate filled them again; the expected not-loaded callback shows it
        // did not.
        start();
        callFromGame(DUVideo.class, "playVideoAd");
        assertEquals(List.of("onVideoNotLoadCallback"), calls);
    }
}
