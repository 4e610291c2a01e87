// Stand-in for the DU ad SDK (an ad service, not rebuilt): playAd shows nothing and ends with a full view.
package com.duapps.ad.video;

import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.base.DuAdNetwork;

public class DuVideoAd {

    private final int pid;
    private DuVideoAdListener listener;
    private boolean playable;

    DuVideoAd(int pid) {
        this.pid = pid;
    }

    public void setListener(DuVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        DuAdNetwork.answerLoad(pid, () -> {
            playable = true;
            listener.onAdPlayable();
        }, () -> listener.onAdError(new AdError()));
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd(Context context) {
        listener.onAdStart();
        listener.onAdEnd(new AdResult(true));
    }
}
