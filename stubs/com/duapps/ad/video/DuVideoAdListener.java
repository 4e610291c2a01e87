// Stand-in for the DU ad SDK (an ad service, not rebuilt).
package com.duapps.ad.video;

import com.duapps.ad.AdError;

public interface DuVideoAdListener {

    void onAdEnd(AdResult result);

    void onAdError(AdError error);

    void onAdPlayable();

    void onAdStart();
}
