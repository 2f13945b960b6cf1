/*
 * Runnable for player one's score label that decrements the shared pendingScoreResetsP1 counter on
 * every run.
 */
package com.tordalin.woggle.de.free;

class Game2pTimerTick implements Runnable {
    final Game2pActivity activity;
    Game2pTimerTick(Game2pActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        // Only the run finding exactly 1 restores the timer background and current points; earlier
        // queued runs leave the label as it is.
        if (activity.pendingScoreResetsP1 == 1) {
            activity.scoreLabelP1.setBackgroundResource(R.drawable.timer_background);
            activity.scoreLabelP1.setText("" + activity.pointsP1);
            activity.pendingScoreResetsP1--;
        } else {
            activity.pendingScoreResetsP1--;
        }
    }
}
