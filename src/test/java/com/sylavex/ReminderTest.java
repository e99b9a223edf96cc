package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sylavex.Bussiness.GetUserLocation;
import com.sylavex.Bussiness.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private SharedPreferenceManager prefs;

    @Before
    public void setUp() {
        prefs = new SharedPreferenceManager(Host.app());
        SharedPreferenceManager.IS_APP_OPEN = 0;
    }

    private static Notification shown(int id) {
        return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the app's next alarm as Android does, and lets the broadcast reach its receiver. */
    private static void fireAlarm() throws Exception {
        alarms().peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void broadcast(Class<?> receiver) {
        Host.app().sendBroadcast(new Intent(Host.app(), receiver));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void hourly() {
        broadcast(Notification_reciever.class);
    }

    // The alarm the location screen sets shows "Water Reminder" when no sleep and wake times are saved.
    @Test
    public void hourlyAlarmShowsReminder() throws Exception {
        HttpServer server = Host.forecast("stubs/forecast/readings.csv");
        try {
            Host.network(true);
            Host.location(21.1702, 72.8311, "Surat", "Gujarat", "Ring Road");
            Host.start(GetUserLocation.class);
            Host.run(3000);
            Host.waitFor(() -> alarms().peekNextScheduledAlarm() != null);
        } finally {
            server.stop(0);
        }
        fireAlarm();
        assertEquals("Water Reminder", shown(100).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    // No reminder while the app is open.
    @Test
    public void noReminderWhileAppOpen() {
        SharedPreferenceManager.IS_APP_OPEN = 1;
        hourly();
        assertNull(shown(100));
    }

    // No reminder once the status starts with "-" (the day's goal is passed).
    @Test
    public void noReminderWhenGoalPassed() {
        prefs.setCurrentWaterStatus("-250.0");
        hourly();
        assertNull(shown(100));
    }

    // None strictly between the sleep and wake hours, one at the sleep hour itself,
    // none in a night across midnight, and one when only one of the two times is saved.
    @Test
    public void quietHoursBetweenSleepAndWake() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        prefs.setSleepTime((h - 1) + ":0");
        prefs.setWakeTime((h + 1) + ":0");
        hourly();
        assertNull(shown(100));
        prefs.setSleepTime(h + ":0");
        hourly();
        assertNotNull(shown(100));
        prefs.setSleepTime((h < 12 ? 22 : h - 1) + ":45");
        prefs.setWakeTime((h < 12 ? h + 1 : 6) + ":15");
        hourly();
        assertNull(shown(100));
        prefs.setWakeTime(null);
        hourly();
        assertNotNull(shown(100));
    }

    // The 8:00 alarm theme two sets clears the day's status, shows good morning, and the
    // hourly reminders go on.
    @Test
    public void morningAlarmResetsStatusAndGreets() throws Exception {
        prefs.setCurrentWaterStatus("-250.0");
        prefs.setTotalWaterStatus("2700.0");
        Host.start(MainActivityThemeTwo.class);
        fireAlarm();
        assertNull(prefs.getCurrentWaterStatus());
        assertTrue(shown(101).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Good morning"));
        hourly();
        assertNotNull(shown(100));
    }

    // The morning reminder stays silent while the app is open.
    @Test
    public void noMorningReminderWhileAppOpen() {
        SharedPreferenceManager.IS_APP_OPEN = 1;
        prefs.setCurrentWaterStatus("1500.0");
        broadcast(Notification_reciever_morning.class);
        assertNull(prefs.getCurrentWaterStatus());
        assertNull(shown(101));
    }
}
