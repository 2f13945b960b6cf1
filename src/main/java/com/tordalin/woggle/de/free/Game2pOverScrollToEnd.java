/*
 * Runnable that scrolls the given ScrollView all the way to the bottom of its content each time it
 * runs.
 */
package com.tordalin.woggle.de.free;

import android.widget.ScrollView;

class Game2pOverScrollToEnd implements Runnable {
    final Game2pOverActivity activity;
    private final ScrollView scrollView;
    Game2pOverScrollToEnd(Game2pOverActivity goa, ScrollView sv)
    {
        activity = goa;
        scrollView = sv;
    }
    @Override
    public void run(){
        // FOCUS_DOWN makes fullScroll jump to the bottom edge.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
