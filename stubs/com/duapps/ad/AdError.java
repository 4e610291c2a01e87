// Stand-in for the DU ad SDK (an ad service, not rebuilt): a failed load.
package com.duapps.ad;

public class AdError {
}
