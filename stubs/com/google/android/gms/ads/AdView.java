package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view (ads are not rebuilt): a plain grey strip that loads
 * nothing and makes no network call.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setText("Anzeige");
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /** The stand-in has nothing to load. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
