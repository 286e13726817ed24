/*
 * Robolectric tests of the main menu: each test starts its own MainActivity and uses the Screens
 * helpers to read or tap a list row by its index. The first test checks what each row shows, and
 * the others tap rows and check the Intent that was started. Started intents are read back from
 * the activity's shadow, one per tap.
 */
package com.ralsavan.wordsearch.ui;

import static com.ralsavan.wordsearch.features.gameplay.Screens.row;
import static com.ralsavan.wordsearch.features.gameplay.Screens.start;
import static com.ralsavan.wordsearch.features.gameplay.Screens.tap;
import static com.ralsavan.wordsearch.features.gameplay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startListsModesWithCountersThenClassicAndRate() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The expected row order is the three math modes at indices 0–2, then Classic at 3 and
        // Rate at 4; the taps in the tests below depend on these indices.
        String[] titles = {"Addition", "Subtraction", "Multiplication", "Classic mode", "Rate"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(main, i, R.id.textView));
            // Only the three math rows show a counter; the other rows must be GONE rather than
            // INVISIBLE, so i = 3 expects View.GONE.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row(main, i).findViewById(R.id.tv_count_progress).getVisibility());
        }
        // On a freshly started activity, the Addition counter is expected to read 0/90.
        assertEquals("0/90", text(main, 0, R.id.tv_count_progress));
    }

    @Test
    public void mathRowsOpenTheirLevelsAndClassicOpensTheGame() {
        MainActivity main = start(MainActivity.class, new Intent());
        for (int mode = 0; mode < 3; mode++) {
            tap(main, mode);
            // Each call takes the next started intent off the queue, so every tap is checked
            // before the following tap.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LevelActivity.class.getName(), intent.getComponent().getClassName());
            // The mode extra must equal the row index; the default of -1 makes the test fail if
            // the extra is missing.
            assertEquals(mode, intent.getIntExtra(Constant.OPERATION_MODE, -1));
        }
        tap(main, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), intent.getComponent().getClassName());
        // The default of false makes the test fail if the flag is missing.
        assertTrue(intent.getBooleanExtra(Constant.CLASSIC_MODE, false));
    }

    @Test
    public void rateAsksForTheStorePage() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, 4);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ralsavan.wordsearch", intent.getDataString());
    }
}
