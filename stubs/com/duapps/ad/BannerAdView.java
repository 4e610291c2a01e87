// Stand-in for the DU ad SDK (an ad service, not rebuilt): a banner view that shows nothing.
package com.duapps.ad;

import android.content.Context;
import android.view.View;

import com.duapps.ad.base.DuAdNetwork;

public class BannerAdView extends View {

    private final AdSize adSize = new AdSize();
    private BannerAdListener listener;
    private int pid;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setPlacementIdAndLoad(int pid) {
        this.pid = pid;
        load();
    }

    public void load() {
        DuAdNetwork.answerLoad(pid, () -> listener.onAdLoaded(), () -> listener.onError("no ad for placement " + pid));
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
