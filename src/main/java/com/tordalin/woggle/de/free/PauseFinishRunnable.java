/*
 * Holds a PauseActivity and calls its finish() each time it runs, so closing can be passed
 * anywhere a Runnable is expected.
 */
package com.tordalin.woggle.de.free;

/**
 * Runnable to finish the activity
 */
class PauseFinishRunnable implements Runnable {
    final PauseActivity activity;
    PauseFinishRunnable(PauseActivity a)
    {
        activity = a;
    }
    @Override
    public void run(){
        activity.finish();
    }
}
