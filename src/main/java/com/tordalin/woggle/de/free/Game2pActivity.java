/*
 * Runs a two-player round on one screen. onCreate opens NewGame2pActivity, and only a RESULT_OK
 * from it rolls the shared letters and starts the countdown. Touch events are routed by pointer
 * id: touch() grows one player's swipe, endSwipe() scores it and clears that player's state, and
 * ACTION_CANCEL clears both. The arrays indexed by player (pressed, selected, pointers,
 * buttonBounds, layouts) are shared by these handlers, and the posted runnables get this activity.
 * onActivityResult tells its callers apart by request codes 1, 2 and 3.
 */
package com.tordalin.woggle.de.free;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Two players at once on one landscape screen, each on a 4x4 board of their own half, both boards
 * with the same letters. A finger owns a board from its first button until it lifts, as in
 * Pause2pActivity. Row 0 of each array is player 1's, row 1 player 2's.
 */
public class Game2pActivity extends FragmentActivity implements ExitDialogListener {

    /**
     * Indexed [player][i]; i runs 0-15 row by row over the 4x4 board, as GameActivity.isNeighbour
     * expects (row i / 4, column i % 4).
     */
    Button[][] buttons = new Button[2][16];
    boolean[] pressedP1 = new boolean[16];
    boolean[] pressedP2 = new boolean[16];
    int pointsP1;
    int pointsP2;
    ArrayList<String> wordsFoundP1 = new ArrayList<String>();
    ArrayList<String> wordsFoundP2 = new ArrayList<String>();
    TextView scoreLabelP1;
    TextView scoreLabelP2;
    /**
     * Score-label flashes still outstanding per player; endSwipe adds one before it posts that
     * player's tick runnable.
     */
    int pendingScoreResetsP1;
    int pendingScoreResetsP2;

    /**
     * pressed and wordsFound wrap the per-player fields, so a write through either name reaches
     * the same array or list. This works because field initialisers run in order, after pressedP1,
     * pressedP2 and the word lists are set.
     */
    private boolean[][] pressed = {pressedP1, pressedP2};
    private List<List<String>> wordsFound = Arrays.<List<String>>asList(wordsFoundP1, wordsFoundP2);
    private Rect[][] buttonBounds = new Rect[2][16];
    /** Indices of each player's swiped buttons, in swipe order. */
    private List<List<Integer>> selected = Arrays.<List<Integer>>asList(new ArrayList<Integer>(), new ArrayList<Integer>());
    /** Id of the pointer that owns each board, or -1. */
    private int[] pointers = {-1, -1};
    private LinearLayout[] layouts = new LinearLayout[2];
    private TextView timerLabelP1;
    private TextView timerLabelP2;
    private Game2pCountDownTimer timer;
    private long clockEnd; // elapsedRealtime when the clock runs out
    private long timeLeft; // time left when the clock was paused
    private final Handler handler = new Handler();
    private SoundPool soundPool;
    private int soundOk;
    private int soundInvalid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_game2p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        // Button ids are looked up by name: index i maps to "game_(i+1)_p1" and "game_(i+1)_p2",
        // so i = 0 gives game_1_p1 and game_1_p2.
        for (int i = 0; i < 16; i++) {
            buttons[0][i] = (Button) findViewById(getResources().getIdentifier("game_" + (i + 1) + "_p1", "id", getPackageName()));
            buttons[1][i] = (Button) findViewById(getResources().getIdentifier("game_" + (i + 1) + "_p2", "id", getPackageName()));
        }
        layouts[0] = (LinearLayout) findViewById(R.id.layout_p1);
        layouts[1] = (LinearLayout) findViewById(R.id.layout_p2);
        scoreLabelP1 = (TextView) findViewById(R.id.score_label_p1);
        scoreLabelP2 = (TextView) findViewById(R.id.score_label_p2);
        timerLabelP1 = (TextView) findViewById(R.id.timer_label_p1);
        timerLabelP2 = (TextView) findViewById(R.id.timer_label_p2);

