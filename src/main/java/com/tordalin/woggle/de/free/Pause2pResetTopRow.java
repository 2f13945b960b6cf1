/*
 * Runnable that resets player one's ten buttons to the small default background, leaving any index
 * marked in pressedP1 untouched.
 */
package com.tordalin.woggle.de.free;

class Pause2pResetTopRow implements Runnable {
    final Pause2pActivity activity;
    Pause2pResetTopRow(Pause2pActivity _activity)
    {
        activity = _activity;
    }
    @Override
    public void run(){
        // Covers indexes 0 through 9, so buttons[0] and pressedP1 need ten entries.
        for (int i = 0; i <= 9; i++) {
            if (!activity.pressedP1[i]) {
                activity.buttons[0][i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
