/*
 * Checks where the launcher screen, MainActivityFirstPage, sends the user and what it saves on the
 * way. Each test seeds values through prefs, then route() launches the splash, steps the main
 * looper past its nine-second delay and returns the class of the screen it started; the test then
 * reads back what the splash saved. saveToday() writes today's date in the split form the splash
 * is expected to keep, so a test can start on the same day and then change one field to make it a
 * new day.
 */
package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sylavex.Bussiness.GetUserLocation;
import com.sylavex.Bussiness.MainActivityEnterDetails;
import com.sylavex.Bussiness.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final SharedPreferenceManager prefs = new SharedPreferenceManager(Host.app());

    /** Starts the splash as the launcher does and returns the screen it opens after 9 s. */
    private String route() throws Exception {
        // The package's launch intent names the manifest's launcher activity, which the cast below
        // requires to be the splash.
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage("com.sylavex");
        MainActivityFirstPage splash = (MainActivityFirstPage) Host.start(launch);
        // Idling 8900 ms and finding nothing started, then 100 ms more and finding a screen, pins
        // the delay to more than 8.9 s and at most 9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8900));
        assertNull(Host.next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return Host.next(splash).getComponent().getClassName();
    }

    private void saveToday() {
        Calendar today = Calendar.getInstance();
        prefs.setCurrentDay(today.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so the +1 stores January as 1, the form the first test
        // expects the splash to save.
        prefs.setCurrentMonth(today.get(Calendar.MONTH) + 1);
        prefs.setCurrentYear(today.get(Calendar.YEAR));
    }

    // A first launch saves today's date and opens the location screen.
    @Test
    public void firstLaunchSavesTheDateAndAsksForTheLocation() throws Exception {
        assertEquals(GetUserLocation.class.getName(), route());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getCurrentDay());
        assertEquals(today.get(Calendar.MONTH) + 1, prefs.getCurrentMonth());
        assertEquals(today.get(Calendar.YEAR), prefs.getCurrentYear());
    }

    // A new day clears the day's temperature and water figures before asking for the location.
    @Test
    public void newDayClearsTheDaysFigures() throws Exception {
        saveToday();
        // Only the year differs from today, so this checks that a change of year alone counts as a
        // new day.
        prefs.setCurrentYear(2000);
        prefs.setCityTempature("25.0");
        // The name is seeded along with the day's figures to show that a new day keeps it while
        // clearing them.
        prefs.setUserName("sam");
        prefs.setCurrentWaterStatus("1200.0");
        prefs.setTotalWaterStatus("2700.0");
        prefs.setCurrentWaterPercentage(40);
        assertEquals(GetUserLocation.class.getName(), route());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), prefs.getCurrentYear());
        assertNull(prefs.getCityTempature());
        assertNull(prefs.getCurrentWaterStatus());
        assertNull(prefs.getTotalWaterStatus());
        assertEquals(0, prefs.getCurrentWaterPercentage());
        assertEquals("sam", prefs.getUserName());
    }

    // Leaving the splash before the nine seconds are up opens no screen.
    @Test
    public void leavingEarlyOpensNothing() {
        // setup() creates, starts and resumes the splash; it is then backed out of and destroyed
        // well before the nine seconds pass.
        ActivityController<MainActivityFirstPage> splash = Robolectric.buildActivity(MainActivityFirstPage.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Nothing may be started even once the full delay has elapsed after the screen is gone.
        assertNull(Host.next(splash.get()));
    }

    // On the same day: no temperature → location; a name, height or weight → theme two; else the form.
    @Test
    public void sameDayRoutesByTemperatureAndProfile() throws Exception {
        saveToday();
        // A weight alone still leads to the location screen while no temperature is saved, so the
        // temperature is checked before the profile.
        prefs.setUserWeight("60");
        assertEquals(GetUserLocation.class.getName(), route());
        prefs.setCityTempature("25.0");
        assertEquals(MainActivityThemeTwo.class.getName(), route());
        prefs.deleteSharedPreference("user_weight");
        assertEquals(MainActivityEnterDetails.class.getName(), route());
        // A height, even one written with spaces as here, is enough to route to theme two.
        prefs.setUserHeight(" 5. 6");
        assertEquals(MainActivityThemeTwo.class.getName(), route());
    }
}
