/*
 * Loads one full-screen video ad and reports its outcome to native code. init stores the activity
 * and initDUVideo gets the ad object, attaches a listener and starts a load. playVideoAd plays the
 * ad if it is playable, or else calls onVideoNotLoadCallback at once. When playback ends, the
 * listener passes 1 or 0 to onVideoPlayComplete on the GL thread.
 */
package org.cocos2dx.lua;

import com.duapps.ad.AdError;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DUVideo {

    private static Cocos2dxActivity thisActivity = null;

    //Du 视频广告
    private static DuVideoAd duVideoAd;

    //初始化
    public static void init(Cocos2dxActivity activity) {
        System.out.println("初始化DUVideo");
        thisActivity=activity;

        initDUVideo();
    }

    public static void initDUVideo() {
        System.out.println("初始化DU ad");

        duVideoAd = DuVideoAdsManager.getVideoAd(thisActivity, 159396);

        duVideoAd.setListener(new DuVideoAdListener() {
            @Override
            public void onAdEnd(AdResult result) {
                System.out.println("广告播放完成");
                // A successful view gives 1 and any other end gives 0, the meaning
                // onVideoPlayComplete expects; the final local lets the Runnable capture it.
                final int Complete = result.isSuccessfulView() ? 1 : 0;
                // Posting to the Cocos2dx GL thread keeps the native callback off the thread that
                // delivers the listener call.
                thisActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("回调广告播放完成");
                        onVideoPlayComplete(Complete);
                    }
                });
            }

            @Override
            public void onAdError(AdError error) {
                System.out.println("DU ad加载onAdError");
            }

            @Override
            public void onAdPlayable() {
                System.out.println("DU ad加载完成");
            }

            @Override
            public void onAdStart() {

            }
        });

        //加载广告
        duVideoAd.load();

        System.out.println("调用了duVideoAd.load()");
    }

    //播放视频广告
    private static void playVideoAd() {
        System.out.println("调用到playVideoAd");
        //播放广告
        if (duVideoAd.isAdPlayable()) {
            //播放视频广告
            duVideoAd.playAd(thisActivity);
        } else {
            System.out.println("DU ad还未加载完成");
            // This callback runs on the caller's own thread, without a post to the GL thread.
            onVideoNotLoadCallback();
        }
    }

    //回调视频播放完成 : 1- 观看 0-没有观看
    public static native void onVideoPlayComplete(int complete);

    //回调视频还未加载完成
    public static native void onVideoNotLoadCallback();
}
