/*
 * Tests the menu, where options are chosen by swiping letter buttons, plus the settings and
 * high-score screens. The menu's letters form one array, and each option word is a contiguous
 * index range. A completed word turns green at once and opens its screen 150 ms later. Also
 * covered are the pro-version offer on every third start, the network-dependent ad banner and the
 * hints setting that silences the menu's toasts.
 */
package com.tordalin.woggle.de.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Resolves a view's background to the resource id it was created from, so tests can compare
     * colours by resource.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Copies the buttons from first to last inclusive.
     */
    private static Button[] buttons(MenuActivity menu, int first, int last) {
        return Arrays.copyOfRange(menu.menuButtons, first, last + 1);
    }

    @Test
    public void swipingAnOptionsWordOpensItsScreen() {
        Class<?>[] screens = {GameActivity.class, Game2pActivity.class, SettingsActivity.class, HighScoresActivity.class};
        // The ranges 0–7, 8–15, 16–23 and 24–33 spell the four options; the last word has ten
        // letters.
        int[] first = {0, 8, 16, 24};
        int[] last = {7, 15, 23, 33};
        for (int option = 0; option < 4; option++) {
            // no GoPro dialog over the menu
            RuntimeEnvironment.getApplication().getSharedPreferences("popups", Context.MODE_PRIVATE).edit().clear().commit();
            MenuActivity menu = Touch.start(MenuActivity.class, null);
            Touch.swipe(menu, buttons(menu, first[option], last[option]));
            assertEquals(R.drawable.word_ok_small, background(menu.menuButtons[last[option]]));
            // Nothing starts while the last letter is green; after 150 ms the screen starts and
            // the letter is back to default.
            assertNull(shadowOf(menu).getNextStartedActivity());
            Touch.pass(150);
            assertEquals(screens[option].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.drawable.button_default_small, background(menu.menuButtons[last[option]]));
        }
    }

    @Test
    public void aSwipeThatSpellsNothingTurnsRedAndHintsUntilHintsAreOff() {
        MenuActivity menu = Touch.start(MenuActivity.class, null);
        // The menu letters use a custom typeface.
        assertNotEquals(Typeface.DEFAULT, menu.menuButtons[0].getTypeface());
        // "P" is not next to "1": the swipe keeps "1" alone
        Touch.swipe(menu, menu.menuButtons[0], menu.menuButtons[2]);
        // The lone 1 turns red and one hint toast appears, while P stays untouched.
        assertEquals(R.drawable.word_invalid_small, background(menu.menuButtons[0]));
        assertEquals(R.drawable.button_default_small, background(menu.menuButtons[2]));
        assertEquals(1, ShadowToast.shownToastCount());
        Touch.pass(150);
        assertEquals(R.drawable.button_default_small, background(menu.menuButtons[0]));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // a reversed word spells nothing either
        Button[] reversed = buttons(menu, 16, 23);
        // Reverses the settings word's letters.
        java.util.Collections.reverse(Arrays.asList(reversed));
        Touch.swipe(menu, reversed);
        Touch.pass(150);
        assertNull(shadowOf(menu).getNextStartedActivity());

        SettingsActivity settings = Touch.start(SettingsActivity.class, null);
        CheckBox hints = (CheckBox) settings.findViewById(R.id.hints);
        assertTrue(hints.isChecked());
        hints.performClick();
        // Unchecking hints stores false under toastState at once.
        assertFalse(settings.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("toastState", true));

        // The reset clears the toast count, so only toasts from the new menu are counted.
        ShadowToast.reset();
        menu = Touch.start(MenuActivity.class, null);
        Touch.swipe(menu, menu.menuButtons[0], menu.menuButtons[1]);
        assertEquals(R.drawable.word_invalid_small, background(menu.menuButtons[1]));
        // With hints off, an invalid swipe still turns red but shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void everyThirdStartOffersTheProVersion() {
        // The first and second starts show no offer; the start count persists in preferences
        // within the test.
        for (int start = 1; start <= 2; start++) {
            MenuActivity menu = Touch.start(MenuActivity.class, null);
            assertNull(menu.getSupportFragmentManager().findFragmentByTag("GoProDialog"));
        }
        MenuActivity menu = Touch.start(MenuActivity.class, null);
        GoProDialogFragment goPro = (GoProDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("GoProDialog");
        ((AlertDialog) goPro.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Touch.pass(0);
        // Accepting opens a store link for another package.
        assertEquals("market://details?id=com.example.woggle.de.pro", shadowOf(menu).getNextStartedActivity().getDataString());

        menu = Touch.start(MenuActivity.class, null);
        // The following start, the fourth, shows no offer.
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("GoProDialog"));
    }

    @Test
    public void theBannerShowsOnlyWithANetwork() {
        MenuActivity menu = Touch.start(MenuActivity.class, null);
        ViewGroup root = (ViewGroup) menu.findViewById(R.id.root_layout);
        // With a network, the ad banner is the root's last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof com.google.android.gms.ads.AdView);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu = Touch.start(MenuActivity.class, null);
        root = (ViewGroup) menu.findViewById(R.id.root_layout);
        // Without a network, the root keeps only one child.
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void highScoresListTheTopTenBestFirst() {
        HighScoresActivity scores = Touch.start(HighScoresActivity.class, null);
        // An empty table shows a placeholder text.
        assertEquals("Noch keine Einträge.", ((TextView) scores.findViewById(R.id.high_scores_list)).getText().toString());

        // Entries are stored as name_i and points_i pairs from index 0, and the list numbers them
        // from 1.
        scores.getSharedPreferences("highscores", Context.MODE_PRIVATE).edit()
                .putString("name_0", "Anna").putInt("points_0", 30)
                .putString("name_1", "Ben").putInt("points_1", 12).commit();
        scores = Touch.start(HighScoresActivity.class, null);
        assertEquals("1. Anna  30\n2. Ben  12\n", ((TextView) scores.findViewById(R.id.high_scores_list)).getText().toString());
    }
}
