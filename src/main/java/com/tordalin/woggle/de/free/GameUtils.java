/*
 * Static helpers for scoring, German letter folding, sound, fonts and the word dictionary.
 * Dictionary lookup takes two steps: isWordInDictionary folds umlauts to choose an asset file from
 * the word's first three or four letters, then isWordInDictionaryFile scans that file line by line
 * for the unfolded word. The typeface is loaded once and kept in a static field shared by every
 * call.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class GameUtils {

    /**
     * Loaded on the first applyRobotoFont call and reused afterwards by every caller in the
     * process.
     */
    private static Typeface typeface;

    /**
     * Maps a length to points: 3 or 4 give 1, 5 give 2, 6 give 3, 7 give 5, and 8 or more give 11;
     * anything under 3, including 0 or negative, gives 0.
     */
    public static int getWordPoints(int wordLength) {
        int points = 0;

        if (wordLength == 3 || wordLength == 4)
            points += 1;
        else if (wordLength == 5)
            points += 2;
        else if (wordLength == 6)
            points += 3;
        else if (wordLength == 7)
            points += 5;
        else if (wordLength >= 8) {
            points += 11;
        }

        return points;
    }

    /**
     * Only lowercase forms are replaced, so capitals pass through. Because ß becomes two letters
     * the result can be longer than the input; for example, grüße becomes grusse.
     */
    public static String replaceUmlauts(String word) {

        String swappedWord = word.replace('ä', 'a');
        swappedWord = swappedWord.replace('ö', 'o');
        swappedWord = swappedWord.replace('ü', 'u');
        swappedWord = swappedWord.replace("ß", "ss");
        return swappedWord;
    }

    public static void playSoundEffect(Activity activity, int soundId, SoundPool sp) {
        float actualVolume;
        float maxVolume;
        float volume;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales playback by the media stream's current-to-maximum ratio, e.g. level 6 of 15 plays
        // at 0.4 on both channels.
        volume = actualVolume / maxVolume;
        // Priority 1, no loop and normal playback rate.
        sp.play(soundId, volume, volume, 1, 0, 1f);
    }

    /**
     * Creates the typeface only when the cache is empty, then applies it to the view and all its
     * descendants.
     */
    public static void applyRobotoFont(Context context, View v) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        }
        applyTypefaceRecursive(v, typeface);
    }

    /**
     * Recurses into each ViewGroup child and sets the typeface on TextView leaves, subclasses such
     * as Button included; other views are skipped.
     */
    private static void applyTypefaceRecursive(View v, Typeface typeface) {
        if (v instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) v;
            for (int i = 0; i < container.getChildCount(); i++) {
                applyTypefaceRecursive(container.getChildAt(i), typeface);
            }
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setTypeface(typeface);
        }
    }

    // Implementing Fisher–Yates shuffle
    static public void shuffleArray(String[] ar) {
        Random rnd = new Random();
        // Swaps each slot from the end down to index 1 with a random index from 0 to i inclusive;
        // arrays of length 0 or 1 are left unchanged.
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            String a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /**
     * Returns false for two characters or fewer. For example, verstehen selects ver/vers and haus
     * selects hau, but the original unfolded word is what gets searched.
     */
    public static boolean isWordInDictionary(Activity activity, String word) {
        // Words with one of these prefixes are looked up in a subfolder named by the prefix, in a
        // file named by the first four letters.
        Set<String> folderPrefixes = new HashSet<String>(Arrays.asList(new String[]{"ein", "sch", "ver"}));
        String firstPart = replaceUmlauts(word);
        // Length is checked on the unfolded word, but folding never shortens it, so the
        // three-letter substring is always in range.
        if (word.length() > 2) {
            // A word that is exactly a prefix, such as ein, fails the length test and uses the
            // plain three-letter file.
            if (folderPrefixes.contains(firstPart.substring(0, 3)) && firstPart.length() >= 4) {
                return isWordInDictionaryFile(activity, word, firstPart.substring(0, 3) + "/" + firstPart.substring(0, 4));
            } else
                return isWordInDictionaryFile(activity, word, firstPart.substring(0, 3));
        } else
            return false;
    }

    /**
     * Searches an asset under dictionary_de, read as UTF-8, for a line equal to the word; the
     * comparison is exact and case-sensitive.
     */
    public static boolean isWordInDictionaryFile(Activity activity, String wordToSearch, String dictFileNameWithoutExtension) {
        // The dictionary files for 'con' and 'aux' are named 'conn' and 'auxx'
        if (dictFileNameWithoutExtension.equals("con"))
            dictFileNameWithoutExtension = "conn";
        else if (dictFileNameWithoutExtension.equals("aux"))
            dictFileNameWithoutExtension = "auxx";

        String line;

        //open; the reader is closed when the block is left, found or not
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("dictionary_de/" + dictFileNameWithoutExtension + ".txt"), "UTF-8"))) {
            //read
            line = reader.readLine();
            // Stops at the first matching line; otherwise reads to the end and falls through to
            // false.
            while (line != null) {
                // check if the line is the searched word
                if (line.equals(wordToSearch))
                    return true;
                line = reader.readLine();
            }
        } catch (IOException e) {
            // A missing file also lands here, so it reads as the word not being found.
            Log.e("getDictionaryPT", "IOException");
        }
        return false;
    }

}
