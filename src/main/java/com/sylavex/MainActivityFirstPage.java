/*
 * Splash screen that shows a loading animation and two titles in a custom font, and shows an
 * interstitial ad as soon as one loads. Nine seconds after creation, a delayed task uses the
 * stored date and user values to choose the next screen. If no date is stored, or the stored date
 * is not today, today's date is saved and the user goes to GetUserLocation. A new day also clears
 * the city temperature and water values first. On a launch later the same day, the user goes to
 * GetUserLocation, MainActivityThemeTwo or MainActivityEnterDetails, depending on which values are
 * stored. onDestroy removes the pending task, so no screen is started after the activity is gone.
 */
package com.sylavex;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylavex.Bussiness.GetUserLocation;
import com.sylavex.Bussiness.MainActivityEnterDetails;
import com.sylavex.Bussiness.SharedPreferenceManager;

import java.util.Calendar;
import java.util.logging.Logger;

import me.wangyuwei.slackloadingview.SlackLoadingView;

public class MainActivityFirstPage extends AppCompatActivity {

    SharedPreferenceManager sharedPreferenceManager;
    Logger logger;
    TextView txtAppName1,txtAppName2;
    SlackLoadingView mLoadingView;
    boolean is_app_open = true;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    // current date and time
    Calendar c;
    /**
     * Today's date is read once in onCreate, and the delayed task uses that value. A launch a few
     * seconds before midnight is therefore compared as the earlier day, even though the task runs
     * after midnight.
     */
    int yy,mm,dd;
    Handler handler;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_first_page);

        mLoadingView = findViewById(R.id.loading_view);
        c = Calendar.getInstance();
        yy = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to give 1 to 12. For example, March
        // reads as 2 and is stored as 3, which leaves 0 meaning that no date is saved.
        mm = c.get(Calendar.MONTH) + 1;
        dd = c.get(Calendar.DAY_OF_MONTH);
        sharedPreferenceManager = new SharedPreferenceManager(MainActivityFirstPage.this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        sharedPreferenceManager.IS_APP_OPEN = 1;

        //Defining the fonts
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");

        //Defining the text view for app
        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);

        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);

        // onAdLoaded shows the interstitial over the splash as soon as it arrives. The other
        // callbacks do nothing, so a failed load leaves only the timer to move the user on.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                mInterstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {

            }
        });


        System.out.println("sam the date is " + dd);

        mLoadingView.start();

        handler = new Handler();
        // This delayed task is the only route off the splash. Each branch starts exactly one
        // activity and finishes this one, so pressing back from the next screen does not return
        // here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //check that a saved date exists, i.e. this is not the first launch of the app
                if(sharedPreferenceManager.getCurrentDay()!=0
                        && sharedPreferenceManager.getCurrentMonth() !=0
                        && sharedPreferenceManager.getCurrentYear() !=0) {

                    //the app was already started today ---------------------------------------
                    if (dd == sharedPreferenceManager.getCurrentDay()
                            && mm == sharedPreferenceManager.getCurrentMonth()
                            && yy == sharedPreferenceManager.getCurrentYear()) {

                        // On a same-day launch with no stored city temperature, the user goes back
                        // to fetch their location.
                        if(sharedPreferenceManager.getCityTempature()==null) {
                            Intent intent = new Intent(MainActivityFirstPage.this, GetUserLocation.class);
                            startActivity(intent);
                            MainActivityFirstPage.this.finish();
                        }

                        else if(sharedPreferenceManager.getUserName()!=null ||
                                sharedPreferenceManager.getUserHeight()!=null ||
                                sharedPreferenceManager.getUserWeight()!=null) {

                            Intent intent = new Intent(MainActivityFirstPage.this, MainActivityThemeTwo.class);
                            startActivity(intent);
                            MainActivityFirstPage.this.finish();
                        }

                        else {
                            Intent intent = new Intent(MainActivityFirstPage.this, MainActivityEnterDetails.class);
                            startActivity(intent);
                            MainActivityFirstPage.this.finish();
                        }

                    }
                    else {
                        //current date of this day will be saved here
                        sharedPreferenceManager.setCurrentDay(dd);
                        sharedPreferenceManager.setCurrentMonth(mm);
                        sharedPreferenceManager.setCurrentYear(yy);
                        System.out.println("sam the today date " + sharedPreferenceManager.getCurrentDay());
                        System.out.println("sam the today date " + sharedPreferenceManager.getCurrentMonth());
                        System.out.println("sam the today date " + sharedPreferenceManager.getCurrentYear());
                        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.CITY_TEMPERATURE);
                        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.TOTAL_WATER_STATUS);
                        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.CURRENT_WATER_PERCENTAGE);
                        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.CURRENT_WATER_STATUS);


                        Intent intent = new Intent(MainActivityFirstPage.this, GetUserLocation.class);
                        startActivity(intent);
                        MainActivityFirstPage.this.finish();
                    }
                }
                else {
                    //current date of this day will be saved here
                    sharedPreferenceManager.setCurrentDay(dd);
                    sharedPreferenceManager.setCurrentMonth(mm);
                    sharedPreferenceManager.setCurrentYear(yy);
                    Intent intent = new Intent(MainActivityFirstPage.this, GetUserLocation.class);
                    // finish is called before startActivity here, unlike the other branches.
                    // finish only marks the activity to close, so the next screen still starts.
                    MainActivityFirstPage.this.finish();
                    startActivity(intent);
                }
            }
        }, 9000);
    }



    @Override
    protected void onDestroy() {
        // Leaving before the nine seconds are up cancels the routing.
        handler.removeCallbacksAndMessages(null);
        // The null check lets onDestroy skip the banner cleanup when adView was never assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

}
