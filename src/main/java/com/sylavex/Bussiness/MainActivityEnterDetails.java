/*
 * Collects a user's name, height, weight and an optional workout schedule on one screen, checks
 * them in a fixed order when Submit is tapped, saves them through SharedPreferenceManager and then
 * opens MainActivityThemeTwo. All wiring happens in onCreate: views are looked up and their
 * backgrounds made see-through, then listeners are attached that share the activity's fields as
 * state. The workout button flips the parity of count. That parity shows or hides the day panel,
 * and on Submit it decides whether days and hours are required and saved. The day and hour check
 * boxes keep string lists and counters that Submit reads, the two seek bars write kilogram and
 * gram values into their text fields, and two spinners supply feet and inches behind a placeholder
 * first entry.
 */
package com.sylavex.Bussiness;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hanks.library.AnimateCheckBox;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.sdsmdg.tastytoast.TastyToast;
import com.sylavex.MainActivityThemeTwo;
import com.sylavex.R;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Every field, declared at the bottom of the class, is assigned in onCreate, and the listeners
 * created there read and write them for as long as the activity lives.
 */
public class MainActivityEnterDetails extends AppCompatActivity
{
    /**
     * Builds the whole screen and attaches every listener. Nothing about the user is saved here,
     * only later by the workout button and the Submit handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_enter_details);
        Toolbar tb=findViewById(R.id.my_toolbar);
        setSupportActionBar(tb);
        // One Typeface object is loaded from the app's assets and shared by both title views.
        Typeface font = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), "fonts/eutemia.ttf");

        txtAppName1=findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2=findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);
        // The activity itself is the context. The same manager instance is used by the workout
        // button and by both Submit paths.
        sharedPreferenceManager=new SharedPreferenceManager(this);
        calendar1 = Calendar.getInstance();

        editTextUserName=findViewById(R.id.editTextUserName);

        final CardView cardViewFeetInches=findViewById(R.id.card_view2);
        // Drawable alpha runs from 0 to 255, so 80 leaves the card background roughly 31 percent
        // opaque, and the 100 used below roughly 39 percent.
        cardViewFeetInches.getBackground().setAlpha(80);

        LinearLayout linearLayoutHeight=findViewById(R.id.linearLayoutHeight);
        linearLayoutHeight.getBackground().setAlpha(100);
        LinearLayout linearLayoutWeight=findViewById(R.id.linearLayoutWeight);
        linearLayoutWeight.getBackground().setAlpha(100);
        LinearLayout linearLayoutUsername=findViewById(R.id.linearLayoutUsername);
        linearLayoutUsername.getBackground().setAlpha(100);

        linearLayoutDays=findViewById(R.id.linearLayoutDays);
        linearLayoutDays.getBackground().setAlpha(70);
        // Hidden at start to match count's initial odd value (-1), which means workout off.
        linearLayoutDays.setVisibility(View.GONE);

        linearLayoutDoWorkout=findViewById(R.id.linearLayoutDoWorkout);
        linearLayoutDoWorkout.getBackground().setAlpha(80);


        // Raw lists of strings. The day list keeps entries in the order the boxes were checked,
        // not in weekday order, for example checking Friday then Monday gives ["6", "2"].
        arrayListDays=new ArrayList();
        arrayListHours=new ArrayList();
        // Sets a plain-text keyboard type without changing how the field displays its text.
        editTextUserName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Together with the next line, this makes the keyboard's action key a Done key, which the
        // editor listener below handles.
        editTextUserName.setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        editTextUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Rejects any typed or pasted text that contains whitespace
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {


                // Only the characters being inserted, from start to end of source, are scanned;
                // the text already in the field is not rechecked.
                for (int index = start; index < end; index++) {

                    if (Character.isWhitespace(source.charAt(index))) {

                        // Returning an empty string drops the whole insertion, so pasting "ab c"
                        // inserts nothing at all rather than "abc".
                        return "";
                    }
                }

                // Null tells the framework to keep the inserted text unchanged.
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so any filter set for this view
        // elsewhere, such as a length limit from the layout, no longer applies.
        editTextUserName.setFilters(new InputFilter[]{filter});
        editTextUserName.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A null event means the action came from the soft keyboard's action key rather
                // than from a hardware key.
                if (event == null)
                {
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        // Focus is cleared first and the keyboard is then hidden using this view's
                        // window token.
                        editTextUserName.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService
                                (Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    else if (actionId == EditorInfo.IME_ACTION_NEXT)
                    {

                    }
                    else if (actionId == EditorInfo.IME_ACTION_GO)
                    {

                    }
                    else
                    {
                        // Unhandled actions return false so the framework can apply its default
                        // behaviour.
                        return false;
                    }

                }
                else if (actionId == EditorInfo.IME_NULL)
                {
                    if (event.getAction() == KeyEvent.ACTION_DOWN)
                    {

                    }
                    else return true;

                }
                else {
                    // Any other action that arrives with a key event is left to the framework.
                    return false;
                }
                // Done, Next and Go from the soft keyboard all reach here and are reported as
                // handled, though only Done does anything.
                return true;

            }
        });
        shineButton=findViewById(R.id.btnWorkout);
        shineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parity of count is the workout state: even means on. Trace: -1 becomes 0 on the
                // first tap (panel shown), 1 on the second (hidden), 2 on the third (shown).
                count+=1;
                System.out.println("sam the button is "+count);
                if (count%2==0)
                {
                    linearLayoutDays.setVisibility(View.VISIBLE);
                    // Flips the day panel into view over 1700 ms.
                    YoYo.with(Techniques.FlipInX)
                            .duration(1700)
                            .playOn(linearLayoutDays);
                    // The workout flag is saved at once on each tap, independent of whether Submit
                    // is ever pressed.
                    sharedPreferenceManager.setIsUserWorkout(true);
                }
                else
                {
                    linearLayoutDays.setVisibility(View.GONE);
                    sharedPreferenceManager.setIsUserWorkout(false);
                }
            }
        });
        btnSubmit=findViewById(R.id.btnSubmit);
        btnCancelDetails=findViewById(R.id.btnCancelDetails);
        // One alpha of 50 out of 255, roughly 20 percent opaque, is shared by all day and hour
        // check box backgrounds.
        int IntDaysTickerTran=50;
        chkSunday=findViewById(R.id.chksunday);
        chkSunday.getBackground().setAlpha(IntDaysTickerTran);
        chkMonday=findViewById(R.id.chkmonday);
        chkMonday.getBackground().setAlpha(IntDaysTickerTran);
        chkTuesday=findViewById(R.id.chktuesday);
        chkTuesday.getBackground().setAlpha(IntDaysTickerTran);
        chkWednesday=findViewById(R.id.chkwednesday);
        chkWednesday.getBackground().setAlpha(IntDaysTickerTran);
        chkThursday=findViewById(R.id.chkthursday);
        chkThursday.getBackground().setAlpha(IntDaysTickerTran);
        chkFriday=findViewById(R.id.chkfriday);
        chkFriday.getBackground().setAlpha(IntDaysTickerTran);
        chkSaturday=findViewById(R.id.chksaturday);
        chkSaturday.getBackground().setAlpha(IntDaysTickerTran);

        chkOneHour=findViewById(R.id.chkOneHour);
        chkOneHour.getBackground().setAlpha(IntDaysTickerTran);
        chkTwoHour=findViewById(R.id.chkTwoHour);
        chkTwoHour.getBackground().setAlpha(IntDaysTickerTran);
        chkThreeHour=findViewById(R.id.chkThreeHour);
        chkThreeHour.getBackground().setAlpha(IntDaysTickerTran);
        chkFourHourMore=findViewById(R.id.chkFourHour);
        chkFourHourMore.getBackground().setAlpha(IntDaysTickerTran);

        chkFourHourMore.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {

                // The four hour boxes act as a single choice: checking one clears the other three.
                // countHours goes up on check and down on uncheck, and Submit treats 0 as "no hours
                // chosen".
                if (isChecked)
                {
                    // Hour choices are stored as the words "one" to "four"; Submit saves only the
                    // first entry of this list.
                    arrayListHours.add("four");
                    chkOneHour.setChecked(false);
                    chkTwoHour.setChecked(false);
                    chkThreeHour.setChecked(false);
                    countHours++;
                }
                else {
                    // Removes the word by value, so the list is unchanged if "four" is not in it.
                    arrayListHours.remove("four");
                    countHours--;
                }

            }
        });

        chkThreeHour.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Same pattern as the four-hour box: add the label, uncheck the other three,
                    // raise the counter.
                    arrayListHours.add("three");
                    chkOneHour.setChecked(false);
                    chkTwoHour.setChecked(false);
                    chkFourHourMore.setChecked(false);
                    countHours++;
                }
                else {
                    arrayListHours.remove("three");
                    countHours--;
                }

            }
        });

        chkTwoHour.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Same single-choice pattern, clearing the one, three and four hour boxes.
                    arrayListHours.add("two");
                    chkOneHour.setChecked(false);
                    chkThreeHour.setChecked(false);
                    chkFourHourMore.setChecked(false);
                    countHours++;
                }
                else {
                    arrayListHours.remove("two");
                    countHours--;
                }

            }
        });

        chkOneHour.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Same single-choice pattern, clearing the two, three and four hour boxes.
                    arrayListHours.add("one");
                    chkThreeHour.setChecked(false);
                    chkTwoHour.setChecked(false);
                    chkFourHourMore.setChecked(false);
                    countHours++;
                }
                else {
                    arrayListHours.remove("one");
                    countHours--;
                }

            }
        });
        chkSunday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Days are stored as "1" (Sunday) to "7" (Saturday), the same numbering as
                    // Calendar's DAY_OF_WEEK. countDays tracks how many boxes are checked, and
                    // Submit rejects the workout path while it is 0.
                    countDays+=1;
                    arrayListDays.add("1");
                }
                else
                {
                    // remove(Object) on a String, not remove(int). Unchecking an unchecked day
                    // would leave the list alone but still lower countDays.
                    arrayListDays.remove("1");

                    countDays-=1;
                }
            }
        });
        chkMonday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Monday is "2". The same add-and-count pattern follows for every weekday
                    // through Saturday ("7").
                    countDays+=1;
                    arrayListDays.add("2");
                }
                else
                {
                    arrayListDays.remove("2");

                    countDays-=1;
                }
            }

        });
        chkTuesday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    countDays+=1;

                    arrayListDays.add("3");
                }
                else
                {
                    arrayListDays.remove("3");

                    countDays-=1;
                }
            }


        });
        chkWednesday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    countDays+=1;
                    arrayListDays.add("4");
                }
                else
                {
                    // Here the counter is lowered before the removal; the order makes no
                    // difference to the result.
                    countDays-=1;
                    arrayListDays.remove("4");

                }
            }


        });

        chkThursday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    countDays+=1;

                    arrayListDays.add("5");
                }
                else
                {
                    countDays-=1;
                    arrayListDays.remove("5");

                }
            }

        });
        chkFriday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    countDays+=1;

                    arrayListDays.add("6");
                }
                else
                {
                    arrayListDays.remove("6");

                    countDays-=1;
                }
            }


        });
        chkSaturday.setOnCheckedChangeListener(new AnimateCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                if (isChecked)
                {
                    countDays+=1;

                    arrayListDays.add("7");
                }
                else
                {
                    countDays-=1;

                    arrayListDays.remove("7");

                }
            }
        });



        // Bar 1 drives the kilogram field and bar 2 the gram field. Their ranges come from the
        // layout.
        final DiscreteSeekBar discreteSeekBar1=findViewById(R.id.descrete1);
        final DiscreteSeekBar discreteSeekBar2=findViewById(R.id.descrete2);
        editTextKilo=findViewById(R.id.editTextKilogram);
        editTextGram=findViewById(R.id.editTextGram);
        discreteSeekBar1.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value)
            {
                // Identity transform, so the value shown on the bar's bubble is the raw progress
                // value.
                return value;
            }
        });

        discreteSeekBar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Whenever the listener fires, the kilogram field is overwritten with the bar's
                // value, so a typed value gives way to the bar. Typing in the field does not move
                // the bar.
                editTextKilo.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar)
            {

            }
        });

        discreteSeekBar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Same for grams: the bar's value replaces whatever is in the gram field.
                editTextGram.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar)
            {

            }
        });
        // Spinner Drop down elements
        final Spinner spinner = findViewById(R.id.spinner1);
        // The first entry "Feet" is a placeholder that Submit rejects by comparing the text
        // exactly. The real choices carry a leading space, which is saved as is.
        List<String> categories = new ArrayList<String>();
        categories.add("Feet");
        categories.add(" 1");
        categories.add(" 2");
        categories.add(" 3");
        categories.add(" 4");
        categories.add(" 5");
        categories.add(" 6");
        categories.add(" 7");
        categories.add(" 8");
        categories.add(" 9");
        categories.add(" 10");
        categories.add(" 11");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);


        // Spinner Drop down 2 elements
        final Spinner spinner2 = findViewById(R.id.spinner2);
        List<String> categories2 = new ArrayList<String>();
        // "Inches" is the placeholder here; " 0" is a valid choice, unlike the feet list, which
        // starts at " 1".
        categories2.add("Inches");
        categories2.add(" 0");
        categories2.add(" 1");
        categories2.add(" 2");
        categories2.add(" 3");
        categories2.add(" 4");
        categories2.add(" 5");
        categories2.add(" 6");
        categories2.add(" 7");
        categories2.add(" 8");
        categories2.add(" 9");
        categories2.add(" 10");
        categories2.add(" 11");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
                categories2);
        // Drop down layout style
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner2.setAdapter(dataAdapter2);

        btnCancelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clears only the name, weight fields and seek bars. Spinners, day and hour boxes,
                // and the workout toggle keep their state. The seek bars go first, as their
                // listeners write into the weight fields.
                discreteSeekBar1.setProgress(0);
                discreteSeekBar2.setProgress(0);
                editTextUserName.setText("");
                editTextKilo.setText("");
                editTextGram.setText("");
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            // These live on the listener object and are overwritten on every click, so they always
            // hold the values read by the latest tap.
            String strUserName,strUserKilo,strUserGram,strUserFeet,strUserInches;
            @Override
            public void onClick(View v)
            {
                strUserName=editTextUserName.getText().toString();
                strUserKilo=editTextKilo.getText().toString();
                strUserGram=editTextGram.getText().toString();
                // Focus is cleared from all three text fields before validation, so a failed check
                // below can move focus back to the field at fault.
                editTextUserName.clearFocus();
                editTextGram.clearFocus();
                editTextKilo.clearFocus();
                // Both spinner lists are non-empty, so a selected item exists and its text is
                // compared against the placeholder words below.
                strUserFeet=spinner.getSelectedItem().toString();
                strUserInches=spinner2.getSelectedItem().toString();
                // Checks run in a fixed order, name, feet, inches, kilograms and then grams. Only
                // the first failure shows a toast, and nothing is saved in that case.
                if (strUserName.equals(""))
                {
                    TastyToast.makeText(getApplicationContext(), "Ohh You Missed Username,Please Enter",
                            TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                    // requestFocus returns true only if the field took focus; only then is the
                    // soft keyboard forced to show.
                    if (editTextUserName.requestFocus()) {
                        getWindow().
                                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
                else if (strUserFeet.equals("Feet"))
                {
                    TastyToast.makeText(getApplicationContext(), "Ohh What About How Long Your Are in Feet,Please Enter",
                            TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                else if (strUserInches.equals("Inches"))
                {
                    TastyToast.makeText(getApplicationContext(), "And The Inches ? Please Enter",
                            TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                else if (strUserKilo.equals("")){
                    TastyToast.makeText(getApplicationContext(), "Weight Is Most Important.Please Enter",
                            TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                    if (editTextKilo.requestFocus())
                    {
                        getWindow().
                                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                }
                else if (strUserGram.equals("")){
                    TastyToast.makeText(getApplicationContext(), "Weight Is Most Important.Please Enter Grams Too",
                            TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                    if (editTextGram.requestFocus()) {
                        getWindow().
                                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
                else
                {
                    // Same parity test as the workout button: even means the user switched workout
                    // on, so days and hours are required too.
                    if (count%2==0)
                    {
                        System.out.println("sam the press "+countDays);
                        // countDays and countHours must both be non-zero before saving. This guards
                        // the arrayListHours.get(0) call below.
                        if (countDays==0)
                        {
                            TastyToast.makeText(getApplicationContext(), "Hey , You Just Agreed You Do Workout ? Please Select On Which Day's",
                                    TastyToast.LENGTH_LONG, TastyToast.CONFUSING).show();
                        }
                        else if (countHours==0)
                        {
                            TastyToast.makeText(getApplicationContext(), "Hey , How Many Hours ? Please Select",
                                    TastyToast.LENGTH_LONG, TastyToast.CONFUSING).show();
                        }
                        else if (strUserName.contains(" "))
                        {
                            TastyToast.makeText(getApplicationContext(), "Have You Ever Seen Username With Blank Space ? Please Remove Space",
                                    TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                            // requestFocus is called once here and again in the test on the next
                            // line; the keyboard is forced visible only if the second call returns
                            // true.
                            editTextUserName.requestFocus();
                            if (editTextUserName.requestFocus()) {
                                getWindow().
                                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            }
                        }
                        else
                            {
                            sharedPreferenceManager.setUserName(strUserName);
                            // Height is the two spinner texts joined with a dot, leading spaces
                            // kept, so " 5" and " 7" give " 5. 7".
                            sharedPreferenceManager.setUserHeight(strUserFeet+"."+strUserInches);
                            // Plain string joining, not arithmetic, with the grams padded to three
                            // digits. For example, "70" and "500" give "70.500", and "70" and "5"
                            // give "70.005".
                            sharedPreferenceManager.setUserWeight(strUserKilo+"."+("000"+strUserGram).substring(strUserGram.length()));
                            // The list object itself is handed over, holding the day numbers as
                            // strings in the order they were checked.
                            sharedPreferenceManager.setUserWorkoutDays(arrayListDays);
                            // Only the first hour label is saved. countHours being non-zero is
                            // what lets this line run.
                            sharedPreferenceManager.setUserWorkoutHours(arrayListHours.get(0).toString());
                            System.out.println("sam the data are Name : "+sharedPreferenceManager.getUserName()
                                    +" , weight is "+sharedPreferenceManager.getUserWeight()+" height is "
                                    +sharedPreferenceManager.getUserHeight()+"sam the days selected "
                                    +sharedPreferenceManager.getUserWorkoutDays().toString()
                            +"sam the days hours selected "+sharedPreferenceManager.getUserWorkoutHours());
                            Intent intent1 = new Intent(MainActivityEnterDetails.this,MainActivityThemeTwo.class);
                            // This path does not call finish, so this screen stays on the back
                            // stack under the next one.
                            startActivity(intent1);
                        }
                    }
                    else
                    {
                        // Workout is off here. Name, height and weight are saved the same way as
                        // above, while days and hours are not written at all.
                        System.out.println("sam the data are Name : "+strUserName+" , weight is "+strUserKilo+"."
                                +strUserGram+" height is "+strUserFeet+"."+strUserInches);
                        sharedPreferenceManager.setUserName(strUserName);
                        sharedPreferenceManager.setUserHeight(strUserFeet+"."+strUserInches);
                        // Same dot-joined weight format as the workout path, with grams padded to
                        // three digits.
                        sharedPreferenceManager.setUserWeight(strUserKilo+"."+("000"+strUserGram).substring(strUserGram.length()));
                        Intent intent1 = new Intent(MainActivityEnterDetails.this,MainActivityThemeTwo.class);
                        startActivity(intent1);
                        // finish removes this screen, so Back from the next screen does not return
                        // to the form.
                        finish();
                    }


                }
            }
        });

    }

    /**
     * Pressing this button toggles the workout choice; its click count, not its own checked state,
     * decides what happens.
     */
    ShineButton shineButton;
    /**
     * Seven day boxes and four hour boxes. Each has its own listener that updates the shared lists
     * and counters.
     */
    AnimateCheckBox chkSunday,chkMonday,chkTuesday,chkWednesday,chkThursday,chkFriday,chkSaturday,
    chkOneHour,chkTwoHour,chkThreeHour,chkFourHourMore;
    LinearLayout linearLayoutDays,linearLayoutDoWorkout;
    /**
     * count starts at -1 so that the first workout tap lands on an even value. countDays is the
     * number of checked days and countHours the number of checked hour boxes.
     */
    int count=-1,countDays=0,count3=0,count4=0,count5=0,count6=0,count7=0,countHours=0;
    /**
     * Set from Calendar.getInstance in onCreate.
     */
    Calendar calendar1;
    EditText editTextUserName,editTextKilo,editTextGram;
    /**
     * Built in onCreate; every saved value goes through this object.
     */
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Raw ArrayLists holding only Strings: day numbers "1" to "7" and hour words "one" to "four".
     */
    ArrayList arrayListDays,arrayListHours;
    /**
     * Cancel clears part of the form; Submit validates and saves it.
     */
    FButton btnSubmit,btnCancelDetails;
    TextView txtAppName1,txtAppName2;

}
