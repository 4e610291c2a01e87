// Stand-in for the DU ad SDK (an ad service, not rebuilt).
package com.duapps.ad;

public interface BannerAdListener {

    void onError(String msg);

    void onClick();

    void onAdLoaded();
}
