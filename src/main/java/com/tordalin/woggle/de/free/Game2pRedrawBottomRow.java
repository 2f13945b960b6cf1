/*
 * Runnable that resets player two's sixteen buttons to the default background, skipping any index
 * marked in pressedP2.
 */
package com.tordalin.woggle.de.free;

class Game2pRedrawBottomRow implements Runnable {
    final Game2pActivity activity;
    Game2pRedrawBottomRow(Game2pActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        // Indexes 0 through 15 inclusive, so buttons[1] and pressedP2 need 16 entries.
        for (int i = 0; i <= 15; i++) {
            if (!activity.pressedP2[i]) activity.buttons[1][i].setBackgroundResource(R.drawable.button_default);
        }
    }
}
