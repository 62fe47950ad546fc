/*
 * Holds the app's shared constants: string keys, two integer view-type codes, and per-grid-size
 * count and time limits selected by a column count of 6, 8 or 10.
 */
package utils;

public class Constant
{
    public static final String DB_COPIED = "Database Copied";
    public static final String SOUND = "SOUND";
    public static final String GAME_OVER="GAME_OVER";
    public static final String TOTAL_TIME_LEFT="Total time left";
    public static final String TOTAL_TIME="Total time";
    public static final String CATEGORY_ID="category_id";
    public static final String NO_PLAY_VISITED_COUNT="PLAY_VISITED_COUNT";
    public static final String SOUND_ON_OFF_COUNT="SOUND_ON_OFF_COUNT";
    public static final String PLAY_PAUSE_COUNT="PLAY_PAUSE_COUNT";
    /**
     * The header and item codes must stay different, 1 and 2, so the two row kinds can be told
     * apart.
     */
    public static final int TYPE_HEADER=1;
    public static final int TYPE_ITEM=2;
    public static final String DB_VERSION="DB_VERSION";
    public static final String ROW_COUNT ="ROW_COUNT" ;
    public static final String COL_COUNT ="COL_COUNT" ;
    public static final int MAX_COUNT_FOR_6 = 8;
    public static final int MAX_COUNT_FOR_8 = 10;
    public static final int MAX_COUNT_FOR_10 = 12;
    /**
     * Functions.getMaximumTimeForGrid picks one of these by column count, and any count other than
     * 6 or 8 gets the _10 value.
     */
    public static final long MAX_TIME_FOR_6 = 90000;
    public static final long MAX_TIME_FOR_8 = 120000;
    public static final long MAX_TIME_FOR_10 = 150000;
}
