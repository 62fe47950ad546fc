package dalratia;

import android.graphics.Rect;

/**
 * One cell on screen: its bounds, its letter (one or more chars) and its row and column.
 */
public class Box {

    private Rect rect;
    private String letter;
    private int rowId, columnId;

    public Box(Rect rect, String letter, int rowId, int columnId) {
        this.rect = rect;
        this.letter = letter;
        this.rowId = rowId;
        this.columnId = columnId;
    }

    public Rect getRect() {
        return rect;
    }

    public String getLetter() {
        return letter;
    }

    public int getRowId() {
        return rowId;
    }

    public int getColumnId() {
        return columnId;
    }
}
