/*
 * Draws a square letter grid and lets the player mark words by dragging across it. setLetters
 * supplies the letters and builds one Box per cell; onSizeChanged rebuilds these once the view
 * size is known. setWords must be called before a grid is drawn, because onDraw iterates words
 * whenever rows and columns are positive. Touches track a start and end cell limited to a row,
 * column or diagonal. On release, getWords reads the letters between them and checkWordExist marks
 * the first unfound word whose forward or reversed text matches, colors it and notifies the
 * listener.
 */
package dalratia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.kjsorg.wordsearchgujaratipuzzelgame.R;

import customlistener.OnWordMatchListener;

import java.util.List;

public class PuzzleView extends View {
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Color strings parsed with Color.parseColor and indexed by wordsSearched, so the found words
     * take the colors one after another.
     */
    private String[] colorCodes;
    private int width, height, rectWH;
    private int rows, columns;
    private Box[][] boxes;
    private String[][] letters;
    /**
     * Both are null when no drag is active. cellDragTo only ever holds a cell that lies on a
     * straight line from cellDragFrom.
     */
    private Box cellDragFrom, cellDragTo;
    private List<GujaratiWord> words;
    /**
     * Counts the found words and also indexes colorCodes for the next highlight color.
     */
    private int wordsSearched = 0;
    private OnWordMatchListener onWordMatchListener;
    private Context context;


    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        colorCodes = getResources().getStringArray(R.array.color_codes);
        textPaint.setSubpixelText(true);
        textPaint.setColor(0xcc000000);
        textPaint.setTextSize(55.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        selectorPaint.setStyle(Paint.Style.STROKE);
        // The wide stroke with round caps turns a line between two cell centers into a rounded
        // band over those cells.
        selectorPaint.setStrokeWidth(110f);
        selectorPaint.setStrokeCap(Paint.Cap.ROUND);
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setStrokeWidth(4f);
        gridLinePaint.setStrokeCap(Paint.Cap.SQUARE);
        gridLinePaint.setColor(0x11000000);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/shruti.ttf");

        textPaint.setTypeface(typeface);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (rows > 0 && columns > 0) {

            // Only the inner borders are drawn: rows - 1 horizontal lines along the bottom of each
            // row, with no outer frame.
            for (int row = 0; row < rows - 1; row++)
                canvas.drawLine(0, boxes[row][0].getRect().bottom, width,
                        boxes[row][0].getRect().bottom, gridLinePaint);

            for (int col = 0; col < columns - 1; col++)
                canvas.drawLine(boxes[0][col].getRect().right,
                        boxes[0][0].getRect().top, boxes[0][col].getRect().right,
                        boxes[columns - 1][0].getRect().bottom, gridLinePaint);

            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < columns; col++) {
                    String letter = boxes[row][col].getLetter();
                    Rect textBounds = new Rect();
                    // The height is measured from the first char only, while horizontal centering
                    // uses the full measured width. The baseline sits half that height below the
                    // cell center.
                    textPaint.getTextBounds(letter, 0, 1, textBounds);

                    canvas.drawText(letter, boxes[row][col].getRect().centerX()
                                    - (textPaint.measureText(letter)) / 2,
                            boxes[row][col].getRect().centerY()
                                    + (textBounds.height()) / 2, textPaint);
                }
            }

            // The selection in progress uses the color the next found word will get. The +1 on the
            // end x keeps the line from being zero-length when both ends are the same cell.
            if (cellDragFrom != null && cellDragTo != null
                    && isEndPointValid(cellDragFrom, cellDragTo)) {
                selectorPaint.setColor(Color.parseColor(colorCodes[wordsSearched]));
                canvas.drawLine(cellDragFrom.getRect().centerX(), cellDragFrom
                                .getRect().centerY(), cellDragTo.getRect().centerX() + 1,
                        cellDragTo.getRect().centerY(), selectorPaint);
            }

