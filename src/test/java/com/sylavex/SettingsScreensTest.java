/*
 * Checks two settings screens, GetWeightActivity and SetAlarmNotification, each started through
 * Host. Every test begins with a saved weight of "60", so each one can tell whether its screen
 * wrote the preference. The weight tests type into the field, press Submit or Cancel, and check
 * the toast, the saved weight, the confirmation dialog and whether the activity finishes. The time
 * tests open the sleep or wake dialog from its row, set its TimePicker, press Set or Cancel, and
 * read back the saved time and the row's label.
 */
package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylavex.Bussiness.SetAlarmNotification;
import com.sylavex.Bussiness.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private SharedPreferenceManager prefs;

    @Before
    public void setUp() {
        prefs = new SharedPreferenceManager(Host.app());
        // A known starting weight that the tests that must not save can compare against.
        prefs.setUserWeight("60");
    }

    private static String label(SetAlarmNotification screen, int id) {
        // The screen keeps each time in the view's content description rather than its text, so
        // the label is read from there.
        return screen.findViewById(id).getContentDescription().toString();
    }

    // A typed weight is saved, "Weight Updated" shows, and its OK closes the screen.
    @Test
    public void weightIsSavedAndOkCloses() {
        GetWeightActivity screen = Host.start(GetWeightActivity.class);
        ((EditText) screen.findViewById(R.id.editTextWeight)).setText("72");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("72", prefs.getUserWeight());
        Dialog dialog = Host.dialogWith("Weight Updated");
        assertNotNull(dialog);
        // Host.tap clicks the "OK" view inside the showing dialog that holds it, which is the
        // "Weight Updated" dialog.
        Host.tap("OK");
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    // An empty field warns and keeps the saved weight.
    @Test
    public void emptyWeightWarns() {
        GetWeightActivity screen = Host.start(GetWeightActivity.class);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Valid Weight", ShadowToast.getTextOfLatestToast());
        // The empty Submit left the starting weight untouched, and the screen stays open.
        assertEquals("60", prefs.getUserWeight());
        assertFalse(screen.isFinishing());
    }

    // Cancel clears the field and saves nothing.
    @Test
    public void cancelClearsWeight() {
        GetWeightActivity screen = Host.start(GetWeightActivity.class);
        EditText weight = screen.findViewById(R.id.editTextWeight);
        weight.setText("72");
        screen.findViewById(R.id.btnCancel).performClick();
        assertEquals("", weight.getText().toString());
        // Cancel only empties the field; the saved weight is still the starting value.
        assertEquals("60", prefs.getUserWeight());
    }

    // The background follows the saved theme.
    @Test
    public void backgroundFollowsTheme() {
        prefs.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_TWO);
        GetWeightActivity screen = Host.start(GetWeightActivity.class);
        // getCreatedFromResId tells which drawable resource the background was built from, so it
        // shows that theme two picked blurr_theme_two.
        assertEquals(R.drawable.blurr_theme_two,
                shadowOf(screen.findViewById(R.id.linearLayoutWeightMain).getBackground()).getCreatedFromResId());
    }

    // Each label shows the saved time or "Not Set"; Set saves "H:M", updates the label and toasts.
    @Test
    public void setSavesSleepTime() {
        prefs.setWakeTime("7:30");
        SetAlarmNotification screen = Host.start(SetAlarmNotification.class);
        assertEquals("Not Set", label(screen, R.id.txtBedTimeSlantedView));
        // Only the wake time was saved, so only its label shows a time.
        assertEquals("7:30", label(screen, R.id.txtWakeTimeSlantedView));
        screen.findViewById(R.id.linearLayoutBedTime).performClick();
        // The latest dialog is the one the row click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sleep Time", ((TextView) dialog.findViewById(R.id.txtAlarmHeader)).getText().toString());
        TimePicker picker = dialog.findViewById(R.id.timePicker1);
        picker.setHour(23);
        picker.setMinute(5);
        dialog.findViewById(R.id.btnSetTime).performClick();
        // Hour 23 and minute 5 are saved as "23:5", without padding the minute.
        assertEquals("23:5", prefs.getSleepTime());
        assertEquals("23:5", label(screen, R.id.txtBedTimeSlantedView));
        // The toast text starts with a space.
        assertEquals(" Bed Time is Set : 23:5", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    // Cancel in the dialog changes nothing.
    @Test
    public void cancelKeepsWakeTime() {
        SetAlarmNotification screen = Host.start(SetAlarmNotification.class);
        screen.findViewById(R.id.linearLayoutWakeTime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker1)).setHour(6);
        // The hour was changed in the picker, but Cancel drops it without saving.
        dialog.findViewById(R.id.btnCancelTime).performClick();
        assertNull(prefs.getWakeTime());
        assertEquals("Not Set", label(screen, R.id.txtWakeTimeSlantedView));
        assertFalse(dialog.isShowing());
    }
}
