/*
 * Checks the grid generator on fixed word lists. For each square size it checks how many words are
 * placed and that each reads straight between its recorded end cells. It checks that every other
 * cell holds a letter from the character pool, and that multi-char cells, grid-long words and
 * words too long to fit are handled.
 */
package dalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kjsorg.wordsearchgujaratipuzzelgame.R;

import models.PuzzleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GridPatternGeneratorTest {

    private final GridPatternGenerator generator = new GridPatternGenerator(RuntimeEnvironment.getApplication());

    /** Two-cell words of distinct letters, so that each fits and reads only where it was placed. */
    private static List<PuzzleData> shortWords(int count) {
        List<PuzzleData> list = new ArrayList<>();
        // Entry i is "x X" for the i-th small and capital letter, such as "a A" giving the word
        // "aA". Up to twenty such words have distinct letters.
        for (int i = 0; i < count; i++) {
            list.add(new PuzzleData((char) ('a' + i) + " " + (char) ('A' + i)));
        }
        return list;
    }

    /** Reads the grid from the word's first cell to its last, one straight step at a time. */
    private static String read(String[][] grid, GujaratiWord word) {
        // These are the row and column distances from the first cell to the last.
        int rows = word.getToRow() - word.getFromRow(), cols = word.getToColumn() - word.getFromColumn();
        // A valid placement is horizontal, vertical or exactly diagonal.
        assertTrue(rows == 0 || cols == 0 || Math.abs(rows) == Math.abs(cols));
        // From (1,3) to (3,1): rows is 2, cols is -2, and steps is 2, so the cells read are (1,3),
        // (2,2) and (3,1).
        int steps = Math.max(Math.abs(rows), Math.abs(cols));
        String text = "";
        for (int i = 0; i <= steps; i++) {
            // signum is 0 when a distance is 0, which holds that row or column fixed.
            text += grid[word.getFromRow() + i * Integer.signum(rows)][word.getFromColumn() + i * Integer.signum(cols)];
        }
        return text;
    }

    @Test
    public void placesWordsInStraightLinesUpToTheQuotaAndFillsEveryOtherCell() {
        // The pool holds every single character listed in gujarati_character_collection, split on
        // spaces.
        Set<String> pool = new HashSet<>();
        for (String entry : RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.gujarati_character_collection)) {
            pool.addAll(Arrays.asList(entry.split(" ")));
        }
        // Each pair is a grid size and the number of words expected from the twenty offered: 6
        // gives 8, 8 gives 10 and 10 gives 12.
        int[][] quotas = {{6, 8}, {8, 10}, {10, 12}};
        for (int[] quota : quotas) {
            String[][] grid = new String[quota[0]][quota[0]];
            List<GujaratiWord> placed = generator.setGrid(shortWords(20), grid);

            assertEquals(quota[1], placed.size());
            Set<String> used = new HashSet<>();
            for (GujaratiWord word : placed) {
                assertEquals(word.getWord(), read(grid, word));
                // Every cell here holds one char, so a word splits into its two cell letters.
                used.add(word.getWord().substring(0, 1));
                used.add(word.getWord().substring(1));
            }
            for (String[] row : grid) {
                for (String cell : row) {
                    // The cell itself is the failure message, so a bad filler letter is named.
                    assertTrue(cell, used.contains(cell) || pool.contains(cell));
                }
            }
        }
    }

    @Test
    public void keepsMultiCharCellsTogetherPlacesGridLongWordsAndSkipsWordsThatFitNowhere() {
        String[][] grid = new String[6][6];
        // The first word has 7 cells and fits nowhere on 6 by 6. The second fills a whole row,
        // column or diagonal. The third has spaces and a no-break space around its two cells, "મો"
        // and "ર".
        List<GujaratiWord> placed = generator.setGrid(Arrays.asList(new PuzzleData("ક ખ ગ ઘ ચ છ જ"),
                new PuzzleData("ક ખ ગ ઘ ચ છ"), new PuzzleData(" મો ર\u00A0 ")), grid);

        // Only the last two words are placed, in input order.
        assertEquals(2, placed.size());
        assertEquals("કખગઘચછ", read(grid, placed.get(0)));
        GujaratiWord peacock = placed.get(1);
        assertEquals("મોર", peacock.getWord());
        assertEquals("રમો", peacock.getReverseWord());
        assertEquals("મોર", read(grid, peacock));
        // Comparing flat indices row*6+col shows the two-cell word spans two distinct cells.
        assertNotEquals(peacock.getFromRow() * 6 + peacock.getFromColumn(),
                peacock.getToRow() * 6 + peacock.getToColumn());
    }
}
