/*
 * Covers the one-player game and its game-over screen under Robolectric: dealing, scoring and
 * refused swipes, the three-minute clock, pause, the new-game and exit dialogs, the high-score
 * table and the rating prompt. The helpers put chosen letters on a dealt board, build game-over
 * screens from extras and click dialog buttons or siblings of a known view. The two-player tests
 * reuse clickBeside and click. High scores are seeded straight into preferences before a game-over
 * screen reads them.
 */
package com.tordalin.woggle.de.free;

import static com.tordalin.woggle.de.free.MenuActivityTest.background;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Deals a game and overwrites its first faces.length dice, leaving the rest as dealt.
     */
    private static GameActivity game(String... faces) {
        GameActivity game = Touch.start(GameActivity.class, null);
        for (int i = 0; i < faces.length; i++) {
            game.buttons[i].setText(faces[i]);
        }
        return game;
    }

    /** Clicks the child at the index in the parent of the view with the id. */
    static void clickBeside(Activity activity, int id, int index) {
        ((ViewGroup) activity.findViewById(id).getParent()).getChildAt(index).performClick();
    }

    static void click(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // Lets any work that the click schedules run before the caller's checks.
        Touch.pass(0);
    }

    @Test
    public void aNewDictionaryWordScoresOnce() {
        GameActivity game = Touch.start(GameActivity.class, null);
        for (int i = 0; i < 16; i++) {
            // The buttons show exactly the letters in the dealt array.
            assertEquals(game.letters[i], game.buttons[i].getText().toString());
        }
        game = game("B", "A", "U", "M");
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[2], game.buttons[3]);
        assertEquals(Arrays.asList("baum"), game.wordsFound);
        assertEquals(1, game.points);
        assertEquals(R.drawable.word_ok, background(game.buttons[3]));
        assertEquals("+1", game.scoreLabel.getText().toString());
        // A new word colours the last letter and the whole background green and shows the gain.
        assertEquals(R.drawable.word_ok, background(game.backgroundLayout));
        // A second later both colours are back and the label shows the total.
        Touch.pass(1000);
        assertEquals("1", game.scoreLabel.getText().toString());
        assertEquals(R.drawable.activity_background, background(game.backgroundLayout));
        assertEquals(R.drawable.button_default, background(game.buttons[3]));

        // found before: red, no points, a hint
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[2], game.buttons[3]);
        // On the repeat swipe the points stay at 1.
        assertEquals(1, game.points);
        assertEquals(R.drawable.word_invalid, background(game.buttons[3]));
        assertEquals("Dieses Wort hast du schon gefunden.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSwipeTakesOnlyNewNeighboursAndRefusesOtherWords() {
        // B A X -    (M at 7, U at 6: diagonal from A)
        // - - U M
        GameActivity game = game("B", "A", "X", "X", "X", "X", "U", "M");
        // In the four-wide grid, index 3 is two columns from A and is skipped, and 6 is A's
        // diagonal neighbour. 7 follows, and the return to 6 is ignored as already used, which
        // leaves baum.
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[3], game.buttons[6], game.buttons[7], game.buttons[6]);
        assertEquals(Arrays.asList("baum"), game.wordsFound);

        Touch.swipe(game, game.buttons[1], game.buttons[6], game.buttons[7]); // "aum"
        Touch.swipe(game, game.buttons[0], game.buttons[1]); // "ba": too short
        // Neither refused swipe adds points or gives the found-before hint; the last swipe's first
        // letter turns red.
        assertEquals(1, game.points);
        assertEquals(R.drawable.word_invalid, background(game.buttons[0]));
        assertEquals(0, ShadowToast.shownToastCount()); // no found-before hint
    }

    @Test
    public void theClockEndsTheGameWithOrWithoutANetwork() {
        GameActivity game = game("B", "A", "U", "M");
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[2], game.buttons[3]);
        // No screen has started at 179 s but one has by 181 s, so the round ends within those two
        // seconds.
        Touch.pass(179000);
        assertNull(shadowOf(game).getNextStartedActivity());
        Touch.pass(2000);
        Intent over = shadowOf(game).getNextStartedActivity(); // through the interstitial stand-in
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        // The extras carry the score, the words and the same letters array the board was dealt.
        assertEquals(1, over.getIntExtra("points", 0));
        assertEquals(Arrays.asList("baum"), over.getStringArrayListExtra("wordsFound"));
        assertArrayEquals(game.letters, over.getStringArrayExtra("letters"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new game still reaches the game-over screen after 181 s.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        game = game();
        Touch.pass(181000);
        assertEquals(GameOverActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPauseKeepsTheTimeLeft() {
        GameActivity game = game();
        Touch.pass(60000);
        clickBeside(game, R.id.timer_label, 2); // pause
        Intent pause = shadowOf(game).getNextStartedActivity();
        assertEquals(PauseActivity.class.getName(), pause.getComponent().getClassName());
        // Five paused minutes do not end the round.
        Touch.pass(300000);
        assertNull(shadowOf(game).getNextStartedActivity());

        PauseActivity paused = Touch.start(PauseActivity.class, pause);
        // Back does not leave the pause screen; only spelling the full row does.
        paused.onBackPressed();
        Touch.swipe(paused, paused.buttons[0], paused.buttons[1], paused.buttons[2], paused.buttons[3]); // FORT
        Touch.pass(150);
        // A partial word neither finishes the screen nor leaves its first letter highlighted.
        assertFalse(paused.isFinishing());
        assertEquals(R.drawable.button_default_small, background(paused.buttons[0]));
        Touch.swipe(paused, paused.buttons);
        Touch.pass(150);
        assertTrue(paused.isFinishing());

        // Resuming after 60 s of play: 119 s more is not the end, but 2 s more is.
        shadowOf(game).receiveResult(pause, Activity.RESULT_CANCELED, null);
        Touch.pass(119000);
        assertNull(shadowOf(game).getNextStartedActivity());
        Touch.pass(2000);
        assertEquals(GameOverActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newGameAndBackAskFirst() {
        GameActivity game = game("B", "A", "U", "M");
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[2], game.buttons[3]);
        String[] letters = game.letters;

        // The sibling at index 3 beside the timer opens the new-game dialog. Touch.pass(0) lets
        // the dialog be added before the tag lookup.
        clickBeside(game, R.id.timer_label, 3); // new game
        Touch.pass(0);
        // The negative button keeps the running game and its point.
        click((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("NewGameDialog"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, game.points);
        clickBeside(game, R.id.timer_label, 3); // new game
        Touch.pass(0);
        // The positive button clears points and words and deals a new letters array.
        click((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("NewGameDialog"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, game.points);
        assertTrue(game.wordsFound.isEmpty());
        assertNotSame(letters, game.letters);

        // Back only asks; the game finishes once the exit dialog is confirmed.
        game.onBackPressed();
        Touch.pass(0);
        assertFalse(game.isFinishing());
        click((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("ExitDialog"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    /**
     * Opens the game-over screen with the given points and words on a fixed 16-letter board. The
     * points are not derived from the words.
     */
    private static GameOverActivity gameOver(int points, String... words) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class);
        intent.putStringArrayListExtra("wordsFound", new ArrayList<String>(Arrays.asList(words)));
        intent.putExtra("points", points);
        intent.putExtra("letters", new String[] {"B", "A", "U", "M", "H", "A", "U", "S", "E", "I", "N", "S", "T", "E", "R", "N"});
        return Touch.start(GameOverActivity.class, intent);
    }

    @Test
    public void gameOverShowsTheGameAndATopTenScoreTakesItsPlace() {
        // Two stored entries fill ranks 1 and 2; with fewer than ten entries, 12 points is in the
        // top ten, so a name is asked for.
        RuntimeEnvironment.getApplication().getSharedPreferences("highscores", Context.MODE_PRIVATE).edit()
                .putString("name_0", "Anna").putInt("points_0", 30)
                .putString("name_1", "Ben").putInt("points_1", 10).commit();
        GameOverActivity over = gameOver(12, "baum", "mauer");
        assertEquals("12 Punkte", ((TextView) over.findViewById(R.id.points_label)).getText().toString());
        // Each word is listed with its points: four letters give +1 and five give +2.
        assertEquals("baum  +1\nmauer  +2\n", ((TextView) over.findViewById(R.id.words_label)).getText().toString());
        // The board prints as four rows of four letters, separated by two spaces.
        assertEquals("B  A  U  M\nH  A  U  S\nE  I  N  S\nT  E  R  N", ((TextView) over.findViewById(R.id.letters_label)).getText().toString());

        DialogFragment nameEntry = (DialogFragment) over.getSupportFragmentManager().findFragmentByTag("NameEntryDialog");
        ((EditText) nameEntry.getDialog().findViewById(R.id.name_input)).setText("Cleo");
        click(nameEntry, DialogInterface.BUTTON_POSITIVE);
        HighScoresActivity scores = Touch.start(HighScoresActivity.class, null);
        // 12 lands between 30 and 10, which moves the 10 down to third.
        assertEquals("1. Anna  30\n2. Cleo  12\n3. Ben  10\n", ((TextView) scores.findViewById(R.id.high_scores_list)).getText().toString());

        // Index 3 beside the points label is new game; it finishes the screen with RESULT_OK.
        clickBeside(over, R.id.points_label, 3); // new game
        assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
        assertTrue(over.isFinishing());
    }

    @Test
    public void onlyAScoreAboveTheTenthAsksForAName() {
        // Ten entries with 20 down to 11 points fill the table, so the tenth holds 11.
        for (int i = 0; i <= 9; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("highscores", Context.MODE_PRIVATE).edit()
                    .putString("name_" + i, "P" + i).putInt("points_" + i, 20 - i).commit();
        }
        // 0 and 11 do not beat the tenth, so no name dialog appears.
        assertNull(gameOver(0).getSupportFragmentManager().findFragmentByTag("NameEntryDialog"));
        assertNull(gameOver(11).getSupportFragmentManager().findFragmentByTag("NameEntryDialog"));
        // 12 beats 11, so the dialog appears; it is confirmed without typing a name.
        GameOverActivity over = gameOver(12);
        click((DialogFragment) over.getSupportFragmentManager().findFragmentByTag("NameEntryDialog"), DialogInterface.BUTTON_POSITIVE);
        // a tie stays behind the older score; the old tenth drops out
        assertEquals("P8", over.getSharedPreferences("highscores", Context.MODE_PRIVATE).getString("name_8", null));
        // The new score takes index 9, behind the stored 12 at index 8, and the old 11 is gone.
        assertEquals("", over.getSharedPreferences("highscores", Context.MODE_PRIVATE).getString("name_9", null));
        assertEquals(12, over.getSharedPreferences("highscores", Context.MODE_PRIVATE).getInt("points_9", 0));
    }

    @Test
    public void everyThirdGameOverAsksForARating() {
        // The count carries across game-over screens in this test: the first two show no prompt
        // and the third does.
        assertNull(gameOver(0).getSupportFragmentManager().findFragmentByTag("RateAppDialog"));
        assertNull(gameOver(0).getSupportFragmentManager().findFragmentByTag("RateAppDialog"));
        GameOverActivity over = gameOver(0);
        // Accepting opens the store page for this app's package.
        click((DialogFragment) over.getSupportFragmentManager().findFragmentByTag("RateAppDialog"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.tordalin.woggle.de.free", shadowOf(over).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewGameFromGameOverDealsANewBoardAndBackLeaves() {
        GameActivity game = game("B", "A", "U", "M");
        Touch.swipe(game, game.buttons[0], game.buttons[1], game.buttons[2], game.buttons[3]);
        // Once the round has ended, RESULT_OK from the game-over screen resets the same activity
        // for a new round.
        Touch.pass(181000);
        Intent over = shadowOf(game).getNextStartedActivity();
        shadowOf(game).receiveResult(over, Activity.RESULT_OK, null);
        assertEquals(0, game.points);
        assertTrue(game.wordsFound.isEmpty());
        assertFalse(game.isFinishing());

        // RESULT_CANCELED from the next game-over screen finishes the game.
        Touch.pass(181000);
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(game.isFinishing());
    }
}
