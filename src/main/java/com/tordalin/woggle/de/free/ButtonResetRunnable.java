package com.tordalin.woggle.de.free;

/**
 * Runnable to reset the colors of all menu buttons that are not selected to default
 */
class ButtonResetRunnable implements Runnable {
    final MenuActivity activity;
    ButtonResetRunnable(MenuActivity ma)
    {
        activity = ma;
    }
    @Override
    public void run(){
        for (int i = 0; i <= 33; i++) {
            if (!activity.selectedFlags[i]) {
                activity.menuButtons[i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
