/*
 * Blocks the one-player game until the unlock word is swiped. Touches build a swipe of adjacent
 * buttons, and lifting the finger compares their joined texts with the string resource. Only a
 * match posts PauseFinishRunnable after 150 ms. Hit boxes come from GameActivity.hitBox once the
 * window has focus. In both cases the swipe state is cleared at once and PauseResetButtons is
 * posted after 150 ms.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One-player pause screen: a row of ten buttons. Swiping them in order to spell R.string.pause_1_10
 * posts PauseFinishRunnable; nothing else leaves this screen.
 */
public class PauseActivity extends Activity {

    Button[] buttons = new Button[10];
    boolean[] pressed = new boolean[10];
    private Rect[] buttonBounds = new Rect[10];
    /** Indices of the swiped buttons, in swipe order. */
    private List<Integer> selected = new ArrayList<Integer>();
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_pause);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        for (int i = 0; i < 10; i++) {
            buttons[i] = (Button) findViewById(getResources().getIdentifier("pause_" + (i + 1), "id", getPackageName()));
        }
    }

    /**
     * Left empty so the back key does nothing, as in Pause2pActivity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw getAction() value is compared, so events for a second pointer carry an index,
        // match no case, and are ignored.
        switch (event.getAction()) {
            // The first button starts the swipe; each later one must sit next to the last.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int i = GameActivity.indexAt(buttonBounds, (int) event.getX(), (int) event.getY());
                // Neighbours are indices exactly 1 apart, so the row can be swiped in either
                // direction; after 3, only 2 or 4 are accepted. pressed keeps a button from being
                // added twice.
                if (i >= 0 && !pressed[i] && (selected.isEmpty() || Math.abs(selected.get(selected.size() - 1) - i) == 1)) {
                    buttons[i].setBackgroundResource(R.drawable.button_clicked_small);
                    selected.add(i);
                    pressed[i] = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                String word = "";
                for (int i : selected) {
                    word += buttons[i].getText();
                }
                if (word.equals(getString(R.string.pause_1_10))) {
                    for (int i : selected) {
                        buttons[i].setBackgroundResource(R.drawable.word_ok_small);
                    }
                    // The finish is delayed so the green colouring is visible first.
                    handler.postDelayed(new PauseFinishRunnable(this), 150);
                } else {
                    for (int i : selected) {
                        buttons[i].setBackgroundResource(R.drawable.word_invalid_small);
                    }
                }
                handler.postDelayed(new PauseResetButtons(this), 150);
                selected.clear();
                Arrays.fill(pressed, false);
                break;
            }
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured only when focus is gained; before that buttonBounds holds nulls, which
            // indexAt skips.
            for (int i = 0; i < 10; i++) {
                buttonBounds[i] = GameActivity.hitBox(buttons[i]);
            }
        }
    }
}
