// Stand-in for the DU ad SDK (an ad service, not rebuilt): how a video ad ended.
package com.duapps.ad.video;

public class AdResult {

    private final boolean successfulView;

    public AdResult(boolean successfulView) {
        this.successfulView = successfulView;
    }

    public boolean isSuccessfulView() {
        return successfulView;
    }
}
