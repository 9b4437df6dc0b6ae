/*
 * Stand-in for the ad SDK com.facebook.ads, which is an outside ad service and is not rebuilt here.
 * It holds only what the app calls, and there is no ad network behind it: no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: loadAd finds no ad to show, so it takes no room. */
public class AdView extends View {

    /**
     * A plain View here, whereas the SDK's AdView is a RelativeLayout.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
