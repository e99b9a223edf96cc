/*
 * Shows how much of the day's water goal is still to drink and lets the user log drinks of fixed
 * sizes. onCreate either restores the remaining amount, goal and saved percentage from
 * SharedPreferenceManager, or, when no remaining amount is saved, computes a goal from weight,
 * temperature and workout settings and saves it as both goal and remaining. Each drink button
 * subtracts its size from intTotalWater, works out the share left against intGoalWater, moves the
 * arc to the complement, refreshes the animated number through initData and saves the new
 * percentage and remaining amount. The options menu and the drawer open other screens or themes,
 * most of them finishing this activity.
 */
package com.sylavex;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hanks.htextview.HTextView;
import com.hanks.htextview.HTextViewType;
import com.sdsmdg.tastytoast.TastyToast;
import com.shinelw.library.ColorArcProgressBar;
import com.sylavex.Bussiness.GetUserLocationTab;
import com.sylavex.Bussiness.SetAlarmNotification;
import com.sylavex.Bussiness.SharedPreferenceManager;

import java.math.BigDecimal;
import java.util.Calendar;

import lt.lemonlabs.android.expandablebuttonmenu.ExpandableButtonMenu;
import lt.lemonlabs.android.expandablebuttonmenu.ExpandableMenuOverlay;

