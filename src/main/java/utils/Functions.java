/*
 * Static helpers for a letter-grid screen: filling empty grid cells with random letters from a
 * string-array resource, drawing random numbers, measuring the screen, converting dp to pixels,
 * formatting two digits, opening the store listing, and picking a time limit from the column
 * count. The methods keep no state between calls, and every random helper makes its own Random.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.kjsorg.wordsearchgujaratipuzzelgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Functions
{

    public static int getScreenWidth(Context context)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static void fillNullCharWidthRandomChar(String[][] grid_data, Context mContext)
    {
        // Each array entry is a space-separated run of letters, so the entries are split and
        // merged into one pool, and a letter listed twice is drawn twice as often.
        String []alphabetTempArrayString = mContext.getResources().getStringArray(R.array.gujarati_character_collection);

        ArrayList<String> alpha_letters = new ArrayList<>();
        for(int i=0;i<alphabetTempArrayString.length;i++)
        {
            alpha_letters.addAll(Arrays.asList(alphabetTempArrayString[i].trim().split(" ")));
        }

        //Everchanging Random Generator
        Random rand = new Random();
        for (int i = 0; i < grid_data.length; i++)
        {
            for (int j = 0; j < grid_data[i].length; j++)
            {
                // Only null cells are filled, so letters already placed in the grid are kept.
                if(grid_data[i][j]==null) {
                    int randomIndex = rand.nextInt(alpha_letters.size());
                    grid_data[i][j]=alpha_letters.get(randomIndex);
                }
            }
        }
    }

    public static int getRandomInteger() {
        Random rand = new Random();
        int randomInteger = rand.nextInt();
        if(randomInteger < 0 )
            randomInteger &= Integer.MAX_VALUE;
        return randomInteger;
    }

    public static float pxFromDp(final float dp, final Context context)
    {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getRandomIntegerRange(int start,int end){
        // Gives a value from start to end inclusive when end is at least start, for example start
        // 2 and end 5 take the value modulo 4, giving 0 to 3, so 2 to 5.
        return start + getRandomInteger() % (end - start + 1 );
    }

    public static String twoDigitString(long number) {

        if (number == 0) {
            return "00";
        }

        // Single-digit values get a leading zero, so 7 becomes "07" while 42 stays "42".
        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }


    /** Rate on play store */
    public static void rateOnPlayStore(Context mContext)
    {
        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            mContext.startActivity(myAppLinkToMarket);
        }
        catch (ActivityNotFoundException anfe)
        {
            // When no app handles the market scheme, the same listing is opened as a web page
            // instead.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
        }
    }

    public static long getMaximumTimeForGrid(int columnCount) {
        // A column count of 6 or 8 gets its own limit, and every other count, including 10, gets
        // the 10-column limit.
        if(columnCount == 6)
            return Constant.MAX_TIME_FOR_6;
        else if(columnCount == 8)
            return Constant.MAX_TIME_FOR_8;
        else
            return Constant.MAX_TIME_FOR_10;
    }
}
