/*
 * Runnable that opens Game2pOverActivity with both players' found-word lists and points as extras,
 * started for a result.
 */
package com.tordalin.woggle.de.free;

import android.content.Intent;

class Game2pStartOverActivity implements Runnable {
    final Game2pActivity activity;
    Game2pStartOverActivity(Game2pActivity ga)
    {
        activity = ga;
    }
    @Override
    public void run(){
        Intent intent = new Intent(activity, Game2pOverActivity.class);
        intent.putStringArrayListExtra("wordsFound_p1", activity.wordsFoundP1);
        intent.putStringArrayListExtra("wordsFound_p2", activity.wordsFoundP2);
        intent.putExtra("points_p1", activity.pointsP1);
        intent.putExtra("points_p2", activity.pointsP2);
        // Request code 3 is what the host's result callback receives when that screen returns,
        // which lets it tell this result apart.
        activity.startActivityForResult(intent, 3);
    }
}