        // At most two sounds play at once; the pool is released in onDestroy.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundOk = soundPool.load(this, R.raw.sound_ok, 1);
        soundInvalid = soundPool.load(this, R.raw.sound_invalid, 1);

        // Request code 2. No letters are set and no clock runs until this screen returns
        // RESULT_OK.
        startActivityForResult(new Intent(this, NewGame2pActivity.class), 2);
    }

    void newRound() {
        // Both rows get the same array, so the two boards are identical.
        String[] letters = GameActivity.rollLetters();
        for (int i = 0; i < 16; i++) {
            buttons[0][i].setText(letters[i]);
            buttons[1][i].setText(letters[i]);
        }
        wordsFoundP1.clear();
        wordsFoundP2.clear();
        pointsP1 = 0;
        pointsP2 = 0;
        scoreLabelP1.setText("0");
        scoreLabelP2.setText("0");
        startClock(GameActivity.GAME_TIME);
    }

    /**
     * The old timer is cancelled so only one countdown drives the labels. clockEnd lets pause work
     * out the time left: a start with 180000 at elapsedRealtime 1000 gives clockEnd 181000, and a
     * pause at 61000 leaves timeLeft 120000.
     */
    private void startClock(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        clockEnd = SystemClock.elapsedRealtime() + millis;
        timer = new Game2pCountDownTimer(millis, 1000, this, timerLabelP1, timerLabelP2);
        timer.start();
    }

    // pause buttons: the clock stops until Pause2pActivity returns
    public void pause(View v) {
        timer.cancel();
        // The time left comes from clockEnd, not from the timer, and is passed back to startClock
        // when request 1 returns.
        timeLeft = clockEnd - SystemClock.elapsedRealtime();
        startActivityForResult(new Intent(this, Pause2pActivity.class), 1);
    }

    void onTimerFinished() {
        handler.post(new Game2pStartOverActivity(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 resumes whatever the pause returned. A RESULT_OK from code 3 reopens the start
        // screen, and any other RESULT_OK (the start screen, code 2) starts a round. Every other
        // outcome, such as backing out of the start screen, finishes this activity.
        if (requestCode == 1) { // back from the pause
            startClock(timeLeft);
        } else if (resultCode == RESULT_OK && requestCode == 3) { // result screen: new game
            startActivityForResult(new Intent(this, NewGame2pActivity.class), 2);
        } else if (resultCode == RESULT_OK) { // both players ready
            newRound();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        new ExitDialogFragment().show(getSupportFragmentManager(), "ExitDialog");
    }

    @Override
    public void onExitConfirmed(DialogFragment dialog) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first round starts, so the activity can be destroyed before
        // there is one.
        if (timer != null) {
            timer.cancel();
        }
        soundPool.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the pointer that just went down is offered to each free board. touch claims
                // a board only if the point lies in one of that board's hit boxes.
                int index = event.getActionIndex();
                for (int player = 0; player < 2; player++) {
                    if (pointers[player] < 0) {
                        touch(player, event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A finger extends the board it owns, or starts a free board unless it owns the other.
                for (int index = 0; index < event.getPointerCount(); index++) {
                    int pointerId = event.getPointerId(index);
                    for (int player = 0; player < 2; player++) {
                        // With pointers {5, -1}, pointer 5 can only extend board 0, while another
                        // pointer 7 may start board 1.
                        if (pointers[player] == pointerId || (pointers[player] < 0 && pointers[1 - player] != pointerId)) {
                            touch(player, pointerId, (int) event.getX(index), (int) event.getY(index));
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                // Only the board owned by the lifted pointer is scored; the other player's swipe
                // goes on.
                int pointerId = event.getPointerId(event.getActionIndex());
                for (int player = 0; player < 2; player++) {
                    if (pointers[player] == pointerId) {
                        endSwipe(player);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // the system took the gesture: both boards drop their swipes unscored
                for (int player = 0; player < 2; player++) {
                    // Unlike endSwipe, the redraw is posted with no delay, since nothing was
                    // scored to show.
                    handler.post(player == 0 ? new Game2pRedrawTopRow(this) : new Game2pRedrawBottomRow(this));
                    pointers[player] = -1;
                    selected.get(player).clear();
                    Arrays.fill(pressed[player], false);
                }
                break;
            }
        }
        return true;
    }

    // adds the touched button to the player's swipe if it is the first or a new neighbour of the last
    private void touch(int player, int pointerId, int x, int y) {
        // Only this player's hit boxes are searched, so a point on the other half yields -1. A
        // button joins if it is unpressed and is either the first or a neighbour of the last.
        // Example: after 5 (row 1, column 1), 10 (row 2, column 2) is accepted and 7 (row 1,
        // column 3) is not. A board becomes owned only once a button is actually hit.
        List<Integer> chosen = selected.get(player);
        int i = GameActivity.indexAt(buttonBounds[player], x, y);
        if (i >= 0 && !pressed[player][i] && (chosen.isEmpty() || GameActivity.isNeighbour(chosen.get(chosen.size() - 1), i))) {
            buttons[player][i].setBackgroundResource(R.drawable.button_clicked_small);
            chosen.add(i);
            pressed[player][i] = true;
            pointers[player] = pointerId;
        }
    }

    // the word counts for its player as in the one-player game; the feedback goes to that player's half
    private void endSwipe(int player) {
        List<Integer> chosen = selected.get(player);
        // chosen is never empty here, because a pointer owns a board only after touch added a
        // button. The duplicate check uses this player's list only, so both players can score the
        // same word.
        String word = "";
        for (int i : chosen) {
            word += buttons[player][i].getText();
        }
        word = word.toLowerCase(Locale.GERMAN);
        boolean valid = !wordsFound.get(player).contains(word) && GameUtils.isWordInDictionary(this, word);
        for (int i : chosen) {
            buttons[player][i].setBackgroundResource(valid ? R.drawable.word_ok : R.drawable.word_invalid);
        }
        if (valid) {
            // The label shows the gain, not the total, until the delayed tick runnable for this
            // player runs.
            int gain = GameUtils.getWordPoints(word.length());
            wordsFound.get(player).add(word);
            TextView scoreLabel = player == 0 ? scoreLabelP1 : scoreLabelP2;
            scoreLabel.setText("+" + gain);
            scoreLabel.setBackgroundResource(R.drawable.word_ok);
            if (player == 0) {
                pointsP1 += gain;
                pendingScoreResetsP1++;
                handler.postDelayed(new Game2pTimerTick(this), 1000);
            } else {
                pointsP2 += gain;
                pendingScoreResetsP2++;
                handler.postDelayed(new Game2pPlayer2TimerTick(this), 1000);
            }
            // The half's background flashes for 150 ms before Game2pSetLayoutBackground resets it.
            layouts[player].setBackgroundResource(R.drawable.word_ok);
            handler.postDelayed(new Game2pSetLayoutBackground(this, layouts[player]), 150);
        }
        GameUtils.playSoundEffect(this, valid ? soundOk : soundInvalid, soundPool);
        // The ok/invalid colours stay for 300 ms before the redraw. The swipe state below is
        // cleared at once, so the player can start a new swipe while the colours still show.
        handler.postDelayed(player == 0 ? new Game2pRedrawTopRow(this) : new Game2pRedrawBottomRow(this), 300);
        pointers[player] = -1;
        chosen.clear();
        Arrays.fill(pressed[player], false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hit boxes are measured each time focus returns, when window positions are known; until
        // then indexAt finds no button.
        if (hasFocus) {
            for (int i = 0; i < 16; i++) {
                buttonBounds[0][i] = GameActivity.hitBox(buttons[0][i]);
                buttonBounds[1][i] = GameActivity.hitBox(buttons[1][i]);
            }
        }
    }
}
