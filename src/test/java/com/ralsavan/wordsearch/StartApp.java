/*
 * Starts the launcher activity under Robolectric and prints each menu row's title and progress
 * counter; it asserts nothing.
 */
package com.ralsavan.wordsearch;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.wordsearch.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: Robolectric plays the host, starts the launcher activity and prints the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void printMenu() {
        // setupActivity takes the activity through create, start and resume, so the list is laid
        // out before it is read.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // getChildCount counts only rows attached as views, not every adapter item.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.textView);
            TextView counter = menu.getChildAt(i).findViewById(R.id.tv_count_progress);
            System.out.println(title.getText() + "  " + counter.getText());
        }
    }
}
