/*
 * Runs the two location screens, GetUserLocation and GetUserLocationTab, on a device that Host
 * sets up. Host supplies the network state, a last known GPS fix whose address GeocoderShadow
 * answers with, and a local HTTP forecast server that reads readings.csv on the port the
 * forecast_url resource names. Each test starts a screen and moves the main looper's clock with
 * Host.run and Host.waitFor until the forecast text arrives. It then checks labels, values saved
 * through SharedPreferenceManager, the hourly alarm, dialogs and the next started activity.
 * GeocoderShadow keeps its addresses and lookup count in static fields shared by Host, the app and
 * the tests, so tests that count lookups set the count back to zero first.
 */
package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sylavex.Bussiness.GetUserLocation;
import com.sylavex.Bussiness.GetUserLocationTab;
import com.sylavex.Bussiness.MainActivityEnterDetails;
import com.sylavex.Bussiness.SharedPreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private static HttpServer server;
    private final SharedPreferenceManager prefs = new SharedPreferenceManager(Host.app());
    /**
     * Saved forecast requests are expected to be this base followed by "latitude,longitude".
     */
    private final String forecastUrl = Host.app().getString(R.string.forecast_url);
    /**
     * Lets the same scenario run on both screens inside one test.
     */
    private final List<Class<? extends Activity>> screens = Arrays.asList(GetUserLocation.class, GetUserLocationTab.class);

    @Before
    public void startForecastServer() throws Exception {
        // Starts the server once only, because a second server on the same port would fail to
        // bind.
        if (server == null) {
            server = Host.forecast("src/test/resources/readings.csv");
        }
    }

    @AfterClass
    public static void stopForecastServer() {
        server.stop(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the client connect and the lookup, geocoder and forecast answer arrive. */
    private static void awaitTemperature(Activity activity, String celsius) {
        // Thirty 100 ms steps, each followed by a real 10 ms sleep, give the connecting client and
        // the geocoder and HTTP threads time to answer; waitFor then idles up to 1000 more times.
        Host.run(3000);
        assertTrue(Host.waitFor(() -> celsius.equals(text(activity, R.id.txtTemperature))));
    }

    private static void atSurat() {
        Host.network(true);
        // The third address line "India 395003" is the one the screens take their country text
        // from, as the asserts below show.
        Host.location(21.1702, 72.8311, "Surat", "Gujarat", "Ring Road", "Surat, Gujarat", "India 395003");
    }

    // Place, forecast in °C, saved results, hourly alarm, then the details form.
    @Test
    public void showsThePlaceAndTemperatureThenOffersTheDetailsForm() {
        atSurat();
        GetUserLocation activity = Host.start(GetUserLocation.class);
        awaitTemperature(activity, "25.0");
        // The label joins the locality and admin area with a comma and no space.
        assertEquals("Surat,Gujarat", text(activity, R.id.lblLocation));
        assertEquals("25.0", prefs.getCityTempature());
        // "India" is the third address line cut at its space.
        assertEquals("India", prefs.getLastLocationUrlResult0());
        // The saved request is the forecast base URL plus the fix exactly as Host.location gave
        // it.
        assertEquals(forecastUrl + "21.1702,72.8311", prefs.getLastLocationUrlResult1());
        assertEquals("Surat,Gujarat", prefs.getLastLocationUrlResult2());
        AlarmManager alarms = (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm repeats every hour and targets Notification_reciever.
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(Notification_reciever.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // With no saved name, btn_spotify is shown reading "Click To Enter Details", and clicking
        // it starts the details form.
        View details = activity.findViewById(R.id.btn_spotify);
        assertEquals("Click To Enter Details", ((TextView) details).getText().toString());
        assertEquals(View.VISIBLE, details.getVisibility());
        details.performClick();
        assertEquals(MainActivityEnterDetails.class.getName(), Host.next(activity).getComponent().getClassName());
    }

    // With a saved name the forecast leads straight to the theme-two screen.
    @Test
    public void savedNameGoesOnToThemeTwo() {
        atSurat();
        prefs.setUserName("sam");
        GetUserLocation activity = Host.start(GetUserLocation.class);
        awaitTemperature(activity, "25.0");
        // With a saved name, the screen finishes itself instead of offering the form.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivityThemeTwo.class.getName(), Host.next(activity).getComponent().getClassName());
    }

    // A saved location asks first; "No" shows the cached place and its forecast, cut to 4 characters.
    @Test
    public void noToUpdatingShowsTheCachedResults() {
        atSurat();
        // A saved current location makes the screen ask before any lookup runs.
        prefs.setCurrentLocation("Cape Town,Western Cape");
        prefs.setLastLocationUrlResult0("South Africa");
        // This cached request uses other coordinates, so after "No" the forecast comes from the
        // cached URL and not from the Surat fix.
        prefs.setLastLocationUrlResult1(forecastUrl + "-33.92,18.42");
        prefs.setLastLocationUrlResult2("Cape Town,Western Cape");
        GetUserLocation activity = Host.start(GetUserLocation.class);
        assertNotNull(Host.dialogWith("Do You Wish to Update Your Location?"));
        Host.tap("No");
        assertTrue(Host.waitFor(() -> "-11.".equals(text(activity, R.id.txtTemperature))));
        // The label comes from the cached place, not from the geocoder's Surat.
        assertEquals("Cape Town,Western Cape", text(activity, R.id.lblLocation));
        assertEquals("-11.", prefs.getCityTempature());
    }

    // No location permission: the "GPS Required" dialog, at once when updates are asked for, else
    // after the lookup; its "Settings" opens the location settings.
    @Test
    public void noLocationAsksToTurnOnGps() {
        // Host.location is not called, so no location permission is granted in this test.
        Host.network(true);
        for (Class<? extends Activity> screen : screens) {
            Host.start(screen).findViewById(R.id.btnLocationUpdates).performClick();
            Dialog gps = Host.dialogWith("GPS Required");
            assertNotNull(gps);
            // Dismissed so that the dialogWith call below, which only looks at showing dialogs,
            // finds the second screen's dialog.
            gps.dismiss();
            Activity activity = Host.start(screen);
            // Without the button press the dialog only appears after the lookup is attempted, so
            // the clock has to run first.
            Host.run(3000);
            assertTrue(Host.waitFor(() -> Host.dialogWith("GPS Required") != null));
            Host.tap("Settings");
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Host.next(activity).getAction());
        }
    }

    // The updates button keeps following the device: a new fix is looked up again.
    @Test
    public void updatesButtonFollowsTheLocation() {
        atSurat();
        for (Class<? extends Activity> screen : screens) {
            // The controller is kept so that each screen is paused and stopped before the next one
            // starts.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            awaitTemperature(activity, "25.0");
            activity.findViewById(R.id.btnLocationUpdates).performClick();
            // Clears earlier toasts so that the assert sees only the one caused by the new fix.
            ShadowToast.reset();
            Location moved = new Location(LocationManager.GPS_PROVIDER);
            moved.setLatitude(21.2);
            moved.setLongitude(72.9);
            // Delivers the moved fix to the listeners that the button registered.
            shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
            Host.run(100);
            assertEquals("Location updated!", ShadowToast.getTextOfLatestToast());
            controller.pause().stop();
        }
    }

    // A lookup that finds no address is tried again 3 s later, not at once.
    @Test
    public void failedLookupIsRetriedAfterThreeSeconds() {
        atSurat();
        // Every lookup now finds nothing, so each one fails.
        GeocoderShadow.addresses = Collections.emptyList();
        for (Class<? extends Activity> screen : screens) {
            GeocoderShadow.lookups = 0;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Host.run(5000);
            // After 5 s of looper time exactly one lookup has run, so the failure did not trigger
            // an immediate retry.
            assertEquals(1, GeocoderShadow.lookups);
            Host.run(1500);
            // Another 1.5 s, plus waitFor's idling, brings the second lookup.
            assertTrue(Host.waitFor(() -> GeocoderShadow.lookups == 2));
            controller.pause().stop();
        }
    }

    // Pausing before the client connects, or leaving before the lookup, runs no lookup.
    @Test
    public void leavingEarlyRunsNoLookup() {
        atSurat();
        // AsyncTask work now runs at once on the calling thread, so a lookup that was started
        // would be counted right away instead of racing the assert.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Class<? extends Activity> screen : screens) {
            // Uses create, start and resume instead of setup, so the pause below comes before the
            // client has connected.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create().start().resume();
            controller.pause().resume();
            Host.run(100);
            controller.pause().stop();
            // Set to zero after leaving, so the count only covers lookups that run once the screen
            // has gone.
            GeocoderShadow.lookups = 0;
            Host.run(3000);
            assertEquals(0, GeocoderShadow.lookups);
        }
    }

    // Offline: the "No Internet Connection" dialog and no lookup.
    @Test
    public void offlineSaysThereIsNoInternet() {
        // Clears the active network, so the screen sees no connection.
        Host.network(false);
        GetUserLocation activity = Host.start(GetUserLocation.class);
        assertNotNull(Host.dialogWith("No Internet Connection,Please Connect to Internet"));
        assertEquals("No Internet Connection", text(activity, R.id.txtTemperature));
    }

    // The tab shows the place label and temperature, saves it and leads back home; an
    // address without a third line, or with no space in it, is labelled by its first or second line.
    @Test
    public void tabShowsThePlaceAndTemperatureAndGoesBackHome() {
        atSurat();
        prefs.setUserName("sam");
        GetUserLocationTab activity = Host.start(GetUserLocationTab.class);
        awaitTemperature(activity, "25.0");
        // The tab labels the place with the third address line cut at its space, "India 395003"
        // giving "India".
        assertEquals("India", text(activity, R.id.lblLocation));
        assertEquals("25.0", prefs.getCityTempature());
        TextView home = activity.findViewById(R.id.btn_getMyLocation);
        assertEquals("Go Back To Home", home.getText().toString());
        assertEquals(View.VISIBLE, home.getVisibility());
        home.performClick();
        assertEquals(MainActivityThemeTwo.class.getName(), Host.next(activity).getComponent().getClassName());
        // With a single address line, the label falls back to that first line.
        Host.location(21.1702, 72.8311, "Surat", "Gujarat", "Ring Road");
        awaitTemperature(activity = Host.start(GetUserLocationTab.class), "25.0");
        assertEquals("Ring Road", text(activity, R.id.lblLocation));
        // A third line without a space makes the label fall back to the second line.
        Host.location(21.1702, 72.8311, "Surat", "Gujarat", "Ring Road", "Surat, Gujarat", "India");
        awaitTemperature(activity = Host.start(GetUserLocationTab.class), "25.0");
        assertEquals("Surat, Gujarat", text(activity, R.id.lblLocation));
    }

    // A bad or empty forecast answer leaves the last parsed value in place.
    @Test
    public void parseJsonKeepsTheLastValueOnABadAnswer() {
        new ParseJSON("{\"daily\":{\"data\":[{\"apparentTemperatureHigh\":50}]}}").parseJSON();
        // The static max holds the apparentTemperatureHigh of the first daily entry, here "50".
        assertEquals("50", ParseJSON.max);
        // Neither a non-JSON answer nor an empty data array throws out of parseJSON or changes
        // max.
        new ParseJSON("<html>not found</html>").parseJSON();
        new ParseJSON("{\"daily\":{\"data\":[]}}").parseJSON();
        assertEquals("50", ParseJSON.max);
    }
}
