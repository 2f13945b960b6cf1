/*
 * Runnable for the single-player score label; it decrements pendingScoreResets on every run.
 */
package com.tordalin.woggle.de.free;

class GameTimerTick implements Runnable {
    final GameActivity activity;
    GameTimerTick(GameActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        // Only the run that finds exactly 1 resets the background and shows the current points.
        if (activity.pendingScoreResets == 1) {
            activity.scoreLabel.setBackgroundResource(R.drawable.timer_background);
            activity.scoreLabel.setText("" + activity.points);
            activity.pendingScoreResets--;
        } else {
            activity.pendingScoreResets--;
        }
    }
}
