/*
 * Runnable that resets player one's sixteen buttons to the default background, skipping indexes
 * marked in pressedP1.
 */
package com.tordalin.woggle.de.free;

class Game2pRedrawTopRow implements Runnable {
    final Game2pActivity activity;
    Game2pRedrawTopRow(Game2pActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        // Indexes 0 through 15 inclusive, so buttons[0] and pressedP1 need 16 entries.
        for (int i = 0; i <= 15; i++) {
            if (!activity.pressedP1[i]) activity.buttons[0][i].setBackgroundResource(R.drawable.button_default);
        }
    }
}
