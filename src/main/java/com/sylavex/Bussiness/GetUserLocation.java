/*
 * An activity that finds the device's position through the Play services fused location client,
 * turns it into a city and state with Geocoder, and fetches a forecast for those coordinates with
 * Volley. Control runs from onStart's connect to onConnected, which posts a displayLocationAsync
 * task after 3 s. That task runs displayLocation off the main thread, and onPostExecute passes its
 * three strings to setValuesAfterAsync, then sendRequest, then showJSON. A null result reposts the
 * task every 3 s. The results, the temperature and the city are kept in SharedPreferenceManager.
 * showJSON also arms an hourly broadcast alarm and then opens the details screen or
 * MainActivityThemeTwo.
 */
package com.sylavex.Bussiness;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.geniusforapp.fancydialog.FancyAlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.roger.catloadinglibrary.CatLoadingView;
import com.sylavex.MainActivityThemeTwo;
import com.sylavex.Notification_reciever;
import com.sylavex.ParseJSON;
import com.sylavex.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The activity is its own connection callback, failure listener and location listener, which is
 * why buildGoogleApiClient and requestLocationUpdates are both passed this.
 */
public class GetUserLocation extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Request code handed to the Play services error dialog that checkPlayServices shows for a
     * resolvable error.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    private static final String TAG = GetUserLocation.class.getSimpleName();
    /**
     * These three values only feed createLocationRequest: updates about every 30 s, accepted as
     * often as every 5 s, and only after the device has moved at least 10 metres.
     */
    private static int UPDATE_INTERVAL = 30000; // 30 sec
    private static int FATEST_INTERVAL = 5000; // 5 sec
    private static int DISPLACEMENT = 10; // 10 meters
    /**
     * Written by onLocationChanged on the main thread and by displayLocation on the worker thread;
     * displayLocation overwrites it with getLastLocation before it reads it.
     */
    private Location mLastLocation;
    // Google client to interact with Google API
    private GoogleApiClient mGoogleApiClient;
    /**
     * Once true, displayLocation returns null instead of the settings marker when no location is
     * known, startLocationUpdates stops raising the alert, and showSettingsAlert is allowed to
     * show its dialog.
     */
    boolean isAlertFirstTime = false;
    // boolean flag to toggle periodic location updates
    private boolean mRequestingLocationUpdates = false;
    private LocationRequest mLocationRequest;
    private Button btnShowLocation, btnStartLocationUpdates;
    private TextView textViewLocation;
    ImageView imageViewCloud;
    TextView txtTempature, txtTempatureC, txtTempatureMax;
    ImageView imgCircle;
    TextView txtAppName1, txtAppName2;
    FancyButton fancyButton, fancyButtonGetMyLocation;
    Calendar calendar1;
    Merlin merlin;
    MerlinsBeard merlinsBeard;
    RequestQueue requestQueue;
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Created only in the connected branch of onCreate; setValuesAfterAsync dismisses it once a
     * real address has been shown.
     */
    CatLoadingView mView;
    // Runs the delayed lookups; onStop drops the pending ones.
    final Handler handler = new Handler();


    /**
     * When online, a loading view is shown, and a stored location from an earlier run is offered
     * in a dialog. "No" replays the three stored results right away; "Update" only shows a toast.
     * Either way the lookup posted from onConnected still runs, because the client is built here
     * regardless of the choice. When offline, the error dialog's only button ends the process.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_location);
        Toolbar tb = findViewById(R.id.my_toolbar);
        setSupportActionBar(tb);
        calendar1 = Calendar.getInstance();
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .build(this);
        txtTempature = findViewById(R.id.txtTemperature);
        txtTempatureC = findViewById(R.id.txtTemperatureC);
        txtTempatureMax = findViewById(R.id.txtTemperaturemax);
        imgCircle = findViewById(R.id.imgCircle);
        btnShowLocation = findViewById(R.id.btnShowLocation);
        btnStartLocationUpdates = findViewById(R.id.btnLocationUpdates);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        merlinsBeard = MerlinsBeard.from(this);
        // Connectivity is checked only this once; later changes do not re-run this branch.
        if (merlinsBeard.isConnected()) {
            mView = new CatLoadingView();
            mView.setCancelable(false);
            mView.show(getSupportFragmentManager(), "");
            txtTempatureC.setVisibility(View.VISIBLE);
            txtTempatureMax.setVisibility(View.VISIBLE);
            imgCircle.setVisibility(View.VISIBLE);
            if (sharedPreferenceManager.getCurrentLocation() != null) {
                FancyAlertDialog.Builder alert = new FancyAlertDialog.Builder(GetUserLocation.this)
                        .setImageDrawable(getResources().getDrawable(R.drawable.applogo))
                        .setTextTitle("Your Location")
                        .setTextSubTitle(sharedPreferenceManager.getCurrentLocation())
                        .setBody("Do You Wish to Update Your Location?")
                        .setNegativeColor(R.color.colorPrimaryDark)
                        .setNegativeButtonText("No")
                        .setOnNegativeClicked(new FancyAlertDialog.OnNegativeClicked() {
                            @Override
                            public void OnClick(View view, Dialog dialog) {
                                dialog.dismiss();
                                // All three values are written together in onPostExecute, so all
                                // three must be present before they are replayed.
                                if (sharedPreferenceManager.getLastLocationUrlResult0() != null &&
                                        sharedPreferenceManager.getLastLocationUrlResult1() != null &&
                                        sharedPreferenceManager.getLastLocationUrlResult2() != null) {
                                    setValuesAfterAsync(sharedPreferenceManager.getLastLocationUrlResult0(),
                                            sharedPreferenceManager.getLastLocationUrlResult1(),
                                            sharedPreferenceManager.getLastLocationUrlResult2());
                                }
                            }
                        })
                        .setPositiveButtonText("Update ")
                        .setPositiveColor(R.color.colorPrimary)
                        .setOnPositiveClicked(new FancyAlertDialog.OnPositiveClicked() {
                            @Override
                            public void OnClick(View view, Dialog dialog) {
                                Toast.makeText(GetUserLocation.this, "Updating,It Will Take Some Time...", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setBodyGravity(FancyAlertDialog.TextGravity.LEFT)
                        .setTitleGravity(FancyAlertDialog.TextGravity.CENTER)
                        .setSubtitleGravity(FancyAlertDialog.TextGravity.RIGHT)
                        .setCancelable(false)
                        .build();
                alert.show();
            }
            // If Play services is missing, mGoogleApiClient stays null: onStart then skips
            // connect, and the null access in onResume is caught there.
            if (checkPlayServices()) {
                // Building the GoogleApi client
                buildGoogleApiClient();
                createLocationRequest();
            }

        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("Oops..");
            pDialog.setContentText("No Internet Connection,Please Connect to Internet");
            pDialog.setCancelable(false);
            pDialog.show();
            pDialog.setConfirmText("Exit");
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // System.exit ends the whole process rather than just finishing this activity.
                    System.exit(0);
                }
            });
            txtTempature.setText("No Internet Connection");
            txtTempature.setTextSize(20);
            txtTempatureC.setVisibility(View.INVISIBLE);
            txtTempatureMax.setVisibility(View.INVISIBLE);
            imgCircle.setVisibility(View.INVISIBLE);
            btnStartLocationUpdates.setVisibility(View.INVISIBLE);
            btnShowLocation.setVisibility(View.INVISIBLE);
        }
        textViewLocation = findViewById(R.id.lblLocation);
        imageViewCloud = findViewById(R.id.imgCloud);


        // btnShowLocation is hidden but still used: startLocationUpdates calls performClick on it
        // to start a one-off lookup.
        imageViewCloud.setVisibility(View.GONE);
        btnShowLocation.setVisibility(View.GONE);
        //changing Font
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");
        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);

        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);
//Making CardView Transparent
        CardView cardView = findViewById(R.id.card_view);
        // An alpha of 80 out of 255 leaves the card background about 31% opaque.
        cardView.getBackground().setAlpha(80);
        fancyButton = findViewById(R.id.btn_spotify);
        fancyButton.getBackground().setAlpha(80);

        fancyButtonGetMyLocation = findViewById(R.id.btn_getMyLocation);
        fancyButtonGetMyLocation.getBackground().setAlpha(80);
        fancyButtonGetMyLocation.setVisibility(View.GONE);

        // The button stays hidden and unclickable until showJSON enables it after a forecast
        // arrives.
        fancyButton.setClickable(false);

        fancyButton.setVisibility(View.GONE);
        fancyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetUserLocation.this, MainActivityEnterDetails.class);
                startActivity(intent);
                finish();
            }
        });
        // Each click builds a new task, because an AsyncTask instance can be executed only once.
        btnShowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new displayLocationAsync().execute();
            }
        });
        btnStartLocationUpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                togglePeriodicLocationUpdates();
            }
        });
        fancyButtonGetMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new displayLocationAsync().execute();
            }
        });
    }


    /**
     * connect is asynchronous; it ends in onConnected or onConnectionFailed, and onConnected
     * schedules the first lookup.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Re-binds the connectivity listener, checks Play services again (which may show a dialog or
     * finish), and restarts periodic updates when the toggle is on and the client is connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
        checkPlayServices();
        try {
            if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
                startLocationUpdates();
            }
        } catch (NullPointerException ne) {
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the connect in onStart, whose onConnected posts the lookup again.
        handler.removeCallbacksAndMessages(null);
        // Checking isConnected first keeps disconnect from running on a client whose connect never
        // completed.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Stops updates while the activity is paused; onResume starts them again when
     * mRequestingLocationUpdates is set.
     */
    @Override
    protected void onPause() {
        merlin.unbind();
        super.onPause();
        stopLocationUpdates();

    }

    /**
     * Runs on the AsyncTask worker thread, because Geocoder.getFromLocation blocks on network I/O.
     * The list it returns is a new arrayList each time. Slot 0 holds the country text, or the
     * OPEN_LOCATION_SETTING marker. Slot 1 holds the forecast URL. Slot 2 holds "city,state". It
     * returns null when geocoding yields nothing, or when no location is known after the settings
     * marker has already been sent once.
     */
    private ArrayList<String> displayLocation() {
        // The location counts as unknown only when both the fine and the coarse permission are
        // denied.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission no location can be read, so it counts as unknown.
            mLastLocation = null;
        } else {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        // The coordinates are appended as "lat,long"; for example, latitude 12.97 and longitude
        // 77.59 add "12.97,77.59" to the end of the resource string.
        String urlForecastJson = getString(R.string.forecast_url);
        double latitude, longitude;
        if (mLastLocation != null) {
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
            urlForecastJson = urlForecastJson.concat(String.valueOf(latitude));
            urlForecastJson = urlForecastJson.concat("," + String.valueOf(longitude));
            System.out.println("sam the url is cloud " + urlForecastJson);
            // The default locale makes the geocoder return names in the device language, and the 1
            // limits it to a single result.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            // On an IOException, addresses stays null, so the method returns null and
            // onPostExecute retries 3 s later.
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                System.out.println("sam the state  is : " + city + " and " + state);
                // A missing locality or admin area is concatenated as the text "null", so a null
                // locality with admin area "Kerala" gives "null,Kerala".
                String cityStateLocation = city + "," + state;
                sharedPreferenceManager.setCurrentLocation(cityStateLocation);
                // getAddressLine returns null for a line index the address does not have, which is
                // what sends control into the catch blocks below.
                String stateName = addresses.get(0).getAddressLine(1);
                String countryName = addresses.get(0).getAddressLine(2);
                System.out.println("sam the location is : " + countryName);

                try {
                    countryName = countryName.substring(0, countryName.lastIndexOf(" "));
                } catch (NullPointerException e) {
                    try {
                        countryName = addresses.get(0).getAddressLine(0);

                    } catch (NullPointerException e1) {
                        displayLocation();
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    countryName = stateName;

                }


                // Each lookup fills a new list, so a list returned earlier stays as it was.
                arrayList = new ArrayList<>();
                arrayList.add(countryName);
                arrayList.add(urlForecastJson);
                arrayList.add(cityStateLocation);
                System.out.println("sam the array location have " + arrayList.toString());
                return arrayList;

            }
        } else if (!isAlertFirstTime) {
            isAlertFirstTime = true;
            arrayList = new ArrayList<>();
            arrayList.add(sharedPreferenceManager.OPEN_LOCATION_SETTING);
            arrayList.add("OPEN_SETTING");
            arrayList.add("OPEN_SETTING");
            return arrayList;
        }

        // Reached when geocoding gives no address, or when no location is known and the marker has
        // already been sent; both cases start another try.
        return null;
    }

    /**
     * The result list of the latest displayLocation call.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * doInBackground runs on AsyncTask's worker thread, and onPostExecute runs on the main thread,
     * so the view changes in setValuesAfterAsync happen on the main thread.
     */
    public class displayLocationAsync extends AsyncTask<String, ArrayList<String>, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            System.out.println("sam the result  inside pre");
            super.onPreExecute();
        }

        @Override
        public ArrayList<String> doInBackground(String... params) {
            System.out.println("sam the result  inside back main");


            return displayLocation();
        }

        @Override
        public void onPostExecute(ArrayList<String> result) {
            System.out.println("sam the result  inside post");
            // The results are stored after they are shown, so they can be replayed by onCreate's
            // "No" button. If the stored values are the settings marker, a replay in a new
            // activity reaches showSettingsAlert while isAlertFirstTime is still false, so no
            // dialog appears.
            if (result != null) {


                System.out.println("sam the result one is " + result.get(0));
                System.out.println("sam the result two is " + result.get(1));
                setValuesAfterAsync(result.get(0), result.get(1), result.get(2));
                sharedPreferenceManager.setLastLocationUrlResult0(result.get(0));
                sharedPreferenceManager.setLastLocationUrlResult1(result.get(1));
                sharedPreferenceManager.setLastLocationUrlResult2(result.get(2));
                new displayLocationAsync().cancel(true);
            } else {
                // A null result starts another task 3 s later, so lookups repeat until an address
                // is resolved.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new displayLocationAsync().execute();
                    }
                }, 3000);
            }
        }
    }

    /**
     * The settings marker leads to the GPS alert. Any other value shows "city,state", reveals the
     * cloud image, starts the forecast request and removes the loading view.
     */
    public void setValuesAfterAsync(String countryName, String urlForecastJson, String stateCityName) {
        System.out.println("sam the result addres is");
        if (countryName.equals(sharedPreferenceManager.OPEN_LOCATION_SETTING)) {
            showSettingsAlert();
        } else {
            textViewLocation.setText(stateCityName);
            imageViewCloud.setVisibility(View.VISIBLE);
            requestQueue = Volley.newRequestQueue(this);
            sendRequest(urlForecastJson);
            mView.dismiss();
        }
    }

    /**
     * Flips mRequestingLocationUpdates before starting or stopping, so onResume and onConnected
     * see the current choice.
     */
    private void togglePeriodicLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            mRequestingLocationUpdates = true;

            // Starting the location updates
            startLocationUpdates();

            Log.d(TAG, "Periodic location updates started!");

        } else {
            mRequestingLocationUpdates = false;

            // Stopping the location updates
            stopLocationUpdates();

            Log.d(TAG, "Periodic location updates stopped!");
        }
    }

    /**
     * Only builds the client; onStart connects it.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    /**
     * Balanced power accuracy asks for a block-level fix rather than a GPS fix, using the interval
     * and displacement constants above.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Returns true only for SUCCESS. A resolvable error shows Google's dialog; any other error
     * shows a toast and finishes the activity. Both failure cases return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * The callers in onResume and onConnected reach this method with a connected client;
     * requestLocationUpdates needs a connected client.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission there are no updates to ask for; the alert shows once.
            if (isAlertFirstTime != true) {
                isAlertFirstTime = true;
                showSettingsAlert();
            }
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        // performClick runs the one-off lookup listener set in onCreate.
        btnShowLocation.performClick();
    }

    /**
     * With no client, it falls back to onResume, which checks Play services again and whose null
     * client access is caught there.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        } else {
            onResume();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onConnected(Bundle arg0) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new displayLocationAsync().execute();
                if (mRequestingLocationUpdates) {
                    startLocationUpdates();
                }
            }
        }, 3000);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        Toast.makeText(getApplicationContext(), "Location updated!", Toast.LENGTH_SHORT).show();
        new displayLocationAsync().execute();
    }

    // Asynchronous Call
    private void sendRequest(String urlForecastJson) {
        System.out.println("sam the url is " + urlForecastJson);
        StringRequest stringRequest = new StringRequest(urlForecastJson,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                        System.out.println("sam the forecast data is" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(GetUserLocation.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void showJSON(String json) {
        // ParseJSON.max is read after parseJSON, as a Fahrenheit number in text form.
        ParseJSON pj = new ParseJSON(json);
        pj.parseJSON();
        float intCelsius;
        String strCelcius;
        System.out.println("sam the dtaa is " + ParseJSON.max);
        // Fahrenheit to Celsius: a max of "77" gives (77 - 32) * 0.5556 = 25.002, and the
        // four-character cut below turns "25.002" into "25.0".
        intCelsius = (float) ((Float.parseFloat(ParseJSON.max) - 32.0f) * 0.5556);
        strCelcius = String.valueOf(intCelsius);
        strCelcius = strCelcius.substring(0, Math.min(4, strCelcius.length()));
        System.out.println("sam the data is in celcius " + intCelsius);
        fancyButton.setText("Click To Enter Details");
        fancyButton.setClickable(true);
        if (!strCelcius.equals("")) {
            txtTempature.setText("" + strCelcius);
            sharedPreferenceManager.setCityTempature(strCelcius);
        } else {
            sharedPreferenceManager.setCityTempature("25");
        }
        // HOUR is the 12-hour field, so this sets 1:00:00 in the current AM or PM half of the
        // creation day. At 3 pm that is 1 pm, which is already past, and AlarmManager fires a past
        // trigger at once before repeating hourly.
        calendar1.set(Calendar.HOUR, 1);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
//Intent to invoke notification Reciever
        Intent intent = new Intent(getApplicationContext(), Notification_reciever.class);
        // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
        // setRepeating replaces the existing alarm instead of adding another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

//Alarm Manager, repeating every hour
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);

        // With no stored user name, the details button is shown; otherwise the app goes straight
        // to the main screen and finishes this activity.
        if (sharedPreferenceManager.getUserName() == null) {
            fancyButtonGetMyLocation.setVisibility(View.GONE);
            fancyButton.setVisibility(View.VISIBLE);
        } else {
            Intent intent1 = new Intent(this, MainActivityThemeTwo.class);
            startActivity(intent1);
            finish();
        }
    }

    public void showSettingsAlert() {
        // isAlertFirstTime becomes true only after displayLocation has found no location, or
        // startLocationUpdates has found no location permission, so the dialog never shows before
        // that.
        if (isAlertFirstTime) {
            btnShowLocation.setVisibility(View.GONE);
            SweetAlertDialog pDialog = new SweetAlertDialog(GetUserLocation.this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("GPS Required");
            pDialog.setContentText("GPS is not enabled we need precise location. Do you want to go to settings menu?");
            pDialog.setCancelable(false);
            pDialog.show();
            pDialog.setConfirmText("Settings");
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Opens the system location settings; the revealed "get my location" button
                    // lets the user start a new lookup after returning.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    pDialog.dismiss();
                    fancyButtonGetMyLocation.setVisibility(View.VISIBLE);

                }
            });
            pDialog.setCancelable(false);
            pDialog.setCancelText("Exit");
            // "Exit" ends the process, like the offline dialog in onCreate.
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    btnShowLocation.setClickable(false);
                    System.exit(0);
                }
            });
            pDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the location label before the default back handling runs.
        textViewLocation.setText("");
        super.onBackPressed();
    }
}
