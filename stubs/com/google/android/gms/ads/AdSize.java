package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner sizes (ads are not rebuilt); BANNER is the size the menu asks for.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
