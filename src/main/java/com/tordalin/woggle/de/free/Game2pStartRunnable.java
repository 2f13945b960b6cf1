/*
 * When run, calls openGame2p on the MenuActivity it was built with.
 */
package com.tordalin.woggle.de.free;

class Game2pStartRunnable implements Runnable {
    final MenuActivity activity;
    Game2pStartRunnable(MenuActivity ma)
    {
        activity = ma;
    }
    @Override
    public void run(){
        activity.openGame2p();
    }
}
