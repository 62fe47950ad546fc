package dalratia;

/**
 * A step through the grid: x_offset moves the column, y_offset the row. NR goes north, up the
 * rows. N moves nowhere and is never chosen, so next() cycles through the other eight.
 */
public enum Movement {
    N(0, 0), E(1, 0), W(-1, 0), NR(0, -1), S(0, 1), SE(1, 1), NW(-1, -1), SW(-1, 1), NE(1, -1);

    public final int x_offset, y_offset;

    Movement(int x_offset, int y_offset) {
        this.x_offset = x_offset;
        this.y_offset = y_offset;
    }

    public Movement next() {
        return values()[ordinal() % (values().length - 1) + 1];
    }
}
