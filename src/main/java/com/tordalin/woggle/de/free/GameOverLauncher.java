package com.tordalin.woggle.de.free;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Starts GameOverActivity from onAdClosed() with the found words, points and letters; it uses the same
 * extras and request code as GameOverLaunchRunnable.
 */
class GameOverLauncher extends AdListener {
    final GameActivity activity;
    GameOverLauncher(GameActivity ga)
    {
        activity = ga;
    }
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, GameOverActivity.class);
        intent.putStringArrayListExtra("wordsFound", activity.wordsFound);
        intent.putExtra("points", activity.points);
        intent.putExtra("letters", activity.letters);
        activity.startActivityForResult(intent, 0);
    }
}
