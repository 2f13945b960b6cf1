package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request builder (ads are not rebuilt).
 */
public class d {
    public b_2 a() {
        return new b_2();
    }
}
