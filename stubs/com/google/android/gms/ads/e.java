package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner sizes (ads are not rebuilt); f is the banner size the menu asks for.
 */
public class e {
    public static final e f = new e();
}
