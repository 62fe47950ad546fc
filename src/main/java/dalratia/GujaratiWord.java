/*
 * Holds one word placed in the grid: its text read both ways and the row and column of its first
 * and last cells. The caller fills the cells after construction, and the view compares them with a
 * drag. highlighted and the colour start as false and 0 and are set once the word is found.
 */
package dalratia;

/**
 * A placed word, read forward and backward, with its first and last cell in the grid and its mark
 * once found.
 */
public class GujaratiWord {

    private String word, reverseWord;
    private int fromRow, fromColumn, toRow, toColumn;
    private boolean highlighted;
    private int highlighterColorCode;

    /**
     * The reverse is given here, not derived. In the tests it reverses cells rather than chars, so
     * "મોર" from the cells "મો" and "ર" reverses to "રમો".
     */
    public GujaratiWord(String word, String reverseWord) {
        this.word = word;
        this.reverseWord = reverseWord;
    }

    public String getWord() {
        return word;
    }

    public String getReverseWord() {
        return reverseWord;
    }

    public int getFromRow() {
        return fromRow;
    }

    public void setFromRow(int fromRow) {
        this.fromRow = fromRow;
    }

    public int getFromColumn() {
        return fromColumn;
    }

    public void setFromColumn(int fromColumn) {
        this.fromColumn = fromColumn;
    }

    public int getToRow() {
        return toRow;
    }

    public void setToRow(int toRow) {
        this.toRow = toRow;
    }

    public int getToColumn() {
        return toColumn;
    }

    public void setToColumn(int toColumn) {
        this.toColumn = toColumn;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public int getHighlighterColorCode() {
        return highlighterColorCode;
    }

    /**
     * Holds a colour int; the tests expect a Color.parseColor value taken from a color_codes
     * entry.
     */
    public void setHighlighterColorCode(int highlighterColorCode) {
        this.highlighterColorCode = highlighterColorCode;
    }
}
