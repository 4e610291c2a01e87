/*
 * Shows one banner ad pinned to the bottom of the activity's window. init stores the activity in a
 * static field and calls loadBannerAd, which creates the banner and requests an ad. The container
 * is built only inside onAdLoaded, on the decor view. playBannerAd and hideBannerAd then switch
 * the container between shown and gone, and do nothing until a load has succeeded.
 */
package org.cocos2dx.lua;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.duapps.ad.AdSize;
import com.duapps.ad.BannerAdListener;
import com.duapps.ad.BannerAdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DUBanner {

    private static Cocos2dxActivity thisActivity = null;

    private static BannerAdView bannerAd = null;
	
    //横幅广告的容器布局
    private static RelativeLayout adviewLayout=null;


    //初始化
    public static void init(Cocos2dxActivity activity) {
        System.out.println("初始化DUBanner");
        thisActivity=activity;
        loadBannerAd();
    }

    /**
     * Creates a new banner view on each call and starts its request; the result arrives only
     * through the listener below.
     */
    public static void loadBannerAd() {

        //创建横幅广告
        bannerAd = new BannerAdView(thisActivity);
        //设置监听
        bannerAd.setBannerListener(new BannerAdListener() {
            @Override
            public void onError(String msg) {
                //广告请求出错时回调

            }
            @Override
            public void onClick() {
                //banner广告点击时回调
            }
            @Override
            public void onAdLoaded() {
                //banner视频加载完成时回调
                System.out.println("banner视频加载完成");
                // The container is created only after an ad loads, so nothing is added to the
                // window if loading never succeeds. A banner that already stands in its container
                // stays there, so later onAdLoaded calls add no second container.
                if (bannerAd.getParent() != null) return;
                adviewLayout = new RelativeLayout(thisActivity);

                ((FrameLayout) thisActivity.getWindow().getDecorView()).addView(adviewLayout);

                // 取得屏幕大小
                Display display = thisActivity.getWindowManager().getDefaultDisplay();
                Point pt = new Point();
                display.getSize(pt);
                RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams( pt.x, RelativeLayout.LayoutParams.WRAP_CONTENT);


                AdSize adSize = bannerAd.getAdSize();
                DisplayMetrics outMetrics = new DisplayMetrics();
                thisActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // The centering margin is half the space left beside the ad, with integer
                // division: a 1080-pixel display and a 960-pixel ad give (1080 - 960) / 2 = 60.
                int outerWidth = outMetrics.widthPixels;

                // 水平居中，贴底显示
                adViewParams.leftMargin = (outerWidth - adSize.getWidthInPixels(thisActivity)) / 2;
                // The container is added to the decor view with default FrameLayout params, which
                // match the parent, so its bottom is the window's bottom.
                adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adviewLayout.addView(bannerAd, adViewParams);
            }
        });
        //设置广告位ID并加载广告
        bannerAd.setPlacementIdAndLoad(159393);
        //加载广告
        bannerAd.load();
    }

    //播放横幅广告
    public static void playBannerAd() {
        System.out.println("展示横幅广告");
        setBannerVisibility(View.VISIBLE);
    }

    //隐藏横幅广告
    public static void hideBannerAd() {
        System.out.println("隐藏横幅广告");
        setBannerVisibility(View.GONE);
    }

    /**
     * Shared by play and hide; GONE also removes the container from layout, unlike INVISIBLE.
     */
    private static void setBannerVisibility(final int visibility) {
        //还未加载横幅广告时没有容器
        if (adviewLayout == null) return;
        // View state may only be changed on the UI thread, so the change is posted there and
        // callers on other threads can use these methods.
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adviewLayout.setVisibility(visibility);
            }
        });
    }

}
