/*
 * Runnable that puts the activity background drawable back on GameActivity's backgroundLayout each
 * time it runs.
 */
package com.tordalin.woggle.de.free;

class GameSetBackground implements Runnable {
    final GameActivity activity;
    GameSetBackground(GameActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        activity.backgroundLayout.setBackgroundResource(R.drawable.activity_background);
    }
}
