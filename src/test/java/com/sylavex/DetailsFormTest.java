/*
 * Drives the details form under Robolectric and checks what it saves and where it leads. Each test
 * starts a fresh MainActivityEnterDetails through Host and works its views by id. It then checks
 * the latest toast, the values SharedPreferenceManager reads back, and the activity the form asked
 * to start. fill puts a complete answer into the name field, both spinners and both seek bars, so
 * any test that expects a save calls it before tapping Submit.
 */
package com.sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.hanks.library.AnimateCheckBox;
import com.sylavex.Bussiness.MainActivityEnterDetails;
import com.sylavex.Bussiness.SharedPreferenceManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DetailsFormTest {
    private MainActivityEnterDetails form;
    private SharedPreferenceManager prefs;

    @Before
    public void setUp() {
        // Host.start runs the full create, start, resume setup, so every view exists and can be
        // clicked before the test touches it.
        form = Host.start(MainActivityEnterDetails.class);
        // Reads the same application's shared preferences that the form writes, so a save is seen
        // without restarting anything.
        prefs = new SharedPreferenceManager(Host.app());
    }

    /**
     * The generic return lets callers assign straight to EditText or Spinner; the cast is
     * unchecked, so a wrong view type fails only at that assignment.
     */
    private <T extends View> T view(int id) {
        return form.findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
    }

    private String text(int id) {
        return ((EditText) view(id)).getText().toString();
    }

    /**
     * The first test shows how these choices are saved: spinner indexes 5 and 1 become the height
     * " 5. 0", and seek bar values 70 and 500 become the weight "70.500".
     */
    private void fill() {
        ((EditText) view(R.id.editTextUserName)).setText("Sam");
        ((Spinner) view(R.id.spinner1)).setSelection(5);
        ((Spinner) view(R.id.spinner2)).setSelection(1);
        ((DiscreteSeekBar) view(R.id.descrete1)).setProgress(70);
        ((DiscreteSeekBar) view(R.id.descrete2)).setProgress(500);
    }

    private String next() {
        // Calls getComponent on the intent, so it throws when nothing was started; the test that
        // expects no start calls Host.next itself and checks for null.
        return Host.next(form).getComponent().getClassName();
    }

    // A filled form saves name, height "feet.inches" (0 inches too), weight "kilo.gram" and opens theme two.
    @Test
    public void submitSavesDetailsAndOpensThemeTwo() {
        fill();
        tap(R.id.btnSubmit);
        assertEquals("Sam", prefs.getUserName());
        // Feet and inches are joined by a dot, each keeping its leading space, and zero inches is
        // still written.
        assertEquals(" 5. 0", prefs.getUserHeight());
        assertEquals("70.500", prefs.getUserWeight());
        assertEquals(MainActivityThemeTwo.class.getName(), next());
    }

    // Submit checks name, feet, inches, kilograms, grams in order; a miss saves nothing.
    @Test
    public void submitChecksFieldsInOrder() {
        // With every field empty, the first check (the name) is the one that fails.
        tap(R.id.btnSubmit);
        assertEquals("Ohh You Missed Username,Please Enter", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.editTextUserName)).setText("Sam");
        tap(R.id.btnSubmit);
        assertEquals("Ohh What About How Long Your Are in Feet,Please Enter", ShadowToast.getTextOfLatestToast());
        ((Spinner) view(R.id.spinner1)).setSelection(5);
        tap(R.id.btnSubmit);
        assertEquals("And The Inches ? Please Enter", ShadowToast.getTextOfLatestToast());
        ((Spinner) view(R.id.spinner2)).setSelection(11);
        tap(R.id.btnSubmit);
        assertEquals("Weight Is Most Important.Please Enter", ShadowToast.getTextOfLatestToast());
        ((DiscreteSeekBar) view(R.id.descrete1)).setProgress(70);
        tap(R.id.btnSubmit);
        // The kilogram bar is now at 70 but the gram bar is still 0, which counts as missing.
        assertEquals("Weight Is Most Important.Please Enter Grams Too", ShadowToast.getTextOfLatestToast());
        // Each failed Submit returned before writing, so no field was saved part-way.
        assertNull(prefs.getUserName());
        assertNull(prefs.getUserHeight());
        assertNull(prefs.getUserWeight());
        assertNull(Host.next(form));
    }

    // With the workout on, Submit needs a day, then one hour (single choice), and saves both.
    @Test
    public void workoutNeedsDayAndSingleHour() {
        tap(R.id.btnWorkout);
        assertEquals(View.VISIBLE, view(R.id.linearLayoutDays).getVisibility());
        // The workout flag is saved when the button is tapped, before any Submit.
        assertTrue(prefs.getIsUserWorkout());
        fill();
        tap(R.id.btnSubmit);
        assertEquals("Hey , You Just Agreed You Do Workout ? Please Select On Which Day's",
                ShadowToast.getTextOfLatestToast());
        tap(R.id.chkmonday);
        tap(R.id.btnSubmit);
        assertEquals("Hey , How Many Hours ? Please Select", ShadowToast.getTextOfLatestToast());
        // The missing hours check stopped Submit before the name was saved.
        assertNull(prefs.getUserName());
        tap(R.id.chkOneHour);
        tap(R.id.chkTwoHour);
        // Checking the two-hour box unchecked the one-hour box, so only one hour choice can stay
        // checked.
        assertFalse(((AnimateCheckBox) view(R.id.chkOneHour)).isChecked());
        tap(R.id.btnSubmit);
        // The single Monday choice is saved as the list ["2"].
        assertEquals(Collections.singletonList("2"), prefs.getUserWorkoutDays());
        assertEquals("two", prefs.getUserWorkoutHours());
        assertEquals(MainActivityThemeTwo.class.getName(), next());
    }

    // Cancel clears the name, the weights and the seek bars.
    @Test
    public void cancelClearsNameWeightsAndSeekBars() {
        fill();
        tap(R.id.btnCancelDetails);
        assertEquals("", text(R.id.editTextUserName));
        // The weight text fields are cleared even though fill only set the seek bars.
        assertEquals("", text(R.id.editTextKilogram));
        assertEquals("", text(R.id.editTextGram));
        assertEquals(0, ((DiscreteSeekBar) view(R.id.descrete1)).getProgress());
        assertEquals(0, ((DiscreteSeekBar) view(R.id.descrete2)).getProgress());
    }

    // The name field takes no text with a space in it.
    @Test
    public void nameDropsTextWithSpace() {
        EditText name = view(R.id.editTextUserName);
        name.setText("Sam");
        // The appended text holds a space, so it is refused entirely rather than only the space
        // being dropped, and "Sam" stays as it was.
        name.getText().append(" Lee");
        assertEquals("Sam", name.getText().toString());
    }
}
