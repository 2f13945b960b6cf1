/*
 * Drives the two-player game through Robolectric: the ready handshake, two-finger swipes on the
 * two boards, cancelled gestures, the pause screen, the timed end and the result screen. The tests
 * read the activities' fields directly (button arrays, points, word lists and labels). Each
 * started screen's result is fed back to the game with receiveResult. Touch.pass lets scheduled
 * work run, so delayed effects such as colour resets and the round timer can be checked.
 */
package com.tordalin.woggle.de.free;

import static com.tordalin.woggle.de.free.GameActivityTest.click;
import static com.tordalin.woggle.de.free.GameActivityTest.clickBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class Game2pActivityTest {

    /** One event with a finger on each view, pointer ids 0, 1, ... */
    private static void fingers(Activity activity, int action, View... at) {
        // Pointer k gets id k and the centre of view k, so pointer index and id coincide. The
        // POINTER_DOWN and POINTER_UP actions below rely on this when they shift index 1 into the
        // action.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[at.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[at.length];
        for (int k = 0; k < at.length; k++) {
            properties[k] = new MotionEvent.PointerProperties();
            properties[k].id = k;
            coords[k] = new MotionEvent.PointerCoords();
            float[] centre = Touch.centre(at[k]);
            coords[k].x = centre[0];
            coords[k].y = centre[1];
        }
        long now = SystemClock.uptimeMillis();
        // All pointers travel in one event. The trailing arguments are meta state, button state, x
        // and y precision, device id, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, at.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        // recycle hands the event back to the platform's pool once it has been dispatched.
        event.recycle();
    }

    /** A round started from the ready screen, both boards: B A U M / H A U S / ... */
    private static Game2pActivity round() {
        Game2pActivity game = Touch.start(Game2pActivity.class, null);
        // Returning RESULT_OK for the ready screen's intent starts the round. The faces are set
        // afterwards, so they overwrite the dealt letters.
        Intent ready = shadowOf(game).getNextStartedActivity();
        shadowOf(game).receiveResult(ready, Activity.RESULT_OK, null);
        // Indices 0 to 3 and 4 to 7 are the first two rows, so each word is a horizontal run of
        // neighbours.
        String[] faces = {"B", "A", "U", "M", "H", "A", "U", "S"};
        for (int i = 0; i < faces.length; i++) {
            game.buttons[0][i].setText(faces[i]);
            game.buttons[1][i].setText(faces[i]);
        }
        return game;
    }

    @Test
    public void bothPlayersReadyStartTheSameLettersOnBothBoards() {
        Game2pActivity game = Touch.start(Game2pActivity.class, null);
        Intent ready = shadowOf(game).getNextStartedActivity();
        // The game opens the ready screen first and waits for its result.
        assertEquals(NewGame2pActivity.class.getName(), ready.getComponent().getClassName());

        NewGame2pActivity readyScreen = Touch.start(NewGame2pActivity.class, ready);
        Button readyP1 = (Button) readyScreen.findViewById(R.id.ready_p1);
        // Each ready button flips from NEIN to JA. The screen finishes with RESULT_OK only once
        // the second player is ready too.
        assertEquals("NEIN", readyP1.getText().toString());
        readyP1.performClick();
        assertEquals("JA", readyP1.getText().toString());
        assertFalse(readyScreen.isFinishing());
        readyScreen.findViewById(R.id.ready_p2).performClick();
        assertTrue(readyScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(readyScreen).getResultCode());

        shadowOf(game).receiveResult(ready, Activity.RESULT_OK, null);
        // Both boards get the same 16 dice, each a single letter.
        for (int i = 0; i < 16; i++) {
            assertTrue(game.buttons[0][i].getText().length() == 1);
            assertEquals(game.buttons[0][i].getText(), game.buttons[1][i].getText());
        }

        game.onBackPressed();
        // Lets the exit dialog be added before it is looked up by its tag.
        Touch.pass(0);
        click((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("ExitDialog"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backOnTheReadyScreenReturnsToTheMenu() {
        Game2pActivity game = Touch.start(Game2pActivity.class, null);
        Intent ready = shadowOf(game).getNextStartedActivity();
        NewGame2pActivity readyScreen = Touch.start(NewGame2pActivity.class, ready);
        // The ready screen's back button finishes it; passing its result code back makes the game
        // finish too.
        readyScreen.findViewById(R.id.button_back_p2).performClick();
        assertTrue(readyScreen.isFinishing());
        shadowOf(game).receiveResult(ready, shadowOf(readyScreen).getResultCode(), null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void twoFingersScoreEachOnTheirOwnBoard() {
        Game2pActivity game = round();
        Button[] p1 = game.buttons[0];
        Button[] p2 = game.buttons[1];
        // Finger 0 lands on player 1's B. Finger 1, shifted in as pointer index 1, then lands on
        // player 2's H.
        fingers(game, MotionEvent.ACTION_DOWN, p1[0]);
        fingers(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), p1[0], p2[4]);
        // Each move carries both fingers one letter along their row, spelling B A U M and H A U S.
        for (int i = 1; i <= 3; i++) {
            fingers(game, MotionEvent.ACTION_MOVE, p1[i], p2[4 + i]);
        }
        // Only finger 1 lifts, so player 2's word is judged at once while finger 0 is still down.
        fingers(game, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), p1[3], p2[7]);
        assertEquals(Arrays.asList("haus"), game.wordsFoundP2);
        assertEquals("+1", game.scoreLabelP2.getText().toString());
        assertEquals(R.drawable.word_ok, MenuActivityTest.background(p2[7]));
        assertEquals(R.drawable.button_clicked_small, MenuActivityTest.background(p1[3])); // still swiping
        // The last finger's ACTION_UP ends player 1's swipe.
        fingers(game, MotionEvent.ACTION_UP, p1[3]);
        assertEquals(Arrays.asList("baum"), game.wordsFoundP1);
        assertEquals(1, game.pointsP1);

        // a word found by the other player still counts; one's own does not
        Touch.swipe(game, p2[0], p2[1], p2[2], p2[3]);
        Touch.swipe(game, p1[0], p1[1], p1[2], p1[3]);
        // Player 2 now has 1 for haus plus 1 for baum; player 1's repeat of baum adds nothing.
        assertEquals(2, game.pointsP2);
        assertEquals(1, game.pointsP1);
        // After a second the +1 label turns back into a total and the coloured letters go back to
        // default on both boards.
        Touch.pass(1000);
        assertEquals("1", game.scoreLabelP1.getText().toString());
        assertEquals("2", game.scoreLabelP2.getText().toString());
        assertEquals(R.drawable.button_default, MenuActivityTest.background(p1[3]));
        assertEquals(R.drawable.button_default, MenuActivityTest.background(p2[3]));
    }

    @Test
    public void aCancelledGestureLeavesBothBoardsFree() {
        Game2pActivity game = round();
        // finger 1 owns player 2's board when the system cancels the gesture
        fingers(game, MotionEvent.ACTION_DOWN, game.buttons[0][8]);
        fingers(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), game.buttons[0][8], game.buttons[1][4]);
        // The cancel arrives while both fingers are down. The checks below show that neither board
        // stays highlighted or held.
        fingers(game, MotionEvent.ACTION_CANCEL, game.buttons[0][8], game.buttons[1][4]);
        Touch.pass(0);
        assertEquals(R.drawable.button_default, MenuActivityTest.background(game.buttons[1][4]));
        // Each board then takes a fresh one-finger swipe: player 2 spells BAUM and player 1 spells
        // HAUS.
        Touch.swipe(game, game.buttons[1][0], game.buttons[1][1], game.buttons[1][2], game.buttons[1][3]);
        Touch.swipe(game, game.buttons[0][4], game.buttons[0][5], game.buttons[0][6], game.buttons[0][7]);
        assertEquals(Arrays.asList("baum"), game.wordsFoundP2);
        assertEquals(Arrays.asList("haus"), game.wordsFoundP1);
    }

    @Test
    public void thePauseOutlastsSixFingersAndACancelledGesture() {
        Pause2pActivity paused = Touch.start(Pause2pActivity.class, null);
        Button[] top = paused.buttons[0];
        Button[] bottom = paused.buttons[1];
        // Six fingers arrive in a single ACTION_MOVE with no ACTION_DOWN before it, and the
        // letters under them are still highlighted.
        fingers(paused, MotionEvent.ACTION_MOVE, top[0], top[2], top[4], bottom[0], bottom[2], bottom[4]);
        assertEquals(R.drawable.button_clicked_small, MenuActivityTest.background(bottom[0]));
        // finger 3 owns the bottom row when the system cancels; then finger 0 spells the word there
        fingers(paused, MotionEvent.ACTION_CANCEL, top[0], top[2], top[4], bottom[0], bottom[2], bottom[4]);
        Touch.pass(0);
        // After the cancel, the top row is back to its default look.
        assertEquals(R.drawable.button_default_small, MenuActivityTest.background(top[0]));
        // A swipe over the whole bottom row finishes the pause screen 150 ms later.
        Touch.swipe(paused, bottom);
        Touch.pass(150);
        assertTrue(paused.isFinishing());
    }

    @Test
    public void aPauseKeepsTheTimeAndTheEndShowsBothPlayers() {
        Game2pActivity game = round();
        Touch.swipe(game, game.buttons[0][0], game.buttons[0][1], game.buttons[0][2], game.buttons[0][3]);
        // One minute of the round runs before the pause.
        Touch.pass(60000);
        clickBeside(game, R.id.timer_label_p1, 2); // pause
        Intent pause = shadowOf(game).getNextStartedActivity();
        // Five minutes pass while the pause screen is out and no end screen starts, so the round
        // clock is stopped during the pause.
        Touch.pass(300000);
        assertNull(shadowOf(game).getNextStartedActivity());

        Pause2pActivity paused = Touch.start(Pause2pActivity.class, pause);
        // Two letters of the bottom row are not enough to leave the pause.
        Touch.swipe(paused, paused.buttons[1][0], paused.buttons[1][1]);
        Touch.pass(150);
        assertFalse(paused.isFinishing());
        Touch.swipe(paused, paused.buttons[1]);
        Touch.pass(150);
        assertTrue(paused.isFinishing());

        // RESULT_CANCELED resumes the round. With 60 s played before the pause, 119 s more is not
        // yet the end but 2 s more is.
        shadowOf(game).receiveResult(pause, Activity.RESULT_CANCELED, null);
        Touch.pass(119000);
        assertNull(shadowOf(game).getNextStartedActivity());
        Touch.pass(2000);
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(Game2pOverActivity.class.getName(), over.getComponent().getClassName());
        // Player 1 keeps the point for baum from before the pause; player 2 found nothing.
        assertEquals(1, over.getIntExtra("points_p1", 0));
        assertEquals(Arrays.asList("baum"), over.getStringArrayListExtra("wordsFound_p1"));
        assertEquals(0, over.getIntExtra("points_p2", -1));

        // RESULT_OK from the result screen goes straight back to the ready screen for another
        // round.
        shadowOf(game).receiveResult(over, Activity.RESULT_OK, null);
        assertEquals(NewGame2pActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a result screen. Player 1's list holds pointsP1 copies of baum and player 2's list
     * holds the given words; the point extras are passed separately, not derived from the lists.
     */
    private static Game2pOverActivity result(int pointsP1, int pointsP2, String... wordsP2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game2pOverActivity.class);
        intent.putStringArrayListExtra("wordsFound_p1", new ArrayList<String>(Collections.nCopies(pointsP1, "baum")));
        intent.putStringArrayListExtra("wordsFound_p2", new ArrayList<String>(Arrays.asList(wordsP2)));
        intent.putExtra("points_p1", pointsP1);
        intent.putExtra("points_p2", pointsP2);
        return Touch.start(Game2pOverActivity.class, intent);
    }

    @Test
    public void theResultNamesTheWinnerAtItsScrolledEnd() {
        // The score is 30 to 2, with one word for player 2; mauer has five letters, which is worth
        // 2.
        Game2pOverActivity over = result(30, 2, "mauer");
        Touch.pass(1000);
        String text = ((TextView) over.findViewById(R.id.result_text)).getText().toString();
        // The text lists player 1's words, one per line with their points, then player 2's, then
        // the verdict.
        assertTrue(text.startsWith("Spieler 1: 30 Punkte\nbaum  +1\n"));
        assertTrue(text.endsWith("Spieler 2: 2 Punkte\nmauer  +2\n\nSpieler 1 gewinnt!"));
        ScrollView scroll = (ScrollView) over.findViewById(R.id.result_scroll);
        scroll.computeScroll(); // the smooth scroll's frame, which Robolectric does not draw
        // The view is at its end: the scroll offset equals the content height minus the visible
        // height.
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());

        // 1 to 2 names player 2 as the winner, and 0 to 0 is a draw.
        assertTrue(((TextView) result(1, 2, "mauer").findViewById(R.id.result_text)).getText().toString().endsWith("Spieler 2 gewinnt!"));
        over = result(0, 0);
        assertTrue(((TextView) over.findViewById(R.id.result_text)).getText().toString().endsWith("Unentschieden!"));
        clickBeside(over, R.id.result_scroll, 1); // new game
        assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
    }
}
