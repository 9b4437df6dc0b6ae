/*
 * Stand-in for the ad SDK com.facebook.ads, which is an outside ad service and is not rebuilt here.
 * It holds only what the app calls, and there is no ad network behind it: no ad ever loads.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
