/*
 * Tracks daily water intake in millilitres. When no remaining amount is stored, it works out a
 * target from the stored body weight, city temperature and workout schedule; otherwise it restores
 * the remaining amount, target and percentage from SharedPreferenceManager. Three expandable-menu
 * buttons subtract 500, 250 or 750 mL from the remaining amount, recompute the percentage against
 * the target, update the WaveLoadingView and write both values back to preferences, so the next
 * onCreate resumes from them. The drawer and options menu open other screens, switch to another
 * theme activity or share a text, and back must be pressed twice within two seconds to leave.
 */
package com.sylavex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdsmdg.tastytoast.TastyToast;
import com.sylavex.Bussiness.GetUserLocationTab;
import com.sylavex.Bussiness.SetAlarmNotification;
import com.sylavex.Bussiness.SharedPreferenceManager;

import java.math.BigDecimal;
import java.util.Calendar;

import lt.lemonlabs.android.expandablebuttonmenu.ExpandableButtonMenu;
import lt.lemonlabs.android.expandablebuttonmenu.ExpandableMenuOverlay;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Registers itself as the NavigationView listener in onCreate, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class MainActivityDrawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    ExpandableMenuOverlay menuOverlay;
    SharedPreferenceManager sharedPreferenceManager;
    WaveLoadingView mWaveLoadingView;
    /**
     * Despite the 5000 default, this is the amount still to drink. It is replaced in onCreate by
     * either the restored value or the newly computed target, and every button press lowers it.
     */
    float intTotalWater = 5000;
    /**
     * Scratch value holding the remaining amount just after a button press, before it is rounded
     * into intTotalWater.
     */
    float intLeftWater;
    /**
     * Whole-number share (0 to 100 in normal use) of intGoalWater that is still left. It drives
     * the wave height and is saved so a restart can redraw the same level.
     */
    int intPercentageWater;
    /**
     * The day's full target and the divisor for every percentage. It stays fixed while buttons are
     * pressed, so percentages fall from 100 toward 0.
     */
    float intGoalWater = 5000;
    Float intCelsius;
    RelativeLayout parentHomeLayout;
    TextView txtAppName1, txtAppName2;
    NavigationView navigationViewDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_drawer);
        // The toolbar is passed to ActionBarDrawerToggle further down, so it must be set as the
        // support action bar first.
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        //Improve The My Text Font For App Name
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");
        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);

        // onCreateOptionsMenu also uses this manager, and it runs after onCreate, so it must be
        // created here.
        sharedPreferenceManager = new SharedPreferenceManager(MainActivityDrawer.this);
        System.out.println("tester the per water shared is  " + sharedPreferenceManager.getCurrentWaterPercentage());
        //assign the water loading wave
        mWaveLoadingView = findViewById(R.id.waveLoadingView);
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveLoadingView.setTopTitle("");
        mWaveLoadingView.setCenterTitleColor(Color.GRAY);
        mWaveLoadingView.setBottomTitleSize(18);
        mWaveLoadingView.setCenterTitleColor(Color.parseColor("#ff4c4c"));
        mWaveLoadingView.setCenterTitle("Still You Have To Drink");
        mWaveLoadingView.setBottomTitleColor(Color.parseColor("#ff4c4c"));
        mWaveLoadingView.setBorderWidth(20);
        mWaveLoadingView.setBottomTitleSize(30);
        mWaveLoadingView.setAmplitudeRatio(60);
        mWaveLoadingView.setWaveColor(Color.parseColor("#183a47"));
        mWaveLoadingView.setBorderColor(Color.parseColor("#ff4c4c"));
        // Starts the wave full. The branches below overwrite this with the restored percentage or
        // keep 100 for a freshly computed target.
        mWaveLoadingView.setProgressValue(100);
        //check at login time if user has more water value to drink else come from the calculate water

        if (sharedPreferenceManager.getCurrentWaterStatus() != null) {
            System.out.println("tester the percetage is " + sharedPreferenceManager.getCurrentWaterPercentage());
            // A stored remaining amount means a target was already computed earlier, so both the
            // remaining amount and the target are parsed back from their saved strings.
            intTotalWater = Float.parseFloat(sharedPreferenceManager.getCurrentWaterStatus());
            intGoalWater = Float.parseFloat(sharedPreferenceManager.getTotalWaterStatus());
            // A negative saved percentage is written when more than the target was logged. In that
            // case the else branch below shows an empty wave.
            if (sharedPreferenceManager.getCurrentWaterPercentage() >= 0) {
                intPercentageWater = sharedPreferenceManager.getCurrentWaterPercentage();
                if (intPercentageWater > 0) {
                    mWaveLoadingView.setProgressValue(intPercentageWater);
                } else {
                    // 0 is either no drink saved yet (the whole target left) or under 1% left.
                    mWaveLoadingView.setProgressValue(intTotalWater < intGoalWater ? 0 : 100);
                }
                // Runs after the percentage branch, so a remaining amount under 1 mL forces the
                // wave to 0 and the title to 0.00 whatever percentage was saved.
                if (Float.parseFloat(sharedPreferenceManager.getCurrentWaterStatus()) < 1) {
                    mWaveLoadingView.setBottomTitle("0.00" + " M.L");
                    mWaveLoadingView.setProgressValue(0);
                } else {
                    mWaveLoadingView.setBottomTitle(intTotalWater + " M.L");
                }


            } else {
                mWaveLoadingView.setBottomTitle("0.00" + " M.L");
                mWaveLoadingView.setProgressValue(0);
            }
        } else {
            System.out.println("tester the celcius of " + sharedPreferenceManager.getCityTempature());
            // If none of the temperature bands below matches, the target stays 0.
            float intFinalWater = 0;
            int intML = 30;
            //userWeight of user
            float intWeight = Float.parseFloat(sharedPreferenceManager.getUserWeight());
            //total water calculation at woke up time
            float intSemiTotalWater = intWeight * intML;
            //get the cityTemp
            intCelsius = Float.parseFloat(sharedPreferenceManager.getCityTempature()) + 1;
            // The four bands are contiguous, so exactly one factor applies to any number. Example:
            // weight 70 gives 70*30 = 2100, and a stored 24 becomes 25, which falls in the 20–30
            // band and gives 2100*1.5 = 3150 mL.
            if (intCelsius < 20) {
                intFinalWater = intSemiTotalWater;
            }

            if (intCelsius >= 20 && intCelsius < 30) {
                intFinalWater = (float) (intSemiTotalWater * 1.5);
            }

            if (intCelsius >= 30 && intCelsius < 40) {
                intFinalWater = (intSemiTotalWater * 2);
            }

            if (intCelsius >= 40) {
                intFinalWater = (float) (intSemiTotalWater * 2.5);
            }

            //here will be the check user workout or not condition
            if (sharedPreferenceManager.getIsUserWorkout()) {
                if (sharedPreferenceManager.getUserWorkoutDays() != null) {
                    System.out.println("tester the workout days are " + sharedPreferenceManager.getUserWorkoutDays());
                    // Calendar numbers days from 1 for Sunday to 7 for Saturday. The stored
                    // workout days are checked for today's number as text.
                    int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    System.out.println("tester today is " + dayOfWeek);
                    if (sharedPreferenceManager.getUserWorkoutDays().contains(String.valueOf(dayOfWeek))) {
                        System.out.println("tester today is present" + sharedPreferenceManager.getUserWorkoutHours());
                        // Each hour label adds a fixed extra amount. With the 3150 example and
                        // "two" on a listed day, the target becomes 5150 mL. A label that matches
                        // none of the four adds nothing.
                        if (sharedPreferenceManager.getUserWorkoutHours().equals("one")) {
                            intFinalWater = intFinalWater + 1000;
                        }
                        if (sharedPreferenceManager.getUserWorkoutHours().equals("two")) {
                            intFinalWater = intFinalWater + 2000;
                        }
                        if (sharedPreferenceManager.getUserWorkoutHours().equals("three")) {
                            intFinalWater = intFinalWater + 2300;
                        }
                        if (sharedPreferenceManager.getUserWorkoutHours().equals("four")) {
                            intFinalWater = intFinalWater + 3000;
                        }
                    }
                }
            }
            // Both the remaining amount and the target start equal, so the wave starts full. Both
            // are saved so the next launch takes the restore branch instead of recomputing.
            intTotalWater = round(intFinalWater, 2);
            intGoalWater = intTotalWater;
            mWaveLoadingView.setBottomTitle(intTotalWater + " M.L");
            mWaveLoadingView.setProgressValue(100);

            //Setting present Water Status
            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
            sharedPreferenceManager.setTotalWaterStatus(String.valueOf(intTotalWater));
        }



        //Change Alpha Of Layout
        parentHomeLayout = findViewById(R.id.parentHome);
        // Drawable alpha runs from 0 to 255, so 195 leaves the background about 76% opaque.
        parentHomeLayout.getBackground().setAlpha(195);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        menuOverlay = findViewById(R.id.button_menu);
        menuOverlay.setOnMenuButtonClickListener(new ExpandableButtonMenu.OnMenuButtonClick() {
            @Override
            public void onClick(ExpandableButtonMenu.MenuButton action) {
                switch (action) {

                    case LEFT:
                        // Once under 1 mL remains, a press only shows the finished message and
                        // collapses the menu, leaving the totals untouched.
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();
                            intLeftWater = intTotalWater - 500;
                            mWaveLoadingView.setBottomTitle(intLeftWater + " M.L");
                            // Share of today's target still left, truncated to an int, e.g. 2650
                            // left of 3150 gives 2650*100/3150 = 84.1, so 84. The divisor is the
                            // target worked out in this run, or the saved target when the
                            // remaining amount was restored from preferences.
                            intPercentageWater = (int) (intLeftWater * 100 / intGoalWater);
                            // Rounding to two decimals keeps float noise out of the title and out
                            // of the saved string.
                            intTotalWater = round(intLeftWater, 2);
                            // This branch is taken once more than the full target has been logged
                            // (percentage below 0). The wave and title are then pinned to 0.
                            if (intPercentageWater < 0) {
                                mWaveLoadingView.setProgressValue(0);
                                mWaveLoadingView.setBottomTitle(0 + " M.L");
                            } else {
                                mWaveLoadingView.setProgressValue(intPercentageWater);
                                mWaveLoadingView.setBottomTitle(intTotalWater + " M.L");
                            }
                            // Saving both values after each press lets onCreate restore this exact
                            // state. The saved target itself is not changed here.
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            System.out.println("tester the total water is " + intTotalWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                // Disables the button menu once the remaining amount drops below 1
                                // mL.
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }
                        break;

                    case MID:
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();
                            // Same flow as the 500 mL button but subtracting 250. Example: 200 mL
                            // left against a 3150 target gives -50, and -50*100/3150 = -1.58
                            // truncates to -1, so the wave and title are pinned to 0.
                            intLeftWater = intTotalWater - 250;
                            intPercentageWater = (int) (intLeftWater * 100 / intGoalWater);

                            intTotalWater = round(intLeftWater, 2);
                            if (intPercentageWater < 0) {
                                mWaveLoadingView.setProgressValue(0);
                                mWaveLoadingView.setBottomTitle(0 + " M.L");
                            } else {
                                mWaveLoadingView.setProgressValue(intPercentageWater);
                                mWaveLoadingView.setBottomTitle(intTotalWater + " M.L");
                            }
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            System.out.println("tester the total water is " + intTotalWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }
                        break;

                    case RIGHT:
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();
                            // Same flow as the other buttons but subtracting 750 mL.
                            intLeftWater = intTotalWater - 750;
                            mWaveLoadingView.setBottomTitle(intLeftWater + " M.L");

                            intPercentageWater = (int) (intLeftWater * 100 / intGoalWater);

                            intTotalWater = round(intLeftWater, 2);
                            if (intPercentageWater < 0) {
                                mWaveLoadingView.setProgressValue(0);
                                mWaveLoadingView.setBottomTitle(0 + " M.L");
                            } else {
                                mWaveLoadingView.setProgressValue(intPercentageWater);
                                mWaveLoadingView.setBottomTitle(intTotalWater + " M.L");
                            }
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                            System.out.println("tester the total water is " + intTotalWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", Toast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the first back press, and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            // The first press only arms the flag. A second press before the posted reset runs
            // falls through to the default back handling and leaves the activity.
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler posts to the thread that called onBackPressed, so the flag is cleared on
            // that same thread 2000 ms later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    /**
     * Shared between onBackPressed and its delayed reset. It starts false, so the first back press
     * never exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_drawer, menu);
        // The drawer header's user-name view is filled here, when the options menu is created,
        // rather than in onCreate.
        navigationViewDrawer = findViewById(R.id.nav_view);
        TextView textViewUserName = navigationViewDrawer.findViewById(R.id.textViewUserName);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jumping_running.ttf");
        textViewUserName.setTypeface(face);
        // A missing stored name falls back to "USER". Either way the text is upper-cased.
        if (sharedPreferenceManager.getUserName() != null) {
            textViewUserName.setText(sharedPreferenceManager.getUserName().toUpperCase());

        } else {
            textViewUserName.setText("User".toUpperCase());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Theme one is this activity, so choosing it consumes the click and does nothing else.
        if (id == R.id.settingTheme1) {
            return true;
        } else if (id == R.id.settingTheme2) {
            // The chosen theme is saved before switching so the choice persists. Calling finish()
            // removes this screen, so back does not return to the old theme.
            sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_TWO);
            Intent intent = new Intent(this, MainActivityThemeTwo.class);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.settingTheme3) {
            sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_THREE);
            Intent intent = new Intent(this, MainActivityThird.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer entry starts another screen on top of this one. This activity stays open, so
        // returning shows the same water state.
        if (id == R.id.nav_weight) {
            Intent navigationAppointment = new Intent(MainActivityDrawer.this, GetWeightActivity.class);
            startActivity(navigationAppointment);
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(MainActivityDrawer.this, GetUserLocationTab.class);
            startActivity(intent);
        } else if (id == R.id.nav_setNotification) {
            Intent intent = new Intent(MainActivityDrawer.this, SetAlarmNotification.class);
            startActivity(intent);


        } else if (id == R.id.nav_share) {
            // Shares a fixed text through the system chooser, so the user picks the receiving app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "The World 1st* App With Weather Concept, Download Water Reminder From Play Store,It Will Help You to Reduce Weight, Keeps You Healthy ,Take Care Of Your Workout Session Click On https://play.google.com/store/apps/details?id=com.sylavex&hl=en";
            String shareSub = "Water Reminder";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }

        // The drawer is closed for every item, including ones that match no branch. Returning true
        // marks the tapped item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Rounds half up to the given number of decimal places. Example: 1234.567 gives 1234.57.
     */
    public static float round(float d, int decimalPlace) {
        // Building the BigDecimal from Float.toString uses the float's short decimal text rather
        // than its exact binary value, so halves round as they appear. The result is turned back
        // into a float.
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
