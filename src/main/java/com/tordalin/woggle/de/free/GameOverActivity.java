package com.tordalin.woggle.de.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One-player game over: the points, the words found and the board. A top-ten score asks for a name;
 * every third game over asks to rate the app. The new-game button returns RESULT_OK, back finishes.
 */
public class GameOverActivity extends FragmentActivity implements NameEntryDialogListener, RateAppDialogListener {

    private int points;
    /** Place of this score in the top ten, 0 the best, or -1 when it is not in it. */
    private int rank = -1;
    private SharedPreferences highScores; // "name_" + i and "points_" + i for rank i

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_game_over);

        Intent intent = getIntent();
        ArrayList<String> wordsFound = intent.getStringArrayListExtra("wordsFound");
        points = intent.getIntExtra("points", 0);
        String[] letters = intent.getStringArrayExtra("letters");

        ((TextView) findViewById(R.id.points_label)).setText(points + " Punkte");
        String board = "";
        for (int i = 0; i < letters.length; i++) {
            board += letters[i] + (i % 4 == 3 ? "\n" : "  ");
        }
        ((TextView) findViewById(R.id.letters_label)).setText(board.trim());
        String words = "";
        for (String word : wordsFound) {
            words += word + "  +" + GameUtils.getWordPoints(word.length()) + "\n";
        }
        ((TextView) findViewById(R.id.words_label)).setText(words.isEmpty() ? "Keine Wörter gefunden." : words);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        // high score: the first rank that is free or held by fewer points
        highScores = getSharedPreferences("highscores", MODE_PRIVATE);
        for (int i = 0; i <= 9 && points > 0; i++) {
            if (!highScores.contains("name_" + i) || points > highScores.getInt("points_" + i, 0)) {
                rank = i;
                new NameEntryDialogFragment().show(getSupportFragmentManager(), "NameEntryDialog");
                break;
            }
        }

        // rate dialog: shown after two skipped game overs, then reset (as the GoPro dialog)
        SharedPreferences popupPrefs = getSharedPreferences("popups", MODE_PRIVATE);
        int rateCount = popupPrefs.getInt("rateAppNumber", 0);
        if (rateCount >= 2) {
            rateCount = 0;
            new RateAppDialogFragment().show(getSupportFragmentManager(), "RateAppDialog");
        } else {
            rateCount++;
        }
        popupPrefs.edit().putInt("rateAppNumber", rateCount).commit();
    }

    // stores the name at its rank; the lower ranks move down one, the tenth drops out
    @Override
    public void onNameEntered(DialogFragment dialog, String name) {
        SharedPreferences.Editor editor = highScores.edit();
        for (int i = 9; i > rank; i--) {
            if (highScores.contains("name_" + (i - 1))) {
                editor.putString("name_" + i, highScores.getString("name_" + (i - 1), ""));
                editor.putInt("points_" + i, highScores.getInt("points_" + (i - 1), 0));
            }
        }
        editor.putString("name_" + rank, name);
        editor.putInt("points_" + rank, points);
        editor.commit();
    }

    // opens this app in the market
    @Override
    public void onRateAppConfirmed(DialogFragment dialog) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    // new-game button
    public void newGame(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
