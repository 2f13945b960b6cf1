package com.tordalin.woggle.de.free;

/**
 * Runnable to reset the colors of all buttons that are not pressed to default
 */
class PauseResetButtons implements Runnable {
    final PauseActivity activity;
    PauseResetButtons(PauseActivity a)
    {
        activity = a;
    }
    @Override
    public void run(){
        // The inclusive bound means ten entries, indices 0 to 9; pressed and buttons need at least
        // ten.
        for (int i = 0; i <= 9; i++) {
            if (!activity.pressed[i]) {
                activity.buttons[i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
