/*
 * Finds the device's place name and a forecast for it, then offers the next screen. When the
 * network is reachable, onCreate builds a fused-location client, and onStart connects it.
 * onConnected waits 3 s and starts displayLocationAsync. That task reads the last known location
 * in the background, reverse-geocodes a place label, and adds the coordinates to the forecast URL.
 * On the main thread, setValuesAfterAysnc either shows the location-settings alert or fetches the
 * forecast with Volley. showJSON then converts the maximum temperature to Celsius, saves it and
 * reveals a navigation button. A null lookup result queues another attempt on the shared handler,
 * and isAlertFirstTime limits the settings prompt to one showing.
 */
package com.sylavex.Bussiness;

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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.roger.catloadinglibrary.CatLoadingView;
import com.sylavex.MainActivityThemeTwo;
import com.sylavex.ParseJSON;
import com.sylavex.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

public class GetUserLocationTab extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Used by createLocationRequest as the preferred update interval in milliseconds;
     * FATEST_INTERVAL is the fastest rate at which updates are accepted.
     */
    private static int UPDATE_INTERVAL = 30000; // 30 sec
    private static int FATEST_INTERVAL = 5000; // 5 sec
    /**
     * Smallest movement, in metres, that produces a location update.
     */
    private static int DISPLACEMENT = 10; // 10 meters
    FancyButton fancyButton, fancyButtonGetMyLocation;
    Merlin merlin;
    TextView txtAppName1, txtAppName2, txtTempature, txtTempatureC, txtTempatureMax;
    ImageView imageViewCloud, imgCircle;
    CatLoadingView mView;
    /**
     * Starts false and becomes true the first time the location is missing or permission is
     * denied. That stops later lookups from asking again, and showSettingsAlert acts only while it
     * is true.
     */
    boolean isAlertFirstTime = false;
    MerlinsBeard merlinsBeard;
    SharedPreferenceManager sharedPreferenceManager;
    // LogCat tag
    private static final String TAG = GetUserLocation.class.getSimpleName();

    private Button btnShowLocation, btnStartLocationUpdates;
    private TextView lblLocation;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;

    // bunch of location related apis
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;

    RequestQueue requestQueue;

    // boolean flag to toggle periodic location updates
    private boolean mRequestingLocationUpdates = false;

    /**
     * Holds the latest lookup result as two entries: a label (or the open-settings marker) and a
     * URL (or "OPEN_SETTING").
     */
    ArrayList<String> arrayList = new ArrayList<>();

    // Runs the delayed lookups; onStop drops the pending ones.
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_location_tab);


        Toolbar tb = findViewById(R.id.my_toolbar);
        setSupportActionBar(tb);

        // *********************** Merlin Code ***********************************
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .build(this);

        txtTempature = findViewById(R.id.txtTemperature);
        txtTempatureC = findViewById(R.id.txtTemperatureC);
        txtTempatureMax = findViewById(R.id.txtTemperaturemax);
        imgCircle = findViewById(R.id.imgCircle);
        btnShowLocation = findViewById(R.id.btnShowLocation);
        btnStartLocationUpdates = findViewById(R.id.btnLocationUpdates);

        merlinsBeard = MerlinsBeard.from(this);

        // Only this branch builds the location client and shows the loading view, so with no
        // connection no lookup is ever started.
        if (merlinsBeard.isConnected()) {
            // The loading view cannot be cancelled; it stays up until setValuesAfterAysnc
            // dismisses it after a place is found.
            mView = new CatLoadingView();
            mView.setCancelable(false);
            mView.show(getSupportFragmentManager(), "");

            txtTempatureC.setVisibility(View.VISIBLE);
            txtTempatureMax.setVisibility(View.VISIBLE);
            imgCircle.setVisibility(View.VISIBLE);


            // check availability of play services
            if (checkPlayServices()) {

                // Building the GoogleApi client
                buildGoogleApiClient();

                // Only prepares the request settings; updates are asked for in
                // startLocationUpdates.
                createLocationRequest();
            }
        } else {

            // The offline dialog cannot be dismissed; its only button leaves the screen through
            // onBackPressed.
            final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("Oops..");
            pDialog.setContentText("No Internet Connection,Please Connect to Internet");
            pDialog.setCancelable(false);
            pDialog.show();


            pDialog.setConfirmText("Close");
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    onBackPressed();
                }
            });

            // The temperature label shows the offline message, and the temperature and location
            // controls are hidden.
            txtTempature.setText("No Internet Connection");
            txtTempature.setTextSize(20);
            txtTempatureC.setVisibility(View.INVISIBLE);
            txtTempatureMax.setVisibility(View.INVISIBLE);
            imgCircle.setVisibility(View.INVISIBLE);

            btnStartLocationUpdates.setVisibility(View.INVISIBLE);
            btnShowLocation.setVisibility(View.INVISIBLE);
        }


        // On start of application get the saved preferences.
        sharedPreferenceManager = new SharedPreferenceManager(GetUserLocationTab.this);

        lblLocation = findViewById(R.id.lblLocation);


        imageViewCloud = findViewById(R.id.imgCloud);
        imageViewCloud.setVisibility(View.GONE);

        // The button stays hidden in both branches, but performClick in startLocationUpdates still
        // runs its listener.
        btnShowLocation.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");

        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);


        CardView cardView = findViewById(R.id.card_view);
        // Alpha is on a 0–255 scale, so 80 leaves the card background about 31% opaque.
        cardView.getBackground().setAlpha(80); // 0 - 255


        fancyButton = findViewById(R.id.btn_spotify);
        fancyButton.getBackground().setAlpha(80); // 0 - 255

        fancyButtonGetMyLocation = findViewById(R.id.btn_getMyLocation);
        fancyButtonGetMyLocation.getBackground().setAlpha(80);
        fancyButtonGetMyLocation.setVisibility(View.GONE);


        // Starts hidden and not clickable; showJSON makes it clickable and may show it once a
        // forecast has been parsed.
        fancyButton.setClickable(false);
        fancyButton.setVisibility(View.GONE);
        fancyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(GetUserLocationTab.this, MainActivityEnterDetails.class);
                startActivity(intent);
                finish();
            }
        });

        btnShowLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

				// Each click starts a new background lookup; earlier tasks are not cancelled.
				new displayLocationAsync().execute();
            }
        });


        btnStartLocationUpdates.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles between starting and stopping periodic updates, based on
                // mRequestingLocationUpdates.
                togglePeriodicLocationUpdates();
            }
        });

        fancyButtonGetMyLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(GetUserLocationTab.this, MainActivityThemeTwo.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Skipped when onCreate built no client (offline or no Play services); otherwise a
        // successful connect leads to onConnected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        merlin.bind();
        // Play services are checked again on every resume, so the error dialog or the finish path
        // can run again; the result is ignored here.
        checkPlayServices();
        try {
            // Resuming the periodic location updates
            if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
                startLocationUpdates();
            }
        } catch (NullPointerException npe) {
            // the client is not built when there is no connection
        }



    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart connects again, and onConnected posts the lookup again.
        handler.removeCallbacksAndMessages(null);
        if (mGoogleApiClient != null) {
            // Disconnecting here pairs with connect in onStart, so each return to the foreground
            // connects again.
            if (mGoogleApiClient.isConnected()) mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onPause() {

        // Merlin is unbound before super.onPause to match the bind in onResume. Removing updates
        // is skipped when no client was built or it is not connected yet.
        merlin.unbind();
        super.onPause();
        // Leaves mRequestingLocationUpdates unchanged, so onResume or onConnected restart updates
        // the user had turned on.
        stopLocationUpdates();
    }


    /**
     * Method to fetch the last location and build the city name and forecast URL
     */
    private ArrayList<String> displayLocation() {
        // Runs on the AsyncTask worker thread. Either the fine or the coarse permission is enough
        // to read a location.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission no location can be read, so it counts as unknown.
            mLastLocation = null;
        } else {
            mLastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);
        }

        // The coordinates are appended as "latitude,longitude"; latitude 12.5 and longitude 77.25
        // add "12.5,77.25" to the resource string.
        String urlForecastJson = getString(R.string.forecast_url);

        if (mLastLocation != null) {
            double latitude = mLastLocation.getLatitude();
            double longitude = mLastLocation.getLongitude();
            urlForecastJson = urlForecastJson.concat(String.valueOf(latitude));
            urlForecastJson = urlForecastJson.concat("," + String.valueOf(longitude));
            System.out.println("rowan the url is cloud " + urlForecastJson);

            /*** getting city name */
            String result = "";

            // getFromLocation blocks, which is why this method runs in doInBackground; at most one
            // address is asked for.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // When geocoding fails or finds nothing, control falls through to return null, and
            // onPostExecute retries 3 s later.
            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0); //0 to obtain first possible
                String city = addresses.get(0).getAddressLine(1);
                String country = addresses.get(0).getAddressLine(2);
                System.out.println("rowan the location is : " + (country));

                // Address line 2 loses its last space-separated part: "Abc 123" becomes "Abc".
                // Without a line 2 the label is line 0, and with no space in it, line 1.
                try {
                    country=country.substring(0, country.lastIndexOf(" "));
                } catch (NullPointerException e) {
                    country = address;
                } catch (StringIndexOutOfBoundsException e) {
                    country = city;
                }
                result = country;

                // Each lookup fills a new list, so a list returned earlier stays as it was.
                arrayList = new ArrayList<>();
                arrayList.add(result);
                arrayList.add(urlForecastJson);

                return arrayList;
            }
        } else if (!isAlertFirstTime) {
            // The open-settings marker is returned only on the first missing location; later
            // misses return null and are retried quietly.
            isAlertFirstTime = true;
            arrayList = new ArrayList<>();
            arrayList.add(sharedPreferenceManager.OPEN_LOCATION_SETTING);
            arrayList.add("OPEN_SETTING");
            return arrayList;
        }
        // Returned when an address lookup fails, or when the location is still unknown after the
        // first alert.
        return null;
    }



    /**
     * Called on the main thread from onPostExecute. A result equal to the open-settings marker
     * shows the alert; anything else is treated as a place label plus a forecast URL.
     */
    public void setValuesAfterAysnc(String result, String urlForecastJson) {
        System.out.println("rowan the result addres is");
        if (result.equals(sharedPreferenceManager.OPEN_LOCATION_SETTING)) {
            showSettingsAlert();
        } else {
            lblLocation.setText(result);
            imageViewCloud.setVisibility(View.VISIBLE);
            requestQueue = Volley.newRequestQueue(GetUserLocationTab.this);
            sendRequest(urlForecastJson);
            // Dismisses the loading view from onCreate right after the request is queued, without
            // waiting for the forecast reply.
            mView.dismiss();
        }
    }



    /**
     * Method to toggle periodic location updates
     */
    private void togglePeriodicLocationUpdates() {
        // The flag is set before startLocationUpdates, so onResume and onConnected also resume the
        // updates if this later returns early or the client reconnects.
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
     * Creating google api client object
     */
    protected synchronized void buildGoogleApiClient() {
        // The client is only built here; it connects in onStart and reports through this
        // activity's callbacks.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
    }

    /**
     * Creating location request object
     */
    protected void createLocationRequest() {
        // Balanced-power priority with the interval, fastest interval and displacement limits
        // above; it is used only by requestLocationUpdates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Method to verify google play services on the device
     */
    private boolean checkPlayServices() {
        // Returns true only for SUCCESS; every other code shows a dialog or toast and returns
        // false.
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // Recoverable problems show Play services' own resolution dialog with request code
                // 1000.
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                // Unrecoverable problems close the activity after the toast.
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Starting the location updates
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission there are no updates to ask for; the alert shows once.
            if (!isAlertFirstTime) {
                isAlertFirstTime = true;
                showSettingsAlert();
            }
            return;
        }
        // Updates are delivered to onLocationChanged on this activity.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
        // performClick runs the listener at once, which starts a lookup task.
        btnShowLocation.performClick();

    }



    /**
     * Stopping location updates
     */
    protected void stopLocationUpdates() {
        // Guards against the offline case, where no client exists, and against a client that has
        // not connected yet.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only logged; a failed connection produces no lookup and leaves the loading view showing.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = "
                + result.getErrorCode());
    }

    /**
     * Google api callback methods
     */
    @Override
    public void onConnected(Bundle arg0) {

        // The Handler uses the main looper. The lookup, and any resumed updates, run 3000 ms after
        // connecting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
				new displayLocationAsync().execute();
                // True only after the user turned periodic updates on with the toggle button.
                if (mRequestingLocationUpdates) {
                    startLocationUpdates();
                }
            }
        }, 3000);

    }

    @Override
    public void onConnectionSuspended(int arg0) {
        // Reconnects straight away; once connected, onConnected schedules another delayed lookup.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // displayLocation reads getLastLocation again, so the value stored here is replaced when
        // the task runs.
        mLastLocation = location;
        Toast.makeText(getApplicationContext(), "Location updated!", Toast.LENGTH_SHORT).show();
		new displayLocationAsync().execute();
    }

    private void sendRequest(String urlForecastJson) {

        System.out.println("rowan the url is " + urlForecastJson);
        // A GET request whose listeners run on the main thread; the body goes to showJSON, and
        // errors show their message in a toast.
        StringRequest stringRequest = new StringRequest(urlForecastJson,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                        System.out.println("rowan the forecast data is" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(GetUserLocationTab.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        // Every call builds and uses its own queue, separate from the requestQueue field.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void showJSON(String json) {


        // ParseJSON is read through its static max field after parseJSON, not through this
        // instance.
        ParseJSON pj = new ParseJSON(json);

        pj.parseJSON();
        float intCelsius = 0;

        System.out.println("rowan the dtaa is " + ParseJSON.max);

        // The maximum temperature is treated as Fahrenheit: "77" gives (77 − 32) × 0.5556 =
        // 25.002.
        intCelsius = (float) ((Float.parseFloat(ParseJSON.max) - 32) * 0.5556);
        String strCelcius = String.valueOf(intCelsius);
        // Keeps at most four characters: 25.002 becomes "25.0", and −20.0016 (from "-4") becomes
        // "-20.".
        strCelcius = strCelcius.substring(0, Math.min(4, strCelcius.length()));


        System.out.println("rowan the data is in celcius " + intCelsius);
        fancyButton.setText("Click To Enter Details");
        fancyButton.setClickable(true);


        if (!strCelcius.equals("")) {
            txtTempature.setText("" + strCelcius);
            // The shortened Celsius text is shown and saved through SharedPreferenceManager.
            sharedPreferenceManager.setCityTempature(strCelcius);
        } else {
            sharedPreferenceManager.setCityTempature("25");
        }

        // With no stored user name the enter-details button appears; otherwise the button back to
        // MainActivityThemeTwo appears.
        if (sharedPreferenceManager.getUserName() == null) {
            fancyButtonGetMyLocation.setVisibility(View.GONE);
            fancyButton.setVisibility(View.VISIBLE);

        } else {

            fancyButtonGetMyLocation.setText("Go Back To Home");
            fancyButtonGetMyLocation.setVisibility(View.VISIBLE);
        }
    }

    public void showSettingsAlert() {
        // Acts only after isAlertFirstTime has been set, which happens in displayLocation or
        // startLocationUpdates before this is called.
        if (isAlertFirstTime) {
            btnShowLocation.setVisibility(View.GONE);
            final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("GPS Required");
            pDialog.setContentText("GPS is not enabled we need precise location. Do you want to go to settings menu?");
            pDialog.setCancelable(false);
            pDialog.show();


            pDialog.setConfirmText("Settings");
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    // Opens the system location-source settings and reveals the button that
                    // returns to MainActivityThemeTwo.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    pDialog.dismiss();
                    fancyButtonGetMyLocation.setVisibility(View.VISIBLE);

                }
            });
            pDialog.setCancelable(false);
            pDialog.setCancelText("Close");
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Close disables the location button and leaves through onBackPressed, which
                    // clears the label.
                    btnShowLocation.setClickable(false);
                    pDialog.dismiss();
                    onBackPressed();
                }
            });
            pDialog.show();

        }
    }

    @Override  public void onBackPressed() {
        // The place label is cleared before the default back handling finishes the activity.
        lblLocation.setText("");
        super.onBackPressed();
    };

    /**
     * Only the result type is used: the list from displayLocation, or null. The String parameters
     * and the progress type are never supplied.
     */
    public class displayLocationAsync extends AsyncTask<String, ArrayList<String>, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            System.out.println("rowan the result  inside pre");
            super.onPreExecute();
        }


        @Override
        public ArrayList<String> doInBackground(String... params) {

            System.out.println("rowan the result  inside back main");
            // All location reading and geocoding happen on the worker thread through
            // displayLocation.
            return displayLocation();

        }

        @Override
        public void onPostExecute(ArrayList<String> result) {
            System.out.println("rowan the result  inside post");
            // A non-null result always has two entries, so get(0) and get(1) are within range.
            if (!(result == null)) {
                System.out.println("rowan the result one is " + result.get(0));
                System.out.println("rowan the result two is " + result.get(1));
                setValuesAfterAysnc(result.get(0), result.get(1));
                new displayLocationAsync().cancel(true);
            } else {
                // A null result starts a fresh lookup 3 s later, so lookups keep repeating until
                // displayLocation returns a list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new displayLocationAsync().execute();
                    }
                }, 3000);
            }
        }
    }


}
