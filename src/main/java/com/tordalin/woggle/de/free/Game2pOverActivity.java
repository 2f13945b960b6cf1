/*
 * Builds one text from the extras "points_p1", "points_p2", "wordsFound_p1" and "wordsFound_p2"
 * through playerResult, then appends the verdict. The scroll to the end is posted 150 ms later.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Two-player result: both players' points and words, then who won, scrolled to the end. The
 * new-game button returns RESULT_OK, back finishes.
 */
public class Game2pOverActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_game2p_over);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        Intent intent = getIntent();
        int pointsP1 = intent.getIntExtra("points_p1", 0);
        int pointsP2 = intent.getIntExtra("points_p2", 0);
        String result = playerResult(1, pointsP1, intent.getStringArrayListExtra("wordsFound_p1"))
                + playerResult(2, pointsP2, intent.getStringArrayListExtra("wordsFound_p2"));
        // Equal points, 0 to 0 included, give a draw; otherwise the higher score wins, so 12
        // against 9 reads "Spieler 1 gewinnt!".
        if (pointsP1 == pointsP2) {
            result += "Unentschieden!";
        } else {
            result += "Spieler " + (pointsP1 > pointsP2 ? 1 : 2) + " gewinnt!";
        }
        ((TextView) findViewById(R.id.result_text)).setText(result);

        ScrollView scrollView = (ScrollView) findViewById(R.id.result_scroll);
        scrollView.postDelayed(new Game2pOverScrollToEnd(this, scrollView), 150);
    }

    private String playerResult(int player, int points, List<String> words) {
        String text = "Spieler " + player + ": " + points + " Punkte\n";
        for (String word : words) {
            // Each word's points are worked out again from its length with the same
            // GameUtils.getWordPoints the game used.
            text += word + "  +" + GameUtils.getWordPoints(word.length()) + "\n";
        }
        return text + "\n";
    }

    // new-game button
    public void newGame(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
