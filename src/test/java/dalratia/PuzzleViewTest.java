/*
 * Drives PuzzleView with synthetic touch events on a fixed 4 by 4 grid holding three words. across
 * lies on row 0, diagonal runs from (1,3) to (3,1), and down is on column 0. It checks matching in
 * both directions, listener positions, highlight colours, square measuring and what a ShadowCanvas
 * records. Setup lays the view out 400 px wide, so each cell is 100 px.
 */
package dalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.kjsorg.wordsearchgujaratipuzzelgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleViewTest {

    private PuzzleView view;
    private GujaratiWord across, diagonal, down;
    /**
     * Each entry is the matched word and the position the listener received.
     */
    private final List<Object[]> matches = new ArrayList<>();
    private String[] colorCodes;

    /** Presses on the first cell, moves through the others and releases on the last. */
    public static void drag(View view, int rows, int[]... cells) {
        // View width divided by the row count: 400 and 4 give 100 px.
        float cell = view.getWidth() / (float) rows;
        // Sends cells.length + 1 events: DOWN on the first cell, MOVE on each of the rest, then UP
        // repeating the last. Two cells give DOWN(a), MOVE(b), UP(b).
        for (int i = 0; i <= cells.length; i++) {
            int[] at = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x comes from the column and y from the row, both at the cell centre, so (0,2) is x
            // 250, y 50.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    (at[1] + 0.5f) * cell, (at[0] + 0.5f) * cell, 0));
        }
    }

    private static GujaratiWord word(String word, String reverse, int fromRow, int fromColumn, int toRow, int toColumn) {
        GujaratiWord w = new GujaratiWord(word, reverse);
        w.setFromRow(fromRow);
        w.setFromColumn(fromColumn);
        w.setToRow(toRow);
        w.setToColumn(toColumn);
        return w;
    }

    @Before
    public void setUp() {
        view = new PuzzleView(RuntimeEnvironment.getApplication(), null);
        colorCodes = view.getResources().getStringArray(R.array.color_codes);
        // "મો" and "દી" are single cells of two chars each.
        view.setLetters(new String[][]{
                {"ક", "મ", "ળ", "x"},
                {"ન", "x", "x", "મો"},
                {"દી", "x", "ર", "x"},
                {"x", "ઘ", "x", "x"}});
        across = word("કમળ", "ળમક", 0, 0, 0, 2);
        diagonal = word("મોરઘ", "ઘરમો", 1, 3, 3, 1);
        down = word("નદી", "દીન", 1, 0, 2, 0);
        view.setWords(Arrays.asList(across, diagonal, down));
        view.setOnWordMatchListener((w, position) -> matches.add(new Object[]{w, position}));
        // Width is exactly 400 and height at most 600. The test expects the height to come out at
        // 400.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private ShadowCanvas draw() {
        // The canvas is sized to the laid-out view; the shadow records each text and line drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void forwardAndBackwardDragsMarkWordsInTheNextColourAndCountFromOne() {
        draw();
        drag(view, 4, new int[]{0, 0}, new int[]{0, 2});
        draw();
        // The diagonal is dragged backward through (2,2), so it reads "ઘરમો", the word's reverse.
        drag(view, 4, new int[]{3, 1}, new int[]{2, 2}, new int[]{1, 3});
        drag(view, 4, new int[]{2, 0}, new int[]{1, 0});
        // Dragging an already found word again gives no fourth match.
        drag(view, 4, new int[]{0, 2}, new int[]{0, 0});

        assertEquals(3, matches.size());
        assertEquals(across, matches.get(0)[0]);
        assertEquals(1, matches.get(0)[1]);
        assertEquals(diagonal, matches.get(1)[0]);
        // Positions count finds from 1 in the order they are made.
        assertEquals(2, matches.get(1)[1]);
        assertEquals(down, matches.get(2)[0]);
        assertTrue(across.isHighlighted() && diagonal.isHighlighted() && down.isHighlighted());
        // The first find takes colorCodes[0] and the second takes colorCodes[1].
        assertEquals(Color.parseColor(colorCodes[0]), across.getHighlighterColorCode());
        assertEquals(Color.parseColor(colorCodes[1]), diagonal.getHighlighterColorCode());
    }

    @Test
    public void movesOffTheLineAreIgnoredAndNonWordsChangeNothing() {
        // The move and release off row 0 at (1,3) are ignored, so the drag still matches across.
        drag(view, 4, new int[]{0, 0}, new int[]{0, 2}, new int[]{1, 3});
        assertEquals(1, matches.size());

        // Row 1 reads "નxxમો" and column 1 from row 0 reads "મx"; neither is a word.
        drag(view, 4, new int[]{1, 0}, new int[]{1, 3});
        drag(view, 4, new int[]{0, 1}, new int[]{1, 1});
        assertEquals(1, matches.size());
        assertFalse(diagonal.isHighlighted());
    }

    @Test
    public void measuresSquareAndDrawsGridLettersSelectionAndMarks() {
        assertEquals(400, view.getMeasuredHeight());
        draw();
        drag(view, 4, new int[]{0, 0}, new int[]{0, 2});
        // Point (50,150) is column 0, row 1: a press with no release leaves a live selection.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 150, 0));

        ShadowCanvas canvas = draw();
        // One text draw per cell, row by row, so index 13 is row 3, column 1.
        assertEquals(16, canvas.getTextHistoryCount());
        assertEquals("ઘ", canvas.getDrawnTextEvent(13).text);
        assertTrue(shadowOf(canvas.getDrawnTextEvent(0).paint.getTypeface())
                .getFontDescription().getFamilyName().endsWith("fonts/shruti.ttf"));
        // three lines each way, the live selection, then the found word's mark
        assertEquals(8, canvas.getLinePaintHistoryCount());
        // The live selection takes colorCodes[1], the colour after the one find.
        assertEquals(Color.parseColor(colorCodes[1]), canvas.getDrawnLine(6).paint.getColor());
        assertEquals(Color.parseColor(colorCodes[0]), canvas.getDrawnLine(7).paint.getColor());
        // The found word's mark starts at x 50, the centre of column 0.
        assertEquals(50f, canvas.getDrawnLine(7).startX, 0f);
    }
}
