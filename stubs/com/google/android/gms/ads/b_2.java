package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (ads are not rebuilt); it carries nothing.
 */
public class b_2 {
}
