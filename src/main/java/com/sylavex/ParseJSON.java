/*
 * Pulls one value out of a weather JSON text: the constructor only stores the text, and parseJSON
 * reads daily.data[0].apparentTemperatureHigh into the static max, so parseJSON must run before
 * max is read.
 */
package com.sylavex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON {
    public static String[] ids;
    public static String[] emails;
    /**
     * Static, so shared by every instance; it stays null until a parse succeeds.
     */
    public static String max;
    public static final String JSON_ARRAY_WEATHER_LIST = "data";
    public static final String JSON_OBJECT_CURRENT = "current";
    public static final String JSON_OBJECT_DAILY_LIST = "daily";
    public static final String KEY_MAX_TEMP = "max";
    public static  String KEY_MAX_TEMP_VALUE = "";
    public static final String KEY_TEMP = "apparentTemperatureHigh";
    private String json;
    private JSONObject users = null;
    private JSONObject weather_main = null;
    private JSONArray daily = null;

    public ParseJSON(String json) {
        this.json = json;
    }

    // Reads the first day's apparent high temperature into max
    public void parseJSON() {
        JSONObject jsonObject;
        // Malformed text, a missing key or an empty data array throws JSONException, which is
        // swallowed, leaving max unchanged.
        try {
            jsonObject = new JSONObject(json);
            users = jsonObject.getJSONObject("daily");
            daily = users.getJSONArray(JSON_ARRAY_WEATHER_LIST);
            JSONObject jo = daily.getJSONObject(0);
            String string = jo.getString("apparentTemperatureHigh");
            System.out.println("dev the string have"+string);
            max=string;

        } catch (JSONException e) {
        }
    }
}
