/*
 * Preloads an interstitial ad and shows it on request, using a flag that records whether a loaded
 * ad is waiting. initInterstitialVideo builds the ad and starts the first load, and onAdReceive
 * sets the flag. playInterstitialVideo either posts show to the UI thread, clears the flag and
 * loads the next ad, or tells native code that nothing is ready. Dismissing the ad calls
 * onInterstitialVideoPlayComplete.
 */
package org.cocos2dx.lua;

import com.duapps.ad.InterstitialAd;
import com.duapps.ad.InterstitialListener;

import org.cocos2dx.lib.Cocos2dxActivity;

//插页广告
public class InterstitialVideo {

    private static Cocos2dxActivity thisActivity = null;

    //Du 插屏广告
    private static InterstitialAd iad;

    //是否已加载完成插屏广告
    private static boolean bHaveLoadedInterstitialVideo = false;

    //初始化
    public static void init(Cocos2dxActivity activity) {
        System.out.println("初始化InterstitialVideo");
        thisActivity=activity;

        initInterstitialVideo();
    }

    /**
     * Only one load is started here. Later loads are started by playInterstitialVideo.
     */
    public static void initInterstitialVideo() {
        System.out.println("初始化插屏广告");


            iad = new InterstitialAd(thisActivity, 159395);
            iad.setInterstitialListener(new InterstitialListener() {

                @Override
                public void onAdPresent() {
                    // ADSDK 插页广告展示成功的回调方法
                    System.out.println("InterstitialVideo onAdPresent");
                }

                @Override
                public void onAdFail(int errcode) {
                    // ADSDK 插页广告展示失败的回调方法
                    System.out.println("InterstitialVideo onAdFail" + errcode);
                }

                // The native completion callback is called directly on the thread that delivers
                // the dismissal, with no post to the GL thread.
                @Override
                public void onAdDismissed() {
                    // ADSDK 插页广告消失的回调方法
                    onInterstitialVideoPlayComplete();
                    System.out.println("InterstitialVideo onAdDismissed");

                }

                @Override
                public void onAdClicked() {
                    // ADSDK 插页广告被点击的回调方法
                }

                @Override
                public void onAdReceive() {
                    // ADSDK 插页广告从网络预加载成功的回调方法
                    System.out.println("InterstitialVideo onAdReceive");
                    // Only this callback sets the flag; onAdFail leaves it unchanged, so after a
                    // failed load playInterstitialVideo stays on its not-loaded branch.
                    bHaveLoadedInterstitialVideo = true;
                }
            });
            // 启动预加载，进行广告素材的网络下载
            iad.load();

    }

    public static void playInterstitialVideo() {
        if (bHaveLoadedInterstitialVideo) {
            System.out.println("播放插页广告");

            // show runs later on the UI thread, so it may run after the flag reset and the next
            // load below have already happened.
            thisActivity.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               iad.show();
                                           }
                                       }
            );

            // Cleared before the reload, so only the next onAdReceive marks an ad as ready again.
            bHaveLoadedInterstitialVideo = false;

            //重新加载视频
            iad.load();
        } else {
            // With nothing preloaded, the native side is notified and no show is attempted. A new
            // load is started, as the last one may have failed.
            onInterstitialVideoNotLoadCallback();
            iad.load();
            System.out.println("插页广告还未加载完毕");
        }
    }

    //回调视频播放完成
    public static native void onInterstitialVideoPlayComplete();

    //回调视频还未加载完成
    public static native void onInterstitialVideoNotLoadCallback();
}