            // Found words are redrawn on every frame from their stored coordinates and color.
            for (GujaratiWord word : words) {
                if (word.isHighlighted()) {

                    selectorPaint.setColor(word.getHighlighterColorCode());

                    canvas.drawLine(boxes[word.getFromRow()][word.getFromColumn()].getRect().centerX(),
                            boxes[word.getFromRow()][word.getFromColumn()].getRect().centerY(),
                            boxes[word.getToRow()][word.getToColumn()].getRect().centerX() + 1,
                            boxes[word.getToRow()][word.getToColumn()].getRect().centerY(),
                            selectorPaint);
                }

            }
            // Leaves selectorPaint set to the next color, which checkWordExist copies into a newly
            // found word.
            selectorPaint.setColor(Color.parseColor(colorCodes[wordsSearched]));


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the view square, using the smaller of the offered width and height.
        int size = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        width = w;
        height = h;
        // Boxes depend on width, so they are rebuilt whenever the size changes.
        initBoxes();
    }

    private void initBoxes() {
        if (rows > 0 && columns > 0) {
            boxes = new Box[rows][columns];

            // Cells are square with side width / rows, using integer division. A width of 1001
            // with 8 rows gives 125 px cells and leaves 1 px unused.
            rectWH = width / rows;
            for (int i = 0; i < rows; i++)
                for (int j = 0; j < columns; j++)
                    boxes[i][j] = new Box(new Rect(j * rectWH, i * rectWH, (j + 1)
                            * rectWH, (i + 1) * rectWH), letters[i][j], i, j);
        }
    }

    private int measure(int measureSpec) {
        int r;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // With no constraint, a fallback of 100 px is used.
        if (mode == MeasureSpec.UNSPECIFIED)
            r = 100;
        else
            r = size;
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Start and end begin on the same cell. A touch outside every cell leaves both null,
            // so the rest of the gesture does nothing.
            cellDragFrom = getBox(x, y);
            cellDragTo = cellDragFrom;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Box t = getBox(x, y);
            // An invalid move is ignored rather than clearing the end, so the selection stays on
            // the last cell that was on a straight line.
            if (cellDragFrom != null && t != null
                    && isEndPointValid(cellDragFrom, t)) {
                cellDragTo = t;
                invalidate();
            }
        } else if
                (event.getAction() == MotionEvent.ACTION_UP) {

            if (cellDragFrom != null && cellDragTo != null) {
                String chosenWord = getWords(cellDragFrom, cellDragTo);
                checkWordExist(chosenWord);
            }
            // Drag state is cleared after the check, so the next frame shows only found words.
            cellDragFrom = null;
            cellDragTo = null;
            invalidate();
            return false;
        }
        // Returning true for DOWN and MOVE keeps the rest of the gesture's events coming to this
        // view.
        return true;
    }

    /**
     * Linear scan that returns null for points outside every cell.
     */
    private Box getBox(float x, float y) {
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < columns; j++)
                if (boxes[i][j].getRect().contains((int) x, (int) y))
                    return boxes[i][j];
        return null;
    }

    /**
     * The array is kept by reference, and the column count comes from its first row. Boxes built
     * here before layout have zero size until onSizeChanged rebuilds them.
     */
    public void setLetters(String[][] letters) {
        this.letters = letters;
        rows = letters.length;
        columns = letters[0].length;
        initBoxes();
        invalidate();
    }

    private boolean isEndPointValid(Box box1, Box box2) {
        // Two cells are diagonal when their row and column distances match: (2,3) to (5,0) gives 3
        // and 3. A single cell passes all three tests.
        return Math.abs(box1.getRowId() - box2.getRowId()) == Math.abs(box1
                .getColumnId() - box2.getColumnId())
                || box1.getRowId() == box2.getRowId()
                || box1.getColumnId() == box2.getColumnId();
    }

    public void setOnWordMatchListener(OnWordMatchListener onWordMatchListener) {
        this.onWordMatchListener = onWordMatchListener;
    }

    public void setWords(List<GujaratiWord> words) {
        this.words = words;
    }

    /**
     * Reads the cells in a fixed order whatever the drag direction: rows left to right, columns
     * top to bottom, and diagonals from the upper cell down. Matching against the reversed word
     * covers a drag in the other direction.
     */
    private String getWords(Box start, Box end) {
        String result = "";
        if (start.getRowId() == end.getRowId()) {
            int offset = start.getColumnId() < end.getColumnId() ? start.getColumnId() : end.getColumnId();
            for (int i = 0; i < Math.abs(start.getColumnId() - end
                    .getColumnId()) + 1; i++)
                result += boxes[start.getRowId()][i + offset].getLetter();
        } else if (start.getColumnId() == end.getColumnId()) {
            int offset = start.getRowId() < end.getRowId() ? start.getRowId() : end.getRowId();
            for (int i = 0; i < Math.abs(start.getRowId() - end
                    .getRowId()) + 1; i++)
                result += boxes[i + offset][end.getColumnId()].getLetter();
        } else {
            // The swap makes start the upper cell, and the column step is then +1 or -1. Dragging
            // from (4,1) to (1,4) reads (1,4), (2,3), (3,2), (4,1).
            if (start.getRowId() > end.getRowId()) {
                Box t = end;
                end = start;
                start = t;
            }
            for (int i = 0; i < Math.abs(start.getRowId() - end
                    .getRowId()) + 1; i++) {
                int offSet = start.getColumnId() < end.getColumnId() ? i : -i;
                result += boxes[i + start.getRowId()][offSet + start.getColumnId()]
                        .getLetter();
            }
        }
        return result;
    }

    /**
     * Only the first matching word in the list that is not yet found is marked.
     */
    private void checkWordExist(String chosenWord) {
        // The color comes from selectorPaint as the last onDraw left it. wordsSearched is
        // incremented before the callback, so the first found word reports position 1.
        for (GujaratiWord word : words) {
            if (!word.isHighlighted() && (word.getWord().equals(chosenWord) || word.getReverseWord().equals(chosenWord))) {
                word.setHighlighted(true);
                word.setHighlighterColorCode(selectorPaint.getColor());
                int searchedPosition = ++wordsSearched;
                if (onWordMatchListener != null)
                    onWordMatchListener.onWordMatch(word, searchedPosition);
                break;
            }
        }
    }

}
