/*
 * Runnable that opens GameOverActivity with GameActivity's found words, points and letters as
 * extras.
 */
package com.tordalin.woggle.de.free;

import android.content.Intent;

class GameOverLaunchRunnable implements Runnable {
    final GameActivity activity;
    GameOverLaunchRunnable(GameActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        Intent intent = new Intent(activity, GameOverActivity.class);
        intent.putStringArrayListExtra("wordsFound", activity.wordsFound);
        intent.putExtra("points", activity.points);
        intent.putExtra("letters", activity.letters);
        // Request code 0 comes back to the host's result callback when GameOverActivity finishes.
        activity.startActivityForResult(intent, 0);
    }
}
