/*
 * Builds a word-search grid in place. setGrid splits each PuzzleData word on spaces into grid
 * cells. tryPlaceWord then picks a random direction, row and column and scans outward from there,
 * with checkPlacement testing bounds and overlaps and keepWordAt writing the letters and returning
 * the end cells. Each placed word comes back as a GujaratiWord with its forward text, its
 * cell-reversed text and its start and end coordinates. Placement stops at a quota that depends on
 * grid size, and then the grid goes to a helper in Functions.
 */
package dalratia;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import models.PuzzleData;

import utils.Constant;
import utils.Functions;

public class GridPatternGenerator {

    /**
     * Used only to pass to Functions.fillNullCharWidthRandomChar at the end of setGrid.
     */
    private Context context;

    public GridPatternGenerator(Context context) {
        this.context = context;
    }

    /**
     * Changes grid in place and returns only the words that were placed, in list order. A word
     * that fits nowhere is skipped, and later words are still tried. Column counts come from
     * grid[0], so every row is taken to have that length.
     */
    public List<GujaratiWord> setGrid(List<PuzzleData> listofWord,String[][] grid) {

        List<GujaratiWord> gujaratiWords = new ArrayList<>();
        int placedWord=0;
        int noOfWords = grid.length == 6 ? Constant.MAX_COUNT_FOR_6 : ((grid.length == 8) ? Constant.MAX_COUNT_FOR_8 : Constant.MAX_COUNT_FOR_10); // number of words to place depends on the grid size

        for (int iterator = 0; iterator <ITERATION_ATTEMPT; iterator++) {

            // Reset together with placedWord so that each pass starts with an empty result.
            gujaratiWords.clear();

            placedWord=0;
            for (PuzzleData data : listofWord) {
                String[] wordArray;

                String word = data.getWord_data().trim();
                // Non-breaking spaces are removed before splitting, so only ordinary spaces
                // separate cells.
                word = word.replaceAll("\u00A0", "");
                // Each space-separated piece becomes one grid cell, so a letter cluster made of
                // several chars stays in a single cell.
                wordArray = word.split(" ");

                String wordstr = "", revWord = "";

                for (int j = 0; j < wordArray.length; j++) {
                    wordstr += wordArray[j];
                }

                // The reverse joins whole cells in reverse order instead of reversing chars. Cells
                // "a", "bc", "d" give "abcd" and "dbca", and these two strings are what PuzzleView
                // compares a dragged selection against.
                for (int j = wordArray.length - 1; j >= 0; j--) {
                    revWord += wordArray[j];
                }
                GujaratiWord orderWord = new GujaratiWord(wordstr, revWord);
                if (tryPlaceWord(wordArray, grid, orderWord)) {
                    placedWord++;
                    gujaratiWords.add(orderWord);
                    // Stops at the size-based quota even when more words in the list could still
                    // fit.
                    if (placedWord == noOfWords) {
                        break;
                    }
                }

            }
            // Ends the outer loop only when every word in the list was placed.
            if(placedWord >= listofWord.size()){
                break;
            }


        }
        // Called after placement, so the helper receives the grid with all placed words already
        // written.
        Functions.fillNullCharWidthRandomChar(grid,context);

        return gujaratiWords;
    }
    /**
     * With a value of 1, the outer loop in setGrid makes a single pass.
     */
    private final static int ITERATION_ATTEMPT = 1;

    /**
     * Redraws until the result is not Movement.N, so N is never the direction tryPlaceWord starts
     * from.
     */
    private Movement getRandomMove() {
        Movement orn;
        do {
            orn = Movement.values()[Functions.getRandomInteger() % Movement.values().length];
        } while (orn == Movement.N);
        return orn;
    }

