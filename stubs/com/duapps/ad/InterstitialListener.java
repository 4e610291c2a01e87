// Stand-in for the DU ad SDK (an ad service, not rebuilt).
package com.duapps.ad;

public interface InterstitialListener {

    void onAdPresent();

    void onAdFail(int errcode);

    void onAdDismissed();

    void onAdClicked();

    void onAdReceive();
}
