package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad (ads are not rebuilt): show() shows nothing and tells
 * its listener at once that the ad was closed.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void show() {
        listener.onAdClosed();
    }
}
