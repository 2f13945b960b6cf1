/*
 * Runnable for player two's score label that decrements the shared pendingScoreResetsP2 counter on
 * every run.
 */
package com.tordalin.woggle.de.free;

class Game2pPlayer2TimerTick implements Runnable {
    final Game2pActivity activity;
    Game2pPlayer2TimerTick(Game2pActivity ga)
    {
        activity = ga;
    }
    // P2 score label
    @Override
    public void run(){
        // Only the run that finds exactly 1 restores the label; with 2 queued, the first run only
        // drops the count to 1.
        if (activity.pendingScoreResetsP2 == 1) {
            activity.scoreLabelP2.setBackgroundResource(R.drawable.timer_background);
            activity.scoreLabelP2.setText("" + activity.pointsP2);
            activity.pendingScoreResetsP2--;
        } else {
            activity.pendingScoreResetsP2--;
        }
    }
}
