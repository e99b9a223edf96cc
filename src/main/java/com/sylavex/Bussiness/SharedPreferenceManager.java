/*
 * Wraps the app's default SharedPreferences with a typed setter and getter for each setting, each
 * keyed by a string held in this class. Setters open an editor, put one value, in most cases print
 * a debug line, and commit synchronously. Getters return a default when the key was never written:
 * null for strings, 0 for ints, false for the boolean, and an empty list for workout days. Each
 * method first checks that the preferences object is non-null; if it is null, setters do nothing
 * and getters return their default (null for the workout-day list). Instances built from any
 * context of the same app read and write the same default preferences file.
 */
package com.sylavex.Bussiness;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SharedPreferenceManager {


    /**
     * Keys for the privately accessed settings. Renaming a key string leaves values saved under
     * the old name unreadable through these getters.
     */
    private static String WAKE_TIME = "wake_time";
    private static String SLEEP_TIME = "sleep_time";
    private static String APPLICATION_THEME_TYPE = "app_theme_type";
    /**
     * Public theme identifiers meant as values for setApplicationTheme. This class never reads or
     * checks them.
     */
    public  static String  APPLICATION_THEME_ONE = "app_theme_one";
    public  static String  APPLICATION_THEME_TWO = "app_theme_two";
    public  static String  APPLICATION_THEME_THREE = "app_theme_three";
    private static String  CITY_NAME = "city_name";
    private static String  USERNAME = "username";
    private static String USER_HEIGHT = "user_height";
    private static String USER_WEIGHT = "user_weight";
    private static String USER_WORKOUT_HOUR = "user_workout_hour";
    private static String CURRENT_YEAR = "current_year";
    private static String CURRENT_MONTH = "current_month";
    private static String CURRENT_DAY = "current_day";
    private static String IS_USER_WORKOUT = "is_user_workout";
    public static int IS_APP_OPEN = 0 ;
    /**
     * Keys declared as instance fields, so callers need an instance to get at them, for example to
     * pass one to deleteSharedPreference.
     */
    public  String CURRENT_WATER_STATUS= "current_water_status";
    public  String TOTAL_WATER_STATUS= "total_water_status";
    public  String CURRENT_LOCATION= "current_location";
    public  String LAST_LOCATION_0= "last_location_0";
    public  String LAST_LOCATION_1= "last_location_1";
    public  String LAST_LOCATION_2= "last_location_2";
    public  String CITY_TEMPERATURE = "city_temp";
    public  String CURRENT_WATER_PERCENTAGE = "current_water_percentage";
    public  String OPEN_LOCATION_SETTING = "open_location_setting";

    /**
     * Set only by the constructor. Every method still checks it for null before use.
     */
    SharedPreferences sharedPreferences;

    public SharedPreferenceManager(Context foContext) {
        // The default preferences file is shared per application, so separate instances created in
        // different screens see each other's writes.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(foContext);
    }
    /**
     * Removes a single entry by its raw key string. After removal, the matching getter returns its
     * default, such as null or 0.
     */
    public  void deleteSharedPreference(String foSharedPrefernceName ){
        if(null!=sharedPreferences){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(foSharedPrefernceName);
            // commit writes to storage on the calling thread before returning. Its boolean result
            // is ignored here.
            editor.commit();
        }
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public void setIsUserWorkout (Boolean foIsUserWorkout) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_USER_WORKOUT ,foIsUserWorkout);
            // Edits in an editor are not visible to getters until commit runs, so any value read
            // at this point is the previously stored one.
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public boolean getIsUserWorkout(){
        // Returns false both when the flag was never stored and when preferences are missing.
        return (null != sharedPreferences) ?  sharedPreferences.getBoolean(IS_USER_WORKOUT, false) : false;
    }
    public void setCurrentYear (int foCurrentYear) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CURRENT_YEAR, foCurrentYear);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public int getCurrentYear(){
        // The default of 0 cannot be told apart from a year actually stored as 0; the same holds
        // for month and day below.
        return (null != sharedPreferences) ? sharedPreferences.getInt(CURRENT_YEAR, 0) : 0;
    }
    public void setCurrentMonth (int foCurrentMonth) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CURRENT_MONTH, foCurrentMonth);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public int getCurrentMonth(){
        return (null != sharedPreferences) ?  sharedPreferences.getInt(CURRENT_MONTH, 0) : 0;
    }
    public void setCurrentDay (int foCurrentDay) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CURRENT_DAY, foCurrentDay);
            // Prints the day stored before this call, because the new value is only visible after
            // commit.
            System.out.println("casey the shared pref wake is " + getCurrentDay());
            editor.commit();
        }
    }
    public int getCurrentDay(){
        return (null != sharedPreferences) ? sharedPreferences.getInt(CURRENT_DAY, 0) : 0;
    }
    /**
     * Receives the unpadded "H:M" string built by the alarm screen, such as "7:5".
     */
    public void setWakeTime (String foWakeTime) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(WAKE_TIME, foWakeTime);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getWakeTime(){
        // A null result means no wake time was saved; the alarm screen relies on this to show "Not
        // Set".
        return (null != sharedPreferences) ?  sharedPreferences.getString(WAKE_TIME, null) : null;
    }
    public void setSleepTime (String foSleepTime) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SLEEP_TIME, foSleepTime);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getSleepTime(){
        return (null != sharedPreferences) ? sharedPreferences.getString(SLEEP_TIME, null) : null;
    }
    /**
     * The value is stored as given without being checked against the theme constants above.
     */
    public void setApplicationTheme (String foTheme) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(APPLICATION_THEME_TYPE, foTheme);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getApplicationThemeType(){
        return (null != sharedPreferences) ? sharedPreferences.getString(APPLICATION_THEME_TYPE, null) : null;
    }

    public void setCurrentWaterStatus (String foCurrentWaterStatus) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(CURRENT_WATER_STATUS, foCurrentWaterStatus);
            // Prints the new value straight from the argument, then the old stored value, since
            // the put is not yet committed.
            System.out.println("casey the shared direct pref wake is " + foCurrentWaterStatus);
            System.out.println("casey the shared pref wake is " + getCurrentWaterStatus());
            editor.commit();
        }
    }
    public String getCurrentWaterStatus(){
        return (null != sharedPreferences) ?  sharedPreferences.getString(CURRENT_WATER_STATUS, null) : null;
    }
    /**
     * Stores an int rather than a string, unlike the other water settings, so it must be read with
     * getCurrentWaterPercentage and not as a string.
     */
    public void setCurrentWaterPercentage (int foCurrentWater) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CURRENT_WATER_PERCENTAGE, foCurrentWater);
            System.out.println("casey the shared pref water peercentage is " + getCurrentWaterPercentage());
            editor.commit();
        }
    }
    public int getCurrentWaterPercentage(){
        // Returns 0 when nothing has been stored yet.
        return (null != sharedPreferences) ?  sharedPreferences.getInt(CURRENT_WATER_PERCENTAGE, 0) : 0;
    }

    public void setTotalWaterStatus (String foTotalWaterStatus) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(TOTAL_WATER_STATUS, foTotalWaterStatus);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getTotalWaterStatus(){
        return (null != sharedPreferences) ? sharedPreferences.getString(TOTAL_WATER_STATUS, null) : null;
    }

    /**
     * One of three independent location slots. This class does no shifting between slots, so the
     * caller decides which slot to fill.
     */
    public void setLastLocationUrlResult0 (String foCurrentLocation) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LAST_LOCATION_0, foCurrentLocation);
            System.out.println("casey the shared pref last location is " + getLastLocationUrlResult0());
            editor.commit();
        }
    }
    public String getLastLocationUrlResult0(){
        return (null != sharedPreferences) ? sharedPreferences.getString(LAST_LOCATION_0, null) : null;
    }
    public void setLastLocationUrlResult1 (String foCurrentLocation) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LAST_LOCATION_1, foCurrentLocation);
            System.out.println("casey the shared pref last location is " + getLastLocationUrlResult0());
            editor.commit();
        }
    }
    public String getLastLocationUrlResult1(){
        return (null != sharedPreferences) ? sharedPreferences.getString(LAST_LOCATION_1, null) : null;
    }

    public void setLastLocationUrlResult2 (String foCurrentLocation) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LAST_LOCATION_2, foCurrentLocation);
            System.out.println("casey the shared pref last location is " + getLastLocationUrlResult0());
            editor.commit();
        }
    }
    public String getLastLocationUrlResult2(){
        return (null != sharedPreferences) ? sharedPreferences.getString(LAST_LOCATION_2, null) : null;
    }

    /**
     * Writes the current location under its own key, separate from the three last-location slots.
     */
    public void setCurrentLocation (String foCurrentLocation) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(CURRENT_LOCATION, foCurrentLocation);
            System.out.println("casey the shared pref location is " + getCurrentLocation());
            editor.commit();
        }
    }
    public String getCurrentLocation(){
        return (null != sharedPreferences) ?  sharedPreferences.getString(CURRENT_LOCATION, null) : null;
    }
    public void setCityTempature (String foCityTempature) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(CITY_TEMPERATURE, foCityTempature);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getCityTempature(){
        return (null != sharedPreferences) ? sharedPreferences.getString(CITY_TEMPERATURE, null) : null;
    }
    /**
     * Returns null until setCityName has been called at least once.
     */
    public String getCityName(){
        return (null != sharedPreferences) ? sharedPreferences.getString(CITY_NAME, null) : null;
    }
    public void setCityName (String foCityName) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(CITY_NAME, foCityName);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }


    public void setUserName (String foUserName) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USERNAME, foUserName);
            System.out.println("casey the shared pref wake is " + getWakeTime());
            editor.commit();
        }
    }
    public String getUserName(){
        return (null != sharedPreferences) ? sharedPreferences.getString(USERNAME, null) : null;
    }
    public void setUserHeight (String foUserHeight) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_HEIGHT, foUserHeight);
            System.out.println("casey the shared pref wake is " + getUserHeight());
            editor.commit();
        }
    }
    public String getUserHeight(){
        return (null != sharedPreferences) ? sharedPreferences.getString(USER_HEIGHT, null) : null;
    }
    public void setUserWeight (String foUserWeight) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_WEIGHT, foUserWeight);
            System.out.println("casey the shared pref wake is " + getUserWeight());
            editor.commit();
        }
    }
    public String getUserWeight(){
        return (null != sharedPreferences) ?  sharedPreferences.getString(USER_WEIGHT, null) : null;
    }
    /**
     * The raw list is copied into a HashSet, which drops duplicates and order. For example, [Mon,
     * Tue, Mon] is stored as {Mon, Tue} in no fixed order. The key "workOutDays" is a literal
     * rather than one of the fields above.
     */
    public void setUserWorkoutDays (ArrayList foUserWorkoutDays) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A new set is built on each call, so the stored set is never one that the caller
            // still holds and might change.
            Set<String> favorites = new HashSet<String>();
            favorites.addAll(foUserWorkoutDays);
            editor.putStringSet("workOutDays", favorites);
            editor.commit();
        }
    }
    public ArrayList getUserWorkoutDays(){
        // Stays null only when preferences are missing; otherwise it is replaced by a list copied
        // from the stored set.
        ArrayList arrayList = null;
       if (null != sharedPreferences) {
           // The stored set must not be modified in place. Copying it into a new list gives
           // callers a list they can change freely; before any days are saved the list is empty.
           Set<String> quests = sharedPreferences.getStringSet("workOutDays", new HashSet<String>());
            arrayList = new ArrayList<String>(quests);
        }
        return arrayList;
    }
    /**
     * Workout hours are stored as a free-form string with no format checks.
     */
    public void setUserWorkoutHours (String foUserWorkoutHours) {

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_WORKOUT_HOUR, foUserWorkoutHours);
            System.out.println("casey the shared pref wake is " + getUserWorkoutHours());
            editor.commit();
        }
    }
    public String getUserWorkoutHours(){
        // Returns null when no workout hours were saved.
        return (null != sharedPreferences) ?  sharedPreferences.getString(USER_WORKOUT_HOUR, null) : null;
    }
}
