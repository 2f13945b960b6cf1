/*
 * When run, calls openHighScores on the MenuActivity it was built with.
 */
package com.tordalin.woggle.de.free;

class HighScoresOpenRunnable implements Runnable {
    final MenuActivity activity;
    HighScoresOpenRunnable(MenuActivity ma)
    {
        activity = ma;
    }
    @Override
    public void run(){
        activity.openHighScores();
    }
}
