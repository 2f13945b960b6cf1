/*
 * Runnable that calls finish() on the given Pause2pActivity each time it runs, closing that
 * screen.
 */
package com.tordalin.woggle.de.free;

class Pause2pFinishRunnable implements Runnable {
    final Pause2pActivity activity;
    Pause2pFinishRunnable(Pause2pActivity _activity)
    {
        activity = _activity;
    }
    @Override
    public void run(){
        activity.finish();
    }
}
