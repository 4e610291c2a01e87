// Stand-in for the DU ad SDK (an ad service, not rebuilt): show() presents nothing and closes at once.
package com.duapps.ad;

import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;

public class InterstitialAd {

    private final int pid;
    private InterstitialListener listener;

    public InterstitialAd(Context context, int pid) {
        this.pid = pid;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        DuAdNetwork.answerLoad(pid, () -> listener.onAdReceive(), () -> listener.onAdFail(pid));
    }

    public void show() {
        listener.onAdPresent();
        listener.onAdDismissed();
    }
}
