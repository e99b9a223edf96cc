/*
 * Tests the three water trackers, MainActivityThemeTwo, MainActivityDrawer and MainActivityThird,
 * through the values they save in SharedPreferenceManager and the views they show. Every test
 * starts from a 60 kg user at 19.0 °C set in profile(), starts screens through Host, taps the
 * expandable button menu with drink() and checks the saved water left, the saved percentage and
 * the share that drunk() reads from the screen's progress view. drunk() reads private fields of
 * those views by reflection, so it breaks if a field is renamed or changes type. The other tests
 * cover the goal's temperature bands and workout extra, the done-day limit, theme switching and
 * the drawer.
 */
package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.sylavex.Bussiness.GetUserLocationTab;
import com.sylavex.Bussiness.SetAlarmNotification;
import com.sylavex.Bussiness.SharedPreferenceManager;

import lt.lemonlabs.android.expandablebuttonmenu.ExpandableMenuOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private final SharedPreferenceManager prefs = new SharedPreferenceManager(Host.app());

    /**
     * With 60 kg at 19.0 °C the goal is 60 × 30 = 1800 ml times 1.5, since 19.0 plus one degree,
     * 20.0, already falls in the ×1.5 band, giving the 2700 ml the tests expect.
     */
    @Before
    public void profile() {
        prefs.setUserWeight("60");
        prefs.setCityTempature("19.0");
    }

    /** Opens the button menu and taps its LEFT (0), MID (1) or RIGHT (2) button. */
    private static void drink(Activity activity, int button) {
        ExpandableMenuOverlay overlay = activity.findViewById(R.id.button_menu);
        // The first click opens the menu so that the second reaches one of its three buttons.
        overlay.getChildAt(0).performClick();
        overlay.getButtonMenu().getChildAt(button).performClick();
    }

    private static String waterLeft(Activity activity) {
        // One second of idling lets posted updates to the text run before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) activity.findViewById(R.id.mTvBig)).getText().toString();
    }

    /** The share of the goal that the tracker's wave, arc or circle shows as drunk. */
    private static float drunk(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View wave = activity.findViewById(R.id.waveLoadingView);
        if (wave != null) {
            // The wave's progressValue holds the share left, so 100 minus it is the share drunk:
            // after 550 ml from 2700, 79 left gives 21.
            return 100 - (int) ReflectionHelpers.getField(wave, "progressValue");
        }
        View arc = activity.findViewById(R.id.bar1);
        if (arc != null) {
            return ReflectionHelpers.getField(arc, "currentValues");
        }
        // The CircleProgressView stub animates its value over 900 ms, so the one second of idling
        // above lets such a view reach its target before it is read.
        return ReflectionHelpers.getField(activity.findViewById(R.id.circleView), "value");
    }

    /**
     * The goal for 60 kg at 19 °C is 2700 ml, with nothing drunk yet; each menu button logs its
     * amount and saves what is left, and a restarted screen goes on against the same goal.
     */
    private Activity assertTracks(Class<? extends Activity> tracker, int... amounts) {
        Activity activity = Host.start(tracker);
        // With no water left saved, starting the screen saves the full goal as the amount left.
        assertEquals("2700.0", prefs.getCurrentWaterStatus());
        assertEquals(0, drunk(activity), 0);
        // Kept as a float so String.valueOf gives the saved form: 2700 - 550 becomes "2150.0".
        float left = 2700;
        for (int button = 0; button < 3; button++) {
            drink(activity, button);
            left -= amounts[button];
            assertEquals(String.valueOf(left), prefs.getCurrentWaterStatus());
            // The saved percentage is the share left cut to an int: 2150 × 100 / 2700 = 79.6 gives
            // 79.
            assertEquals((int) (left * 100 / 2700), prefs.getCurrentWaterPercentage());
            // A fresh screen must show the same progress, so it goes on from the saved amount
            // rather than the full goal.
            activity = Host.start(tracker);
            assertEquals(100 - (int) (left * 100 / 2700), drunk(activity), 0);
        }
        return activity;
    }

    // Theme two's goal, 550/250/750 ml drinks, the ml left and the 8:00 morning alarm.
    @Test
    public void themeTwoTracksTheDaysWater() {
        MainActivityThemeTwo activity = Host.start(MainActivityThemeTwo.class);
        assertEquals(" 2700.0 M.L", waterLeft(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(" 2700.0 M.L", waterLeft(activity));
        AlarmManager alarms = (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
        // The earliest scheduled alarm must be the morning receiver's, repeating each day at 8:00.
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(Notification_reciever_morning.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Theme two saved 2700.0 on its first start; removing it makes the first start in
        // assertTracks work the goal out again.
        prefs.deleteSharedPreference(prefs.CURRENT_WATER_STATUS);
        activity = (MainActivityThemeTwo) assertTracks(MainActivityThemeTwo.class, 550, 250, 750);
        // 2700 - 550 - 250 - 750 = 1150 ml left.
        assertEquals(" 1150.0 M.L", waterLeft(activity));
    }

    // Theme one logs 500/250/750 ml.
    @Test
    public void themeOneTracksTheDaysWater() {
        assertTracks(MainActivityDrawer.class, 500, 250, 750);
    }

    // Theme three logs 500/250/750 ml and shows what is left.
    @Test
    public void themeThreeTracksTheDaysWater() {
        assertEquals(" 1200.0 M.L", waterLeft(assertTracks(MainActivityThird.class, 500, 250, 750)));
    }

    // The goal is weight × 30 ml times the band of the temperature plus one degree, each lower bound
    // included; the top band has no upper bound.
    @Test
    public void goalFollowsTheTemperatureBands() {
        // Each pair is a temperature and the goal for 60 kg: 18.5 plus one is 19.5 and gets 1800
        // (×1), 19.0 plus one is 20.0 and already gets 2700 (×1.5), 29.0 gets 3600 (×2), 39.0 gets
        // 4500 (×2.5) and 49.0 stays at 4500.
        String[][] bands = {{"18.5", "1800.0"}, {"19.0", "2700.0"}, {"29.0", "3600.0"}, {"39.0", "4500.0"},
                {"49.0", "4500.0"}};
        for (Class<? extends Activity> tracker : Arrays.asList(MainActivityThemeTwo.class,
                MainActivityDrawer.class, MainActivityThird.class)) {
            for (String[] band : bands) {
                prefs.setCityTempature(band[0]);
                // Without removing it the screen would keep the amount saved for the previous
                // band, as a restarted screen does in assertTracks.
                prefs.deleteSharedPreference(prefs.CURRENT_WATER_STATUS);
                Host.start(tracker);
                assertEquals(tracker + " at " + band[0], band[1], prefs.getCurrentWaterStatus());
            }
        }
    }

    // A workout adds its hours' extra on a workout day only, and nothing while no days are saved.
    @Test
    public void workoutAddsItsExtraOnWorkoutDaysOnly() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        prefs.setIsUserWorkout(true);
        prefs.setUserWorkoutHours("three");
        Host.start(MainActivityThird.class);
        assertEquals("2700.0", prefs.getCurrentWaterStatus());
        prefs.deleteSharedPreference(prefs.CURRENT_WATER_STATUS);
        // Today's day of the week, 1 for Sunday to 7 for Saturday, saved as a string.
        prefs.setUserWorkoutDays(new ArrayList<>(List.of(String.valueOf(today))));
        Host.start(MainActivityThemeTwo.class);
        // Three hours on a workout day add 2300 ml, so 2700 becomes 5000.
        assertEquals("5000.0", prefs.getCurrentWaterStatus());
        // today % 7 + 1 is the next day of the week, turning Saturday's 7 into Sunday's 1, so it
        // never equals today.
        prefs.setUserWorkoutDays(new ArrayList<>(List.of(String.valueOf(today % 7 + 1))));
        prefs.deleteSharedPreference(prefs.CURRENT_WATER_STATUS);
        Host.start(MainActivityDrawer.class);
        assertEquals("2700.0", prefs.getCurrentWaterStatus());
    }

    // Below 1 ml left the day is done: a drink that reaches it says so and the menu stops; a saved done day refuses drinks.
    @Test
    public void dayIsDoneBelowOneMillilitre() {
        // 550 left and theme two's LEFT button of 550 ml land exactly on 0.
        prefs.setCurrentWaterStatus("550.0");
        prefs.setTotalWaterStatus("2700.0");
        MainActivityThemeTwo two = Host.start(MainActivityThemeTwo.class);
        drink(two, 0);
        assertEquals("0.0", prefs.getCurrentWaterStatus());
        assertEquals("You Just Did It, Bravo ! Done For Today.", ShadowToast.getTextOfLatestToast());
        assertFalse(((ExpandableMenuOverlay) two.findViewById(R.id.button_menu)).getButtonMenu().isClickable());
        assertEquals(" 0.0  M .L  ", waterLeft(two));
        // 0.5 is not zero but is below 1 ml, so theme three's 250 ml MID button is refused and the
        // amount stays as it was.
        prefs.setCurrentWaterStatus("0.5");
        MainActivityThird three = Host.start(MainActivityThird.class);
        drink(three, 1);
        assertEquals("0.5", prefs.getCurrentWaterStatus());
        assertEquals("You Are Already Done For Today.", ShadowToast.getTextOfLatestToast());
    }

    // Each tracker's options menu saves the chosen theme and opens its screen.
    @Test
    public void optionsMenuSwitchesTheme() {
        // Each row holds the starting screen, the menu item, the screen expected next and the
        // theme expected saved; the rows go from theme two to one, one to three and three to two.
        Object[][] switches = {{MainActivityThemeTwo.class, R.id.settingTheme1, MainActivityDrawer.class,
                SharedPreferenceManager.APPLICATION_THEME_ONE}, {MainActivityDrawer.class, R.id.settingTheme3,
                MainActivityThird.class, SharedPreferenceManager.APPLICATION_THEME_THREE}, {MainActivityThird.class,
                R.id.settingTheme2, MainActivityThemeTwo.class, SharedPreferenceManager.APPLICATION_THEME_TWO}};
        for (Object[] change : switches) {
            @SuppressWarnings("unchecked")
            Activity activity = Host.start((Class<? extends Activity>) change[0]);
            assertTrue(shadowOf(activity).clickMenuItem((Integer) change[1]));
            assertEquals(change[3], prefs.getApplicationThemeType());
            assertEquals(((Class<?>) change[2]).getName(), Host.next(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    // The drawer's items open weight, location tab and sleep/wake screens or share; the header names the user.
    @Test
    public void drawerOpensItsScreensAndShares() {
        prefs.setUserName("sam");
        for (Class<? extends Activity> tracker : Arrays.asList(MainActivityThemeTwo.class,
                MainActivityDrawer.class, MainActivityThird.class)) {
            Activity activity = Host.start(tracker);
            NavigationView drawer = activity.findViewById(R.id.nav_view);
            TextView user = drawer.getHeaderView(0).findViewById(R.id.textViewUserName);
            // The header shows the saved name in capitals.
            assertEquals("SAM", user.getText().toString());
            int[] items = {R.id.nav_weight, R.id.nav_gallery, R.id.nav_setNotification};
            Class<?>[] screens = {GetWeightActivity.class, GetUserLocationTab.class, SetAlarmNotification.class};
            for (int i = 0; i < items.length; i++) {
                drawer.getMenu().performIdentifierAction(items[i], 0);
                assertEquals(screens[i].getName(), Host.next(activity).getComponent().getClassName());
            }
            drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
            // Share goes through a chooser; the text to share is on the send intent it carries in
            // EXTRA_INTENT.
            Intent chooser = Host.next(activity);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("The World 1st* App With Weather Concept"));
        }
        // With the name removed the header falls back to USER.
        prefs.deleteSharedPreference("username");
        NavigationView drawer = Host.start(MainActivityDrawer.class).findViewById(R.id.nav_view);
        assertEquals("USER", ((TextView) drawer.getHeaderView(0).findViewById(R.id.textViewUserName)).getText().toString());
    }
}
