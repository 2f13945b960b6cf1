/*
 * Rebuilds the list on each creation from the stored ranks, one line per rank, with a placeholder
 * when none exist.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The top ten from the "highscores" preferences, best first: rank i (0-9) is stored as "name_" + i
 * and "points_" + i.
 */
public class HighScoresActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_high_scores);
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        SharedPreferences highScores = getSharedPreferences("highscores", MODE_PRIVATE);
        String list = "";
        // Reading stops at the first rank with no name, so with ranks 0 and 1 stored it shows "1.
        // ..." and "2. ..." and ignores anything after the gap.
        for (int i = 0; i <= 9 && highScores.contains("name_" + i); i++) {
            list += (i + 1) + ". " + highScores.getString("name_" + i, "") + "  " + highScores.getInt("points_" + i, 0) + "\n";
        }
        if (list.isEmpty()) {
            list = "Noch keine Einträge.";
        }
        ((TextView) findViewById(R.id.high_scores_list)).setText(list);
    }
}
