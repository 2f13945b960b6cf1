/*
 * When run, calls openGame on the MenuActivity it was built with.
 */
package com.tordalin.woggle.de.free;

class GameStartRunnable implements Runnable {
    final MenuActivity activity;
    GameStartRunnable(MenuActivity ma)
    {
        activity = ma;
    }
    @Override
    public void run(){
        activity.openGame();
    }
}
