/*
 * Checks the static helpers in Functions. It covers round time by column count, zero-padded clock
 * digits, random numbers, dp to pixels, screen width in pixels, and the Play Store rating link
 * with its web fallback.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    @Test
    public void timesARoundByColumnCountAndPadsTheClock() {
        // Times are in milliseconds. 6 columns give 90 s and 8 give 120 s, while 10 and 12 both
        // give 150 s.
        assertEquals(90000, Functions.getMaximumTimeForGrid(6));
        assertEquals(120000, Functions.getMaximumTimeForGrid(8));
        assertEquals(150000, Functions.getMaximumTimeForGrid(10));
        assertEquals(150000, Functions.getMaximumTimeForGrid(12));
        // Values below 10 get a leading zero; 42 is unchanged.
        assertEquals("00", Functions.twoDigitString(0));
        assertEquals("07", Functions.twoDigitString(7));
        assertEquals("42", Functions.twoDigitString(42));
    }

    @Test
    public void randomNumbersAreNeverNegativeAndRangesIncludeBothEnds() {
        Set<Integer> seen = new HashSet<>();
        // A thousand draws make it near certain that each of the three values appears, so the
        // range includes both 3 and 5.
        for (int i = 0; i < 1000; i++) {
            assertTrue(Functions.getRandomInteger() >= 0);
            seen.add(Functions.getRandomIntegerRange(3, 5));
        }
        assertEquals(Set.of(3, 4, 5), seen);
    }

    /**
     * xhdpi is density 2, so 320 dp wide is 640 px and 10 dp is 20 px.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp-xhdpi")
    public void convertsDpAndReadsTheScreenWidthInPixels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(20f, Functions.pxFromDp(10, activity), 0f);
        assertEquals(640, Functions.getScreenWidth(activity));
    }

    @Test
    public void ratingOpensTheMarketOrElseTheStoreWebPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String id = "?id=" + activity.getPackageName();
        Functions.rateOnPlayStore(activity);
        assertEquals("market://details" + id, shadowOf(activity).getNextStartedActivity().getDataString());

        // Only a browser is installed: the market link finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        Functions.rateOnPlayStore(activity);
        // Once the market link fails, the web store page is opened instead.
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
