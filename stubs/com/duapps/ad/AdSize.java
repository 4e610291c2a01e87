// Stand-in for the DU ad SDK (an ad service, not rebuilt): a banner's size, 320 dp wide.
package com.duapps.ad;

import android.content.Context;

public class AdSize {

    public int getWidthInPixels(Context context) {
        return Math.round(320 * context.getResources().getDisplayMetrics().density);
    }
}
