package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (ads are not rebuilt); onAdClosed() is told when an ad is closed.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
