package com.tordalin.woggle.de.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * One-player game: a 4x4 board of letters. A swipe through neighbouring buttons spells a word, which
 * scores when the dictionary holds it and it was not found before; the countdown ends the game.
 */
public class GameActivity extends FragmentActivity implements ExitDialogListener, NewGameDialogListener {

    /** Sixteen dice of six faces, weighted by German letter frequencies. */
    private static final String[] DICE = {"EEAIOU", "ENSTRA", "ENRSIT", "AEINRS", "EHNSTD", "ELNRTU", "ACHMST", "EGILNR",
            "BDEKLO", "AEFGIL", "EIMNOR", "DEHRSU", "ABENOT", "ÄÖÜEIN", "KLMPRW", "EJVZWK"};
    static final long GAME_TIME = 180000; // three minutes

    Button[] buttons = new Button[16];
    /** Parallel to buttons: true while that button is part of the current swipe. */
    boolean[] pressed = new boolean[16];
    String[] letters = new String[16];
    ArrayList<String> wordsFound = new ArrayList<String>();
    int points;
    TextView scoreLabel;
    /** Score label flashes still to be undone by GameTimerTick. */
    int pendingScoreResets;
    LinearLayout backgroundLayout;
    InterstitialAd interstitialAd;

    private Rect[] buttonBounds = new Rect[16];
    /** Indices of the swiped buttons, in swipe order. */
    private List<Integer> selected = new ArrayList<Integer>();
    private TextView timerLabel;
    private GameCountDownTimer timer;
    private long clockEnd; // elapsedRealtime when the clock runs out
    private long timeLeft; // time left when the clock was paused
    private final Handler handler = new Handler();
    private SoundPool soundPool;
    private int soundOk;
    private int soundInvalid;
    private boolean toastEnabled;

    /** One random face of each die, the dice in random order. */
    static String[] rollLetters() {
        String[] dice = DICE.clone();
        GameUtils.shuffleArray(dice);
        Random rnd = new Random();
        String[] faces = new String[16];
        for (int i = 0; i < 16; i++) {
            faces[i] = "" + dice[i].charAt(rnd.nextInt(6));
        }
        return faces;
    }

    /** Buttons i and j of a 4x4 board touch by a side or a corner. */
    static boolean isNeighbour(int i, int j) {
        return i != j && Math.abs(i / 4 - j / 4) <= 1 && Math.abs(i % 4 - j % 4) <= 1;
    }

    /** The button's place in the window, where touches are measured, inset by 15% on each side so that a diagonal swipe misses the corners. */
    static Rect hitBox(View button) {
        int[] loc = new int[2];
        button.getLocationInWindow(loc);
        int insetX = (int) (button.getWidth() * 0.15);
        int insetY = (int) (button.getHeight() * 0.15);
        return new Rect(loc[0] + insetX, loc[1] + insetY, loc[0] + button.getWidth() - insetX, loc[1] + button.getHeight() - insetY);
    }

    /** Index of the box that holds the point, or -1. */
    static int indexAt(Rect[] bounds, int x, int y) {
        for (int i = 0; i < bounds.length; i++) {
            if (bounds[i] != null && bounds[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        toastEnabled = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("toastState", true);
        for (int i = 0; i < 16; i++) {
            buttons[i] = (Button) findViewById(getResources().getIdentifier("game_" + (i + 1), "id", getPackageName()));
        }
        scoreLabel = (TextView) findViewById(R.id.score_label);
        timerLabel = (TextView) findViewById(R.id.timer_label);
        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);

        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundOk = soundPool.load(this, R.raw.sound_ok, 1);
        soundInvalid = soundPool.load(this, R.raw.sound_invalid, 1);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new GameOverLauncher(this));

        newGame();
    }

    void newGame() {
        letters = rollLetters();
        for (int i = 0; i < 16; i++) {
            buttons[i].setText(letters[i]);
        }
        wordsFound.clear();
        points = 0;
        scoreLabel.setText("0");
        startClock(GAME_TIME);
    }

    private void startClock(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        clockEnd = SystemClock.elapsedRealtime() + millis;
        timer = new GameCountDownTimer(millis, 1000, this, timerLabel);
        timer.start();
    }

    // pause button: the clock stops until PauseActivity returns
    public void pause(View v) {
        timer.cancel();
        timeLeft = clockEnd - SystemClock.elapsedRealtime();
        startActivityForResult(new Intent(this, PauseActivity.class), 1);
    }

    // new-game button
    public void newGameDialog(View v) {
        new NewGameDialogFragment().show(getSupportFragmentManager(), "NewGameDialog");
    }

    @Override
    public void onNewGameConfirmed(DialogFragment dialog) {
        newGame();
    }

    @Override
    public void onBackPressed() {
        new ExitDialogFragment().show(getSupportFragmentManager(), "ExitDialog");
    }

    @Override
    public void onExitConfirmed(DialogFragment dialog) {
        finish();
    }

    void onTimerFinished() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            handler.post(new GameAdShowRunnable(this));
        } else {
            handler.post(new GameOverLaunchRunnable(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { // back from the pause
            startClock(timeLeft);
        } else if (resultCode == RESULT_OK) { // game over: new game
            newGame();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        soundPool.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The first button starts the swipe; each later one must be new and touch the last.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int i = indexAt(buttonBounds, (int) event.getX(), (int) event.getY());
                if (i >= 0 && !pressed[i] && (selected.isEmpty() || isNeighbour(selected.get(selected.size() - 1), i))) {
                    buttons[i].setBackgroundResource(R.drawable.button_clicked_small);
                    selected.add(i);
                    pressed[i] = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!selected.isEmpty()) {
                    checkWord();
                }
                handler.postDelayed(new GameResetButtons(this), 300);
                selected.clear();
                Arrays.fill(pressed, false);
                break;
            }
        }
        return true;
    }

    private void checkWord() {
        String word = "";
        for (int i : selected) {
            word += buttons[i].getText();
        }
        word = word.toLowerCase(Locale.GERMAN);
        boolean foundBefore = wordsFound.contains(word);
        boolean valid = !foundBefore && GameUtils.isWordInDictionary(this, word);
        for (int i : selected) {
            buttons[i].setBackgroundResource(valid ? R.drawable.word_ok : R.drawable.word_invalid);
        }
        if (valid) {
            int gain = GameUtils.getWordPoints(word.length());
            wordsFound.add(word);
            points += gain;
            scoreLabel.setText("+" + gain);
            scoreLabel.setBackgroundResource(R.drawable.word_ok);
            pendingScoreResets++;
            handler.postDelayed(new GameTimerTick(this), 1000);
            backgroundLayout.setBackgroundResource(R.drawable.word_ok);
            handler.postDelayed(new GameSetBackground(this), 150);
            GameUtils.playSoundEffect(this, soundOk, soundPool);
        } else {
            GameUtils.playSoundEffect(this, soundInvalid, soundPool);
            if (foundBefore && toastEnabled) {
                Toast.makeText(getApplicationContext(), "Dieses Wort hast du schon gefunden.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // set bounds of touch event hit box
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            for (int i = 0; i < 16; i++) {
                buttonBounds[i] = hitBox(buttons[i]);
            }
        }
    }
}
