/*
 * Runnable that sets the activity background drawable on the LinearLayout given at construction,
 * each time it runs, rather than on a layout looked up from the activity.
 */
package com.tordalin.woggle.de.free;

import android.widget.LinearLayout;

class Game2pSetLayoutBackground implements Runnable {
    final Game2pActivity activity;
    private final LinearLayout layout;
    Game2pSetLayoutBackground(Game2pActivity ga, LinearLayout _backLayout)
    {
        activity = ga;
        layout = _backLayout;
    }
    @Override
    public void run(){
        layout.setBackgroundResource(R.drawable.activity_background);
    }
}