    /**
     * Tries every start cell for each direction before giving up. The direction, the first row and
     * each row's first column are random, and modulo wrapping visits every row and column once per
     * direction. The first fit is written through keepWordAt and its end cells are copied into
     * orderWord. The outer loop ends when orn.next() comes back to the starting direction.
     */
    private boolean tryPlaceWord(String[] wordArray, String[][] grid, GujaratiWord orderWord) {

        Movement initialOrn = getRandomMove();
        Movement orn = initialOrn;
        do {
            int r = Functions.getRandomInteger() % grid.length;
            int initialR = r;
            do {
                // A new random start column is drawn for each row, so the scan order differs from
                // row to row.
                int c = Functions.getRandomInteger() % grid[0].length;
                int initialC = c;
                do {

                    if (checkPlacement(r, c, orn, grid, wordArray)) {
                        ArrayList<GridPosition> position = keepWordAt(r, c, orn, grid, wordArray);
                        GridPosition fromPosition = position.get(0);
                        GridPosition toPosition = position.get(1);
                        orderWord.setFromRow(fromPosition.row);
                        orderWord.setFromColumn(fromPosition.col);
                        orderWord.setToRow(toPosition.row);
                        orderWord.setToColumn(toPosition.col);
                        return true;
                    }

                    c += 1;
                    c = c % grid[0].length;
                } while (c != initialC);

                r += 1;
                r = r % grid.length;
            } while (r != initialR);

            orn = orn.next();
        } while (orn != initialOrn);
        return false;
    }

    private boolean checkPlacement(int r, int c, Movement ornt, String[][] grid, String[] letters_array) {
        int numOfChars = letters_array.length;

        // A word of n cells going east needs c + n at most the column count. For example, 4 cells
        // in 8 columns start at column 4 at most. The other directions apply the same rule to their
        // own edges.
        if (ornt == Movement.E && c + numOfChars > grid[0].length)
            return false;
        // The checks against -1 let a word end on row or column 0. For 4 cells, a start at column
        // 3 gives 3 - 4 = -1 and passes, while a start at column 2 gives -2 and fails.
        if (ornt == Movement.W && c - numOfChars < -1)
            return false;
        if (ornt == Movement.NR && r - numOfChars < -1)
            return false;
        if (ornt == Movement.S && r + numOfChars > grid.length)
            return false;
        if (ornt == Movement.SE && (c + numOfChars > grid[0].length || r + numOfChars > grid.length))
            return false;
        if (ornt == Movement.NW && (c - numOfChars < -1 || r - numOfChars < -1))
            return false;
        if (ornt == Movement.SW && (c - numOfChars < -1 || r + numOfChars > grid.length))
            return false;
        if (ornt == Movement.NE && (c + numOfChars > grid[0].length || r - numOfChars < -1))
            return false;

        // a cell may only be reused when it already holds the same letter
        for (int i = 0; i < numOfChars; i++) {
            // A null cell counts as free. Every cell is checked before anything is written, so a
            // failed check leaves the grid unchanged.
            if (grid[r][c] == null || grid[r][c].equals(letters_array[i])) {
            } else {
                return false;
            }
            // Each step comes from the direction's offsets, which is the same walk keepWordAt
            // repeats when writing.
            c += ornt.x_offset;
            r += ornt.y_offset;
        }
        return true;
    }

    /**
     * Writes the letters along the walk that checkPlacement approved. It returns a two-element
     * list with the start cell at index 0 and the end cell at index 1, and tryPlaceWord reads them
     * by that position.
     */
    private ArrayList<GridPosition> keepWordAt(int r, int c, Movement ornt, String[][] grid, String[] letters_array) {

        GridPosition fromPosition = new GridPosition();
        GridPosition toPosition = new GridPosition();

        for (int i = 0; i < letters_array.length; i++) {
            grid[r][c] = letters_array[i];

            if (i == 0) {
                fromPosition.set(r, c);
            } else if (i == letters_array.length - 1) {
                toPosition.set(r, c);
            }

            // A one-cell word never reaches the else branch, so its end is set to the same cell as
            // its start.
            if (letters_array.length == 1) {
                toPosition.set(r, c);
            }

            c += ornt.x_offset;
            r += ornt.y_offset;
        }

        ArrayList<GridPosition> positionOrder = new ArrayList<>();
        positionOrder.add(fromPosition);
        positionOrder.add(toPosition);

        return positionOrder;
    }

}
