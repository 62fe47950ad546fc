/*
 * Runs MainActivity under Robolectric with an 8 by 8 size stored in the keystore. It checks the
 * generated grid and the placed words, then checks the list text after one word is dragged.
 */
package com.kjsorg.wordsearchgujaratipuzzelgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import dalratia.GujaratiWord;
import dalratia.PuzzleView;
import dalratia.PuzzleViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import utils.Constant;
import utils.Keystore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsARoundOfTheStoredSizeAndCountsAFind() {
        Keystore keystore = Keystore.getInstance(RuntimeEnvironment.getApplication());
        // Clears first so values left by other tests cannot change the stored size.
        keystore.clear();
        keystore.putInt(Constant.ROW_COUNT, 8);
        keystore.putInt(Constant.COL_COUNT, 8);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The activity has already read the size by now, so clearing keeps the 8s from reaching
        // later tests.
        keystore.clear();
        PuzzleView view = activity.findViewById(R.id.puzzle_view);
        // letters and placedWords are private, so they are read by reflection.
        String[][] grid = ReflectionHelpers.getField(view, "letters");
        List<GujaratiWord> words = ReflectionHelpers.getField(activity, "placedWords");
        assertEquals(8, grid.length);
        assertEquals(8, grid[0].length);
        // An 8 by 8 grid takes at most 10 words, the quota the generator test expects for that
        // size.
        assertTrue(words.size() > 0 && words.size() <= 10);

        GujaratiWord word = words.get(0);
        PuzzleViewTest.drag(view, 8, new int[]{word.getFromRow(), word.getFromColumn()},
                new int[]{word.getToRow(), word.getToColumn()});

        TextView wordsText = activity.findViewById(R.id.words_text);
        // After one find the text opens with the count 1 of the total, a newline, and the first
        // placed word, since the list keeps placedWords order.
        assertTrue(wordsText.getText().toString().startsWith(
                activity.getString(R.string.found_count, 1, words.size()) + "\n" + word.getWord()));
    }
}
