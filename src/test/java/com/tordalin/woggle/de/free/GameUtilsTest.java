/*
 * Checks the static helpers in GameUtils: points by word length, umlaut folding, the in-place
 * shuffle, the dictionary lookup over the bundled word files and sound playback. The dictionary
 * and sound checks need a Context, so they build a created MenuActivity.
 */
package com.tordalin.woggle.de.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {

    @Test
    public void pointsGrowWithTheLength() {
        // Lengths 0 to 2 score nothing, 3 and 4 score 1, 5 scores 2, 6 scores 3, 7 scores 5, and 8
        // and 9 both score 11.
        int[] points = new int[10];
        for (int length = 0; length < 10; length++) {
            points[length] = GameUtils.getWordPoints(length);
        }
        assertArrayEquals(new int[] {0, 0, 0, 1, 1, 2, 3, 5, 11, 11}, points);
    }

    @Test
    public void umlautsFoldToTheirVowels() {
        // ü folds to u and ß to ss, while a capital Ä is kept as it is.
        assertEquals("suss", GameUtils.replaceUmlauts("süß"));
        assertEquals("Äaou", GameUtils.replaceUmlauts("Äaöü"));
    }

    @Test
    public void shuffleKeepsEveryElement() {
        String[] dice = {"A", "B", "C", "D", "E", "F"};
        GameUtils.shuffleArray(dice);
        // Sorting after the shuffle checks that the result is a permutation of the input; the
        // order itself is not checked.
        Arrays.sort(dice);
        assertArrayEquals(new String[] {"A", "B", "C", "D", "E", "F"}, dice);
    }

    /** The build's dictionary files, as GameUtils names them. */
    @Test
    public void dictionaryHoldsWordsInTheFilesTheirLettersName() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).create().get();
        assertTrue(GameUtils.isWordInDictionary(activity, "baum"));
        assertTrue(GameUtils.isWordInDictionary(activity, "schön")); // sch/scho
        assertTrue(GameUtils.isWordInDictionary(activity, "einzig")); // ein/einz
        assertTrue(GameUtils.isWordInDictionary(activity, "container")); // conn
        // A known word with a letter added is not found.
        assertFalse(GameUtils.isWordInDictionary(activity, "baumx"));
        assertFalse(GameUtils.isWordInDictionary(activity, "Baum")); // lower case only
        assertFalse(GameUtils.isWordInDictionary(activity, "ab"));
        // A word with no matching file returns false instead of throwing.
        assertFalse(GameUtils.isWordInDictionary(activity, "qqq")); // no such file
    }

    @Test
    public void soundPlaysAtTheMusicVolume() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).create().get();
        // The pool has one stream of the music type; its shadow records which resources were
        // played.
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        int sound = soundPool.load(activity, R.raw.sound_ok, 1);
        GameUtils.playSoundEffect(activity, sound, soundPool);
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.sound_ok));
    }
}
