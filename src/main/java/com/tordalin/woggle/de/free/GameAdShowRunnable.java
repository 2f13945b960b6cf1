package com.tordalin.woggle.de.free;

class GameAdShowRunnable implements Runnable {
    final GameActivity activity;
    GameAdShowRunnable(GameActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        // Calls show() on interstitialAd, which must be set before this runs.
        activity.interstitialAd.show();
    }
}
