// Stand-in for the DU ad SDK (an ad service, not rebuilt).
package com.duapps.ad.video;

import android.content.Context;

public class DuVideoAdsManager {

    public static DuVideoAd getVideoAd(Context context, int pid) {
        return new DuVideoAd(pid);
    }
}
