package dalratia;

/**
 * A cell of the grid.
 */
public class GridPosition {

    public int row, col;

    public void set(int r, int c) {
        row = r;
        col = c;
    }
}
