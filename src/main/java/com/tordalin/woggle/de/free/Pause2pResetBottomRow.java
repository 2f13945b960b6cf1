/*
 * Runnable that resets player two's ten buttons to the small default background, leaving any index
 * marked in pressedP2 untouched.
 */
package com.tordalin.woggle.de.free;

class Pause2pResetBottomRow implements Runnable {
    final Pause2pActivity activity;
    Pause2pResetBottomRow(Pause2pActivity _activity)
    {
        activity = _activity;
    }
    @Override
    public void run(){
        // Covers indexes 0 through 9, so buttons[1] and pressedP2 need ten entries.
        for (int i = 0; i <= 9; i++) {
            if (!activity.pressedP2[i]) {
                activity.buttons[1][i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
