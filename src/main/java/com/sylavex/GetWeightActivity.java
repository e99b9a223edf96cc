/*
 * Shows a weight-entry screen, saves the typed weight to shared preferences and closes after the
 * user confirms a dialog. onCreate loads the banner ad and logs an analytics event when it is
 * clicked, applies a custom font to the two title views, and picks a background from the stored
 * theme. The cancel button clears the field and hides the keyboard. The submit button rejects an
 * empty field, otherwise stores the text and shows a dialog whose OK button finishes the activity.
 * sendRequest and showJSON fetch forecast JSON with Volley and pass the body to ParseJSON.
 */
package com.sylavex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sdsmdg.tastytoast.TastyToast;
import com.sylavex.Bussiness.SharedPreferenceManager;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import info.hoang8f.widget.FButton;

import me.drakeet.materialdialog.MaterialDialog;

public class GetWeightActivity extends AppCompatActivity{

    private FirebaseAnalytics mFirebaseAnalytics;


    EditText editTextWeight;

    FButton btnCancel , btnSubmit;
    /**
     * Read in onCreate for the theme and written on submit with the new weight.
     */
    SharedPreferenceManager sharedPreferenceManager;
    RelativeLayout relativeLayoutWeightMain;
    LinearLayout linearLayoutBox;
    MaterialDialog mMaterialDialog;

    TextView txtAppName1,txtAppName2;
    FloatLabeledEditText floatLabeledEditText;

    String urlJson = "http://api.openweathermap.org/data/2.5/weather?q=surat,india&APPID=YOUR_OPENWEATHERMAP_APP_ID";

    String urlForecastJson = "https://api.forecast.io/forecast/YOUR_FORECAST_API_KEY/21.1702,72.8311";

    float intCelsius;

    TextView txtWaterQuantity;

    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_weight_main);
        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adview.loadAd(adRequest);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A click on the ad view logs SELECT_CONTENT with item id "1", name "weight" and content
        // type "image".
        adview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(1));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "weight");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        });
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");

        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);

        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);

        sharedPreferenceManager = new SharedPreferenceManager(this);

        relativeLayoutWeightMain = findViewById(R.id.linearLayoutWeightMain);

        linearLayoutBox = findViewById(R.id.linearLayoutBox);
        // Drawable alpha runs from 0 to 255, so 60 leaves the box about 24% opaque over the themed
        // background.
        linearLayoutBox.getBackground().setAlpha(60);

        floatLabeledEditText = findViewById(R.id.floatEditText);
        floatLabeledEditText.getBackground().setAlpha(30);



        // The null check must come before equals. With no stored theme, or a value matching none
        // of the three constants, the layout keeps its XML background.
        if (sharedPreferenceManager.getApplicationThemeType() != null) {
            if (sharedPreferenceManager.getApplicationThemeType().equals(SharedPreferenceManager.APPLICATION_THEME_ONE)) {

                relativeLayoutWeightMain.setBackgroundResource(R.drawable.nav_background1);
                // Theme one raises the box alpha from 60 to 100, about 39% opaque.
                linearLayoutBox.getBackground().setAlpha(100);
            } else if (sharedPreferenceManager.getApplicationThemeType().equals(SharedPreferenceManager.APPLICATION_THEME_TWO)) {
                relativeLayoutWeightMain.setBackgroundResource(R.drawable.blurr_theme_two);

            } else if (sharedPreferenceManager.getApplicationThemeType().equals(SharedPreferenceManager.APPLICATION_THEME_THREE)) {
                relativeLayoutWeightMain.setBackgroundResource(R.drawable.theme_21);

            }

        }
        editTextWeight = findViewById(R.id.editTextWeight);

        editTextWeight.setTextColor(Color.WHITE);

        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                editTextWeight.setText("");

                // Uses the edit text's window token, so the keyboard is hidden even though the
                // button, not the field, took the click.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextWeight.getWindowToken(), 0);

            }
        });




        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected. Any other text, including spaces, is stored as
                // the raw string with no numeric parsing here.
                if (editTextWeight.getText().toString().equals("")) {


                    TastyToast.makeText(getApplicationContext(), "Please Enter Valid Weight", TastyToast.LENGTH_LONG, TastyToast.WARNING).show();

                } else {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextWeight.getWindowToken(), 0);
                    // The weight is saved before the dialog appears, so it stays stored even if
                    // the dialog is never confirmed.
                    sharedPreferenceManager.setUserWeight(editTextWeight.getText().toString());


                    // Kept in a field because the OK listener below must reach the same dialog to
                    // dismiss it.
                    mMaterialDialog = new MaterialDialog(GetWeightActivity.this)

                            .setTitle("Weight Updated")
                            .setMessage("Hello Mate's , Your Weight Has been Succesfully Update,Water Consumption quantity will be Updated by Tomorrow")
                            .setPositiveButton("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    mMaterialDialog.dismiss();


                                    // Runs only after the dialog is dismissed, closing this
                                    // screen.
                                    finish();

                                }
                            });

                    mMaterialDialog.show();
                }
            }
        });

    }

    /**
     * Builds a GET StringRequest. A success hands the body to showJSON, and an error shows the
     * Volley error message in a long toast. Each call creates its own local request queue.
     */
    private void sendRequest() {


        StringRequest stringRequest = new StringRequest(urlForecastJson,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);


                        System.out.println("devuser the forecast data is"+response);

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(GetWeightActivity.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * parseJSON runs before ParseJSON.max is read, so the printed value comes from this response's
     * parse.
     */
    private void showJSON(String json){
        ParseJSON pj = new ParseJSON(json);
        pj.parseJSON();
        System.out.println("devuser the dtaa is "+ParseJSON.max);

    }
}
