/*
 * Defers opening settings: when run, it calls openSettings on the held menu activity.
 */
package com.tordalin.woggle.de.free;

class SettingsOpenRunnable implements Runnable {
    final MenuActivity activity;
    SettingsOpenRunnable(MenuActivity ma)
    {
        activity = ma;
    }
    @Override
    public void run(){
        activity.openSettings();
    }
}
