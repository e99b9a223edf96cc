/*
 * Runs the main water-tracking screen for theme two. It records theme two as the chosen theme and
 * schedules a daily 8:00 morning broadcast. It then either restores the saved remaining amount and
 * goal, or computes a new daily goal from the stored weight, temperature and workout settings.
 * Three menu buttons subtract fixed drink sizes from the remaining amount, redraw the progress
 * circle from that amount over intGoalWater, and save both through SharedPreferenceManager. An
 * interstitial is requested at start and shown as soon as it loads; a theme picked while it is
 * open decides which activity replaces this one when it closes.
 */
package com.sylavex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hanks.htextview.HTextView;
import com.hanks.htextview.HTextViewType;
import com.sdsmdg.tastytoast.TastyToast;
import com.sylavex.Bussiness.GetUserLocationTab;
import com.sylavex.Bussiness.SetAlarmNotification;
import com.sylavex.Bussiness.SharedPreferenceManager;

import java.math.BigDecimal;
import java.util.Calendar;

import lt.lemonlabs.android.expandablebuttonmenu.ExpandableButtonMenu;
import lt.lemonlabs.android.expandablebuttonmenu.ExpandableMenuOverlay;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Activity for theme two; it also receives the drawer's item clicks.
 */
public class MainActivityThemeTwo  extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    HTextView hTextView;
    TextView txtAppName1, txtAppName2;
    CircleProgressView circleProgressView;
    /**
     * Remaining water as a whole-number percentage of the goal, truncated by the int cast; the
     * circle is drawn at 100 minus this value.
     */
    int intPercentageWater;
    NavigationView navigationViewDrawer;
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Stored city temperature plus one, used only to pick the goal multiplier.
     */
    Float intCelsius;
    ExpandableMenuOverlay menuOverlay;
    AnimTextView mTvBig;
    /**
     * Millilitres still to drink today; onCreate replaces the 5000 with the saved or computed
     * amount, and each drink button lowers it.
     */
    float intTotalWater = 5000;
    /**
     * Remaining amount minus one drink, before it is rounded and stored back into intTotalWater.
     */
    float intLeftWater;
    /**
     * Divisor for the remaining share: the goal onCreate computes and saves, or the saved goal when
     * a stored status is reused.
     */
    float intGoalWater=5000;
    /**
     * Set by the first back press and cleared by a 2000 ms timer; a second press while it is set
     * leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    float width = 15;
    KonfettiView viewKonfetti;
    Calendar calendar9Am;
    InterstitialAd mInterstitialAd;
    /**
     * Theme picked while the interstitial is open: 1 or 3 makes onAdClosed open that theme's
     * activity, while the default 0 makes closing do nothing, as with the ad shown automatically
     * on load.
     */
    int intThemeNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_theme_two2);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        this.setSupportActionBar(toolbar);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest  adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        sharedPreferenceManager = new SharedPreferenceManager(MainActivityThemeTwo.this);
        // Saves theme two every time this screen is created, so the stored theme matches the
        // running activity.
        sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_TWO);
        circleProgressView = findViewById(R.id.circleView);
        // intPercentageWater is still 0 here, so the circle animates to 0 until the restore branch
        // below sets a real value.
        circleProgressView.setValueAnimated(intPercentageWater);
        circleProgressView.setSeekModeEnabled(false);
        System.out.println("mira the per water shared is  " + sharedPreferenceManager.getCurrentWaterPercentage());
        System.out.println("mira the weight is " + sharedPreferenceManager.getUserWeight());
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");
        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);

        //Alarm Manager For Morning Notification
        Intent myIntent = new Intent(MainActivityThemeTwo.this, Notification_reciever_morning.class);
        // Request code 101 with the same intent gives the same PendingIntent on each launch, so
        // AlarmManager replaces the earlier repeating alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivityThemeTwo.this, 101, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Set the alarm to start at 8:00 a.m.
        Calendar firingCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        // Only hour, minute and second are reset; the milliseconds keep their current value.
        firingCal.set(Calendar.HOUR_OF_DAY, 8); // At the hour you wanna fire
        firingCal.set(Calendar.MINUTE, 00); // Particular minute
        firingCal.set(Calendar.SECOND, 0); // particular second
        long intendedTime = firingCal.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();
        // A firing time equal to or later than now starts the repeat today; otherwise one day is
        // added so the first alarm is tomorrow at 8:00. Both paths repeat every INTERVAL_DAY.
        if (intendedTime >= currentTime) {
            // set from today
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            // set from next day
            firingCal.add(Calendar.DAY_OF_MONTH, 1); // It will add 1 day more for alarm
            intendedTime = firingCal.getTimeInMillis();
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        // A saved remaining amount means today's goal already exists. Both values are stored as
        // strings and must parse as floats, or Float.parseFloat throws.
        if (sharedPreferenceManager.getCurrentWaterStatus() != null) {

            System.out.println("mira the percetage is " + sharedPreferenceManager.getCurrentWaterPercentage());
            intTotalWater = Float.parseFloat(sharedPreferenceManager.getCurrentWaterStatus());
            intGoalWater = Float.parseFloat(sharedPreferenceManager.getTotalWaterStatus());
            // A negative saved percentage skips the circle update and leaves the 0 drawn above.
            if (sharedPreferenceManager.getCurrentWaterPercentage() >= 0) {
                intPercentageWater = sharedPreferenceManager.getCurrentWaterPercentage();
                // Example: goal 3150 and remaining 2600 were saved with percentage 82, so the
                // circle is drawn at 18.
                if (intPercentageWater > 0) {
                    circleProgressView.setValueAnimated(100 - intPercentageWater);
                } else {
                    // 0 is either no drink saved yet or under 1% left.
                    circleProgressView.setValueAnimated(intTotalWater < intGoalWater ? 100 : 0);
                }
            }
        } else {
            System.out.println("mira the celcius of " + sharedPreferenceManager.getCityTempature());
            // The base need is 30 mL per kg of stored weight.
            int intML = 30;
            float intFinalWater = 0;
            float intSemiTotalWater = 0;
            float intWeight = Float.parseFloat(sharedPreferenceManager.getUserWeight());
            intSemiTotalWater = intWeight * intML;
            intCelsius = Float.parseFloat(sharedPreferenceManager.getCityTempature());
            // The added degree shifts the band edges: a stored 19 becomes 20 and takes the 1.5
            // factor, and a stored 39 becomes 40 and takes 2.5.
            intCelsius = intCelsius + 1;
            // The four checks cover disjoint bands. Example: weight 70 gives 2100 mL; a stored 24
            // becomes 25, so 2100 × 1.5 = 3150 mL.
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
            // The workout bonus applies only when the workout flag is set, a days string is saved,
            // and today appears in it.
            if (sharedPreferenceManager.getIsUserWorkout()) {
                if (sharedPreferenceManager.getUserWorkoutDays() != null) {
                    System.out.println("mira the workout days are " + sharedPreferenceManager.getUserWorkoutDays());
                    Calendar calendar = Calendar.getInstance();
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    System.out.println("mira today is " + dayOfWeek);
                    // Calendar.DAY_OF_WEEK (1 for Sunday through 7 for Saturday) is looked for as
                    // a substring of the saved days string. Hours "one" to "four" then add 1000,
                    // 2000, 2300 or 3000 mL; any other value adds nothing. Example: 3150 with
                    // "two" becomes 5150.
                    if (sharedPreferenceManager.getUserWorkoutDays().contains(String.valueOf(dayOfWeek))) {
                        System.out.println("mira today is present" + sharedPreferenceManager.getUserWorkoutHours());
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
            // The goal is rounded to two decimals and becomes both the goal and the starting
            // remaining amount. Saving both values makes the next launch take the restore branch.
            intTotalWater = round(intFinalWater,2); //max water capacity
            intGoalWater=intTotalWater;
            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
            sharedPreferenceManager.setTotalWaterStatus(String.valueOf(intTotalWater));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar icon match whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jumping_running.ttf");
        hTextView = findViewById(R.id.text2);
        hTextView.setTypeface(face);
        hTextView.setAnimateType(HTextViewType.EVAPORATE);
        String strStillText = "";
        strStillText = "Still you have to drink";
        hTextView.animateText(strStillText);

        initView();
        // Fills the big number once. After 2000 ms the posted Runnable clears the last animation
        // and fills it again from the same field.
        initData();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnim();
                initData();
            }
        }, 2000);

        menuOverlay = findViewById(R.id.button_menu);
        menuOverlay.setOnMenuButtonClickListener(new ExpandableButtonMenu.OnMenuButtonClick() {
            @Override
            public void onClick(ExpandableButtonMenu.MenuButton action) {
                switch (action) {
                    case LEFT:
                        // A remaining amount below 1 mL counts as done; the tap only toggles the
                        // menu and changes no stored value.
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();

                            // LEFT takes off 550 mL. Example: remaining and goal both 3150 give
                            // 2600; the share is 260000 / 3150 = 82.5, truncated to 82, so the
                            // circle shows 18.
                            intLeftWater = intTotalWater - 550;
                            intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                            // 100 minus the share is negative only when the remaining amount is
                            // above the goal; that case animates to 100.
                            if ((100 - intPercentageWater) < 0) {
                                circleProgressView.setValueAnimated(100);
                            } else {
                                circleProgressView.setValueAnimated(100 - intPercentageWater);
                            }

                            // The rounded remaining amount and the share are saved so a restart
                            // restores this state, and initData then shows the new amount.
                            intTotalWater = round(intLeftWater,2);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            initData();
                            hTextView.setAnimateType(HTextViewType.EVAPORATE);
                            System.out.println("mira the total water is " + intTotalWater);
                            // Dropping below 1 mL shows the completion toast and makes the button
                            // menu unclickable.
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }

                        }
                        return;
                    case RIGHT:
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();
                            menuOverlay.getButtonMenu().toggle();


                            // RIGHT takes off 750 mL with the same steps as LEFT. Example: 3150
                            // becomes 2400, the share is 76, and the circle shows 24.
                            intLeftWater = intTotalWater - 750;
                            intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                            if ((100 - intPercentageWater) < 0) {
                                circleProgressView.setValueAnimated(100);
                            } else {
                                circleProgressView.setValueAnimated(100 - intPercentageWater);
                            }
                            intTotalWater = round(intLeftWater,2);
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            initData();
                            System.out.println("mira the total water is " + intTotalWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }
                        hTextView.setAnimateType(HTextViewType.EVAPORATE);
                        return;
                    case MID:
                        if (intTotalWater < 1) {
                            TastyToast.makeText(getApplicationContext(), "You Are Already Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                            menuOverlay.getButtonMenu().toggle();
                        } else {
                            menuOverlay.getButtonMenu().toggle();

                            // MID takes off 250 mL and toggles the menu once rather than twice.
                            // Example: 3150 becomes 2900, the share is 92, and the circle shows 8.
                            intLeftWater = intTotalWater - 250;
                            intPercentageWater = (int) ((intLeftWater * 100) / intGoalWater);
                            if ((100 - intPercentageWater) < 0) {
                                circleProgressView.setValueAnimated(100);
                            } else {
                                circleProgressView.setValueAnimated(100 - intPercentageWater);
                            }

                            intTotalWater = round(intLeftWater,2);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            sharedPreferenceManager.setCurrentWaterPercentage(intPercentageWater);
                            initData();
                            SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(MainActivityThemeTwo.this);
                            sharedPreferenceManager.setCurrentWaterStatus(String.valueOf(intTotalWater));
                            hTextView.setAnimateType(HTextViewType.EVAPORATE);
                            System.out.println("mira the total water is " + intTotalWater);
                            if (intTotalWater < 1) {
                                TastyToast.makeText(getApplicationContext(), "You Just Did It, Bravo ! Done For Today.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                menuOverlay.getButtonMenu().setClickable(false);
                            }
                        }
                        return;
                }
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The theme switch waits until the ad is closed; intThemeNumber was set when the
                // ad was shown from the options menu.
                if(intThemeNumber==3){
                    sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_THREE);
                    Intent intent = new Intent(MainActivityThemeTwo.this, MainActivityThird.class);
                    startActivity(intent);
                    finish();
                }
                else if(intThemeNumber==1){
                    sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_ONE);
                    Intent intent = new Intent(MainActivityThemeTwo.this, MainActivityDrawer.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // Shows the interstitial as soon as any load completes, including the one
                // requested at the start of onCreate.
                mInterstitialAd.show();
                super.onAdLoaded();
            }
        });
    }


    private void initView() {
        mTvBig = findViewById(R.id.mTvBig);
    }

    /**
     * At zero or below, shows a fixed 0.0 text and a full circle. Otherwise it passes two strings,
     * the second being the current amount and the first one unit lower: 2600 gives " 2599.0 M.L"
     * and " 2600.0 M.L".
     */
    private void initData() {
        if (intTotalWater <= 0) {
            mTvBig.setText(" ", " 0.0  M .L  ");
            circleProgressView.setValueAnimated(100);
        } else {
            mTvBig.setText(" " + (intTotalWater - 1) + " M.L", " " + intTotalWater + " M.L");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 清除数字的动画
     */
    public void clearAnim() {
        mTvBig.clearLast();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_theme_two, menu);
        // Fills the drawer header's user name using sharedPreferenceManager, which onCreate has
        // already set.
        navigationViewDrawer = findViewById(R.id.nav_view);
        TextView textViewUserName = navigationViewDrawer.findViewById(R.id.textViewUserName);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jumping_running.ttf");
        textViewUserName.setTypeface(face);

        // A missing stored name shows "USER".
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.settingTheme1) {
            // Theme one is saved before the ad check. With a loaded ad, the ad is shown and 1 is
            // recorded so onAdClosed opens MainActivityDrawer; otherwise the switch happens at
            // once.
            sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_ONE);
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                intThemeNumber=1;

            }else{
                System.out.print("mira the interstitial is not loaded yet");
                sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_ONE);
                Intent intent = new Intent(MainActivityThemeTwo.this, MainActivityDrawer.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.settingTheme2) {
            // Theme two is this screen, so the item is consumed with no change.
            return true;
        } else if (id == R.id.settingTheme3) {
            // Theme three is saved only when the switch happens, either in the else branch here or
            // in onAdClosed.
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                intThemeNumber=3;

            }else{
                System.out.print("mira the interstitial is not loaded yet");
                sharedPreferenceManager.setApplicationTheme(SharedPreferenceManager.APPLICATION_THEME_THREE);
                Intent intent = new Intent(MainActivityThemeTwo.this, MainActivityThird.class);
                startActivity(intent);
                finish();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_weight) {
            // The weight, location and notification entries open their screens on top of this one
            // without finishing it.
            Intent intent = new Intent(MainActivityThemeTwo.this, GetWeightActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(MainActivityThemeTwo.this, GetUserLocationTab.class);
            startActivity(intent);
        } else if (id == R.id.nav_setNotification) {
            Intent intent = new Intent(MainActivityThemeTwo.this, SetAlarmNotification.class);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            // Sharing sends a plain-text subject and body through the system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "The World 1st* App With Weather Concept, Download Water Reminder From Play Store,It Will Help You to Reduce Weight, Keeps You Healthy ,Take Care Of Your Workout Session Click On "+"https://play.google.com/store/apps/details?id=com.sylavex&hl=en";
            String shareSub = "Water Reminder";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed after every item, including ones that match no branch.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Rounds half-up to decimalPlace places through Float.toString, so BigDecimal works on the
     * float's short decimal form. Example: 2624.125 becomes 2624.13, which is returned as the
     * nearest float. Every call here passes 2.
     */
    public static float round(float d, int decimalPlace) {

        BigDecimal bd = new BigDecimal(Float.toString(d));

        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);

        return bd.floatValue();

    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Otherwise it takes two presses within 2000 ms to
        // leave, and the first press shows a toast.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a later single press only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }
}
