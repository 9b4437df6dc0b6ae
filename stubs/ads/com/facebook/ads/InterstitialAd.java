/*
 * Stand-in for the ad SDK com.facebook.ads, which is an outside ad service and is not rebuilt here.
 * It holds only what the app calls, and there is no ad network behind it: no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;

/** Every load ends in onError, as with no fill, and the ad never counts as loaded. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Reports the error inside loadAd itself, while the SDK reports back later, after its
            // request.
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
