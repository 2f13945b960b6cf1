package com.tordalin.woggle.de.free;

/**
 * Runnable to reset the colors of all buttons that are not pressed to default
 */
class GameResetButtons implements Runnable {
    final GameActivity activity;
    GameResetButtons(GameActivity ga)
    {
        activity = ga;

    }
    @Override
    public void run() {
        // Sixteen buttons, indices 0 to 15; pressed and buttons need at least sixteen entries.
        for (int i = 0; i <= 15; i++) {
            if (!activity.pressed[i]) {
                activity.buttons[i].setBackgroundResource(R.drawable.button_default);
            }
        }
    }
}