public class MainActivityThird extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Millilitres still to drink today; 5000 is only held until onCreate replaces it with the
     * saved or calculated amount. Each drink lowers it and it can go below zero, and every "done"
     * test checks for a value under 1.
     */
    float intTotalWater=5000;
    TextView txtAppName1;
    TextView txtAppName2;
    /**
     * Remaining amount right after a drink, before it is rounded back into intTotalWater.
     */
    float intLeftWater;
    /**
     * Share of intGoalWater still left, cut to a whole number; the arc shows 100 minus this value.
     */
    int intPercentageWater; // for arc Progress
    /**
     * Saved city temperature plus one, set only when a new goal is calculated.
     */
    Float intCelsius;
    LinearLayout linearLayoutMainThird;
    NavigationView navigationViewDrawer;
    /**
     * Goal that percentages are measured against: computed and saved by the calculation branch in
     * onCreate, and read back from the saved goal on a restored day.
     */
    float intGoalWater=5000;
    SharedPreferenceManager sharedPreferenceManager;
    ColorArcProgressBar colorArcProgressBar;
    HTextView hTextView;
    /**
     * Animated amount display; it is null until initView runs, so initData must not be called
     * before it.
     */
    AnimTextView mTvBig;
    ExpandableMenuOverlay menuOverlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_third);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // The same asset font is applied to both title views.
        Typeface font=Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/eutemia.ttf");
        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        // Opening this screen saves theme three as the chosen theme.
        sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_THREE);
        colorArcProgressBar = findViewById(R.id.bar1);
        // The arc shows the share already drunk, so it starts empty and is raised below if a saved
        // percentage exists.
        colorArcProgressBar.setCurrentValues(0);

        System.out.println("robin the per water shared is  "+sharedPreferenceManager.getCurrentWaterPercentage());
        linearLayoutMainThird = findViewById(R.id.content_main_activity_third);
        // Background drawable at alpha 140 of 255, a little over half opaque; it is applied only
        // after the branch below.
        Drawable d = getResources().getDrawable(R.drawable.theme_21);
        d.setAlpha(140);

        // restore the remaining water or calculate the daily water amount
        if (sharedPreferenceManager.getCurrentWaterStatus() != null) {
            System.out.println("robin the percetage is "+sharedPreferenceManager.getCurrentWaterPercentage());
            intTotalWater = Float.parseFloat(sharedPreferenceManager.getCurrentWaterStatus());
            intGoalWater = Float.parseFloat(sharedPreferenceManager.getTotalWaterStatus());
            // A negative saved percentage skips this block and leaves the arc at 0.
            if(sharedPreferenceManager.getCurrentWaterPercentage()>=0){
                intPercentageWater=sharedPreferenceManager.getCurrentWaterPercentage();
                // The saved value is the percentage still left and the arc gets its complement,
                // except 0, which is either no drink saved yet (arc 0) or under 1% left (arc 100).
                if(intPercentageWater>0){
                    colorArcProgressBar.setCurrentValues(100-intPercentageWater);
                }else {
                    colorArcProgressBar.setCurrentValues(intTotalWater < intGoalWater ? 100 : 0);
                }

            }
        } else {
            System.out.println("robin the celcius of " + sharedPreferenceManager.getCityTempature());
            int intML = 30; // water drinks for per kg of individual
            float intFinalWater = 0;
            // The saved weight string must parse as a number; for 70 kg the base is 70 * 30 = 2100
            // ml.
            float intWeight = Float.parseFloat(sharedPreferenceManager.getUserWeight());
            float intSemiTotalWater = intWeight * intML;
            // One degree is added before banding, so 19.5 °C counts as 20.5 and falls in the 1.5
            // band; from 39 °C on the 2.5 band applies.
            intCelsius = 1 + Float.parseFloat(sharedPreferenceManager.getCityTempature());
            // The four bands cover every value once. Example: a saved 25 °C becomes 26, so 2100 ml
            // becomes 2100 * 1.5 = 3150 ml.
            if (intCelsius < 20) {
                intFinalWater = intSemiTotalWater;
            }
            if (intCelsius >= 20 && intCelsius < 30) {
                intFinalWater = (float) (intSemiTotalWater * 1.5);
            }
            if (intCelsius >= 30 && intCelsius < 40) {
                intFinalWater = intSemiTotalWater * 2;
            }
            if (intCelsius >= 40) {
                intFinalWater = (float) (intSemiTotalWater * 2.5);
            }
            // Extra water is added only when workouts are enabled, workout days are saved, and
            // today's Calendar.DAY_OF_WEEK number (1 for Sunday to 7 for Saturday) occurs in the
            // saved days text.
            if(sharedPreferenceManager.getIsUserWorkout()){
                if(sharedPreferenceManager.getUserWorkoutDays()!=null){
                    System.out.println("robin the workout days are "+sharedPreferenceManager.getUserWorkoutDays());
                    int dayOfWeek=Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    System.out.println("robin today is "+dayOfWeek);
                    // String.contains matches the digit anywhere in the saved text, not as a
                    // separate list item.
                    if(sharedPreferenceManager.getUserWorkoutDays().contains(String.valueOf(dayOfWeek))){
                        System.out.println("robin today is present"+sharedPreferenceManager.getUserWorkoutHours());
                        // Hours "one" to "four" add 1000, 2000, 2300 or 3000 ml and any other text
                        // adds nothing; with "two", 3150 ml becomes 5150 ml.
                        if(sharedPreferenceManager.getUserWorkoutHours().equals("one")){
                            intFinalWater += 1000;
                        }
                        if(sharedPreferenceManager.getUserWorkoutHours().equals("two")){
                            intFinalWater += 2000;
                        }
                        if(sharedPreferenceManager.getUserWorkoutHours().equals("three")){
                            intFinalWater += 2300;
                        }
                        if(sharedPreferenceManager.getUserWorkoutHours().equals("four")){
                            intFinalWater += 3000;
                        }
                    }
                }
            }
            // Goal and remaining amount start equal and are both saved, so the next launch takes
            // the restore branch instead of calculating again.
            intTotalWater = round(intFinalWater,2);
            intGoalWater=intTotalWater;
            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
            sharedPreferenceManager.setTotalWaterStatus(String.valueOf(intTotalWater));

        }
        linearLayoutMainThird.setBackgroundDrawable(d);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState sets the toolbar toggle icon to match the drawer's current open or closed
        // state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jumping_running.ttf");
        hTextView = findViewById(R.id.text2);
        hTextView.setTypeface(face);
        hTextView.setAnimateType(HTextViewType.EVAPORATE);
        String strStillText = "Still you have to drink";
        hTextView.animateText(strStillText);
        // initView has to come first because initData writes to mTvBig.
        initView();
        initData();
        Handler handler = new Handler();
        // After 2000 ms the previous text of the display is cleared through clearLast and the
        // current amount is set again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnim();
                initData();
            }
        }, 2000);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        menuOverlay = findViewById(R.id.button_menu);

        // LEFT logs 500 ml, MID 250 ml and RIGHT 750 ml; all three follow the same steps and
        // differ only in amount and in how often the menu is toggled.
        menuOverlay.setOnMenuButtonClickListener(new ExpandableButtonMenu.OnMenuButtonClick() {
            @Override
            public void onClick(ExpandableButtonMenu.MenuButton menuButton) {

                switch (menuButton) {
                    case LEFT:
                        // A remaining amount under 1 means the goal is already met, so the tap
                        // only shows a notice and toggles the menu.
                        if(!(intTotalWater<1)){
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();
                            intLeftWater = intTotalWater - 500;
                            // Example: goal 3150 and remaining 3150, minus 500 gives 2650; 2650 *
                            // 100 / 3150 = 84.1, cut to 84, so the arc shows 16.
                            intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                            colorArcProgressBar.setCurrentValues(100 - intPercentageWater);
                            // Rounded to two decimals through round before it is shown and saved.
                            intTotalWater = round(intLeftWater, 2);
                            initData();
                            hTextView.setAnimateType(HTextViewType.EVAPORATE);
                            // Percentage and remaining amount are saved after every drink so the
                            // restore branch of onCreate can rebuild both the number and the arc.
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            // The last drink can overshoot, e.g. 300 - 500 = -200; any result
                            // under 1 shows the success toast and makes the button menu not
                            // clickable.
                            if(intTotalWater<1){
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                            System.out.println("robin the total water is " + intTotalWater);
                            if (intTotalWater<1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }else {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        }

                        break;
                    case MID:
                        if(!(intTotalWater<1)){
                            menuOverlay.getButtonMenu().toggle();
                                // Same steps as LEFT with 250 ml: from 3150 the result is 2900, 92
                                // percent left, arc 8.
                                intLeftWater = intTotalWater - 250;
                                intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                                colorArcProgressBar.setCurrentValues(100 - intPercentageWater);
                                intTotalWater = round(intLeftWater, 2);
                                initData();
                                hTextView.setAnimateType(HTextViewType.EVAPORATE);
                                sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                                sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                                System.out.println("robin the total water is " + intTotalWater);
                                if (intTotalWater<1) {
                                    TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                    menuOverlay.getButtonMenu().setClickable(false);
                                }
                        }else {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        }


                        break;
                    case RIGHT:
                        if(!(intTotalWater<1)){
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();
                            // Same steps as LEFT with 750 ml: from 3150 the result is 2400, 76
                            // percent left, arc 24.
                            intLeftWater = intTotalWater - 750;
                            intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                            colorArcProgressBar.setCurrentValues(100 - intPercentageWater);
                            intTotalWater = round(intLeftWater, 2);
                            initData();
                            hTextView.setAnimateType(HTextViewType.EVAPORATE);
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            if(intTotalWater<1){
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                            System.out.println("robin the total water is " + intTotalWater);
                            if (intTotalWater<1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }else {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        }

                        break;
                }
            }
        });




    }
    /**
     * Set by the first back press that finds the drawer closed, and cleared again 2000 ms later by
     * a posted Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; otherwise leaving takes two back presses within two
        // seconds, and only the second one reaches super.onBackPressed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_third, menu);
        // Besides inflating the menu, this fills the drawer header name in upper case, with "USER"
        // when no name is saved.
        navigationViewDrawer = findViewById(R.id.nav_view);
        TextView textViewUserName = navigationViewDrawer.findViewById(R.id.textViewUserName);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jumping_running.ttf");
        textViewUserName.setTypeface(face);
        if (sharedPreferenceManager.getUserName() != null) {
            textViewUserName.setText(sharedPreferenceManager.getUserName().toUpperCase());
        } else {
            textViewUserName.setText("User".toUpperCase());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        boolean result = true;

        // Either theme item saves its theme constant, starts the matching activity and finishes
        // this one; any other id is handled by super.
        if (id == R.id.settingTheme1) {
            sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_ONE);
            Intent intent = new Intent(this, MainActivityDrawer.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.settingTheme2) {
            sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_TWO);
            Intent intent = new Intent(this, MainActivityThemeTwo.class);
            startActivity(intent);
            finish();
        } else {

            result = super.onOptionsItemSelected(item);
        }


        return result;
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The weight, location and notification items each start their screen and finish this one;
        // share opens a text chooser and keeps this screen. For every item the drawer closes and
        // true is returned.
        if (id == R.id.nav_weight) {
            Intent intent = new Intent(this, GetWeightActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(this, GetUserLocationTab.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_setNotification) {
            Intent intent = new Intent(this, SetAlarmNotification.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "The World 1st* App With Weather Concept, Download Water Reminder From Play Store,It Will Help You to Reduce Weight, Keeps You Healthy ,Take Care Of Your Workout Session Click On https://play.google.com/store/apps/details?id=com.sylavex&hl=en";
            String shareSub = "Water Reminder";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }


    private void initView() {

        mTvBig = findViewById(R.id.mTvBig);
    }

    /**
     * When nothing is left, "0.0" is shown and the arc is filled; otherwise the display gets the
     * amount minus one and the amount, e.g. " 2649.0 M.L" and " 2650.0 M.L" for 2650.
     */
    private void initData() {

        if (intTotalWater <= 0) {

            mTvBig.setText(" ", " 0.0  M .L  ");
            colorArcProgressBar.setCurrentValues(100);
        } else {
            mTvBig.setText(" " + (intTotalWater - 1) + " M.L", " " + intTotalWater + " M.L");
        }

    }

    /**
     * Drops the display's previous text through clearLast; the delayed Runnable in onCreate calls
     * it just before initData.
     */
    public void clearAnim() {
        mTvBig.clearLast();
    }

    /**
     * Goes through Float.toString so the printed digits are rounded, half up: 12.345f becomes
     * "12.345" and then 12.35 before being turned back into a float.
     */
    public static float round(float d,int decimalPlace) {
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
