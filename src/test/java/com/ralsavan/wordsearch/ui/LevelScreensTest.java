/*
 * Tests the level and sub-level screens: what a first visit shows, how a locked level answers a
 * tap and how a LevelAdapter row is rebound. It also covers where back leads and which numbers are
 * stored on the way into a round.
 */
package com.ralsavan.wordsearch.ui;

import static com.ralsavan.wordsearch.features.gameplay.Screens.follow;
import static com.ralsavan.wordsearch.features.gameplay.Screens.row;
import static com.ralsavan.wordsearch.features.gameplay.Screens.start;
import static com.ralsavan.wordsearch.features.gameplay.Screens.tap;
import static com.ralsavan.wordsearch.features.gameplay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.adapter.LevelAdapter;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;
import com.ralsavan.wordsearch.model.LevelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelScreensTest {

    /**
     * Opens the level list of the given operation mode.
     */
    private static LevelActivity levels(int operationMode) {
        return start(LevelActivity.class, new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class)
                .putExtra(Constant.OPERATION_MODE, operationMode));
    }

    @Test
    public void firstVisitSeedsNineLevelsWithOnlyTheFirstOpen() {
        LevelActivity levels = levels(1);
        // Mode 1 gets nine levels titled Subtraction Levels, with row 0 counting 0/30.
        assertEquals(9, ((RecyclerView) levels.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Subtraction Levels", ((TextView) levels.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("0/30", text(levels, 0, R.id.tv_count_progress));
        // The lock image is hidden on level 1 and shown on level 2.
        assertEquals(View.GONE, row(levels, 0).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, row(levels, 1).findViewById(R.id.imageView).getVisibility());

        tap(levels, 1);
        // A locked level shows the level_error toast and starts nothing.
        assertEquals(levels.getString(R.string.level_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowTakesTheClickAndProgressOfItsNewLevel() {
        // Three levels are built directly: the first with progress 12, the second with 30 and the
        // third with none set.
        LevelModel running = new LevelModel(1, true, false, "add", "+");
        running.setProgress(12);
        LevelModel complete = new LevelModel(2, false, true, "add", "+");
        complete.setProgress(30);
        LevelAdapter adapter = new LevelAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(running, complete, new LevelModel(3, false, false, "add", "+")));
        List<String> taps = new ArrayList<>();
        adapter.setoperatoinListener(new LevelAdapter.onClik() {
            @Override
            public void onClick(View view, int position, int level, int progress) {
                taps.add("level " + level);
            }

            @Override
            public void onToast() {
                taps.add("toast");
            }
        });
        // The raw cast lets the test call createViewHolder and bindViewHolder with a plain
        // ViewHolder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder holder = rows.createViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 0);
        // Fetched once: the holder is rebound, so this one view shows each row bound to it in
        // turn.
        TextView progress = holder.itemView.findViewById(R.id.tv_count_progress);
        rows.bindViewHolder(holder, 0);
        rows.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        // After rebinding, the counter shows the second level's progress, not the first's.
        assertEquals("30/30", progress.getText().toString());
        rows.bindViewHolder(holder, 2);
        holder.itemView.performClick();
        // Binding the third level clears the counter rather than keeping 30/30.
        assertEquals("", progress.getText().toString());
        // Across both clicks, the listener records one toast and never a level.
        assertEquals(Arrays.asList("toast"), taps);
    }

    @Test
    public void openLevelLeadsToItsSubLevelsAndBackLeadsToTheMenu() {
        LevelActivity levels = levels(2);
        tap(levels, 0);
        SubLevelActivity subLevels = follow(levels, SubLevelActivity.class);
        // Tapping the first level stores level number 1.
        assertEquals(1, Constant.getLevelNo(levels));

        // Back from the levels leads to the menu; back from the sub-levels leads to the levels of
        // the same mode.
        levels.onBackPressed();
        follow(levels, MainActivity.class);
        subLevels.onBackPressed();
        assertEquals(2, follow(subLevels, LevelActivity.class).getIntent().getIntExtra(Constant.OPERATION_MODE, -1));
    }

    @Test
    public void firstVisitSeedsTenSubLevelsAndATapPlaysAfterTheInterstitial() {
        LevelActivity levels = levels(2);
        tap(levels, 0);
        SubLevelActivity subLevels = follow(levels, SubLevelActivity.class);
        RecyclerView recyclerView = subLevels.findViewById(R.id.recyclerView);
        // There are ten sub-levels, nine equations labelled with × and All last, and row 0 has
        // three stars.
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertEquals("1×4=4", text(subLevels, 3, R.id.tv_level_no));
        assertEquals("All", text(subLevels, 9, R.id.tv_level_no));
        assertEquals(3, ((LinearLayout) row(subLevels, 0).findViewById(R.id.starLayout)).getChildCount());

        // Tapping row 3 stores sub-level 4, and the game receives the operation mode.
        tap(subLevels, 3);
        GamePlayActivity game = follow(subLevels, GamePlayActivity.class);
        assertEquals(4, Constant.getSubLevelNo(subLevels));
        assertEquals(2, game.getIntent().getIntExtra(Constant.OPERATION_MODE, -1));
    }
}
