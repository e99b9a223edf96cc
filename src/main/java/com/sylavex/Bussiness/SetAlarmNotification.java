/*
 * Shows the stored sleep and wake times on two slanted labels and lets the user change each one
 * through a dialog with a 24-hour time picker. onCreate reads both times through a
 * SharedPreferenceManager and shows "Not Set" for any time that was never saved. Tapping a row
 * builds a new dialog; its set button formats the picker value as hour:minute, saves it, then
 * reads it back to refresh the label before closing. The cancel button only closes the dialog.
 * Both dialogs use the same layout and differ only in header text, preference key and the label
 * they update.
 */
package com.sylavex.Bussiness;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.haozhang.lib.SlantedTextView;
import com.sdsmdg.tastytoast.TastyToast;
import com.sylavex.R;

public class SetAlarmNotification extends AppCompatActivity {


    /**
     * Rows the user taps to open the bed-time and wake-time dialogs.
     */
    LinearLayout linearLayoutWake,linearLayoutBedTime;
    TextView txtAppName1,txtAppName2;
    /**
     * Assigned in onCreate before any listener is attached, so every click handler can use it to
     * read and write the two times.
     */
    SharedPreferenceManager moSharedPreferenceManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alram_notification);

        // Created before the labels are set up, because both label branches below ask it for the
        // stored times.
        moSharedPreferenceManager = new SharedPreferenceManager(this);


        linearLayoutWake = findViewById(R.id.linearLayoutWakeTime);
        linearLayoutBedTime = findViewById(R.id.linearLayoutBedTime);


        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/eutemia.ttf");

        txtAppName1 = findViewById(R.id.txtApp_name1);
        txtAppName1.setTypeface(font);
        txtAppName2 = findViewById(R.id.txtApp_name2);
        txtAppName2.setTypeface(font);

        // Declared final so the anonymous click listeners can capture it and apply it to each
        // dialog header.
        final Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/seasrn.ttf");


        // Final so the set-button listeners can update these labels after a new time is saved.
        final SlantedTextView slantedTextViewBedTime = findViewById(R.id.txtBedTimeSlantedView);
        final SlantedTextView slantedTextViewWakeTime = findViewById(R.id.txtWakeTimeSlantedView);
        // getSleepTime returns null only when no sleep time was ever stored. An empty stored
        // string would still take this branch and show a blank label.
        if (moSharedPreferenceManager.getSleepTime() != null) {
            slantedTextViewBedTime
                    .setText(moSharedPreferenceManager.getSleepTime())
                    .setTextColor(Color.WHITE)     //text color
                    .setTextSize(18)                          //text size in sp
                    .setSlantedLength(100)   //slanted part length in dp
                    .setSlantedBackgroundColor(Color.parseColor("#000000"))  //slanted background color
                    .setMode(1)
                    .setAlpha(Float.parseFloat("0.5"));
        }
        else  {
            // Placeholder branch: it has the same styling as above but without the alpha call, so
            // "Not Set" stays fully opaque.
            slantedTextViewBedTime
                    .setText("Not Set")
                    .setTextColor(Color.WHITE)     //text color
                    .setTextSize(18)                          //text size in sp
                    .setSlantedLength(100)   //slanted part length in dp
                    .setSlantedBackgroundColor(Color.parseColor("#000000"))  //slanted background color
                    .setMode(1);
        }

        // The wake label uses a red slanted background where the sleep label uses black; otherwise
        // both branches mirror the sleep-time ones.
        if (moSharedPreferenceManager.getWakeTime() != null) {
            slantedTextViewWakeTime
                    .setText(moSharedPreferenceManager.getWakeTime())
                    .setTextColor(Color.WHITE)     //text color
                    .setTextSize(18)                          //text size in sp
                    .setSlantedLength(100)   //slanted part length in dp
                    .setSlantedBackgroundColor(Color.parseColor("#ff4c4c"))  //slanted background color
                    .setMode(1);
        }
        else {
            slantedTextViewWakeTime
                    .setText("Not Set")
                    .setTextColor(Color.WHITE)     //text color
                    .setTextSize(18)                          //text size in sp
                    .setSlantedLength(100)   //slanted part length in dp
                    .setSlantedBackgroundColor(Color.parseColor("#ff4c4c"))  //slanted background color
                    .setMode(1);
        }

        // Each tap creates a fresh Dialog, so no picker state carries over between openings.
        linearLayoutBedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialogBedTime = new Dialog(SetAlarmNotification.this);
                // Window features must be requested before content is set, so this call has to
                // stay ahead of setContentView.
                dialogBedTime.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBedTime.setContentView(R.layout.custom_watch_dialog);

                TextView txtAlarmHeader = dialogBedTime.findViewById(R.id.txtAlarmHeader);
                txtAlarmHeader.setText("Sleep Time");
                txtAlarmHeader.setTypeface(tf);


                dialogBedTime.show();
                final Button btnSetBedTime = dialogBedTime.findViewById(R.id.btnSetTime);
                final TimePicker timePickerBedtime = dialogBedTime.findViewById(R.id.timePicker1);
                final Button btnSetBedCancelTime = dialogBedTime.findViewById(R.id.btnCancelTime);


                // The picker is not preset from the stored time, so it opens at its own default
                // each time.
                timePickerBedtime.setIs24HourView(true); // 24-hour display, no AM/PM

                btnSetBedTime.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Hour and minute are joined without padding. For example, hour 7 and
                        // minute 5 become "7:5", and 23:45 becomes "23:45".
                        String SelectTimeString = timePickerBedtime.getCurrentHour().toString() + ":"
                                + timePickerBedtime.getCurrentMinute().toString();
                        TastyToast.makeText(SetAlarmNotification.this," Bed Time is Set : "+SelectTimeString, TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                        // Saves first and then reads the value back, so the label shows exactly
                        // what is now in preferences.
                        moSharedPreferenceManager.setSleepTime(SelectTimeString);
                        slantedTextViewBedTime
                                .setText(moSharedPreferenceManager.getSleepTime());
                        // Dismissed last, after the label has been refreshed.
                        dialogBedTime.dismiss();

                    }
                });
                btnSetBedCancelTime.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // Cancel leaves both the stored time and the label unchanged.
                        dialogBedTime.dismiss();

                    }
                });

            }
        });
        // Same flow as the bed-time row, but it writes the wake_time preference and updates the
        // wake label.
        linearLayoutWake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialogWakeTime = new Dialog(SetAlarmNotification.this);
                // Must come before setContentView, as in the bed-time dialog.
                dialogWakeTime.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogWakeTime.setContentView(R.layout.custom_watch_dialog);

                TextView txtAlarmHeader = dialogWakeTime.findViewById(R.id.txtAlarmHeader);
                txtAlarmHeader.setTypeface(tf);
                txtAlarmHeader.setText("Wake Time");

                dialogWakeTime.show();
                final Button btnSetWakeTime = dialogWakeTime.findViewById(R.id.btnSetTime);
                final Button btnSetWakeCancelTime = dialogWakeTime.findViewById(R.id.btnCancelTime);
                final TimePicker timePickerWaketime = dialogWakeTime.findViewById(R.id.timePicker1);

                // As with bed time, the picker starts at its default rather than at the saved wake
                // time.
                timePickerWaketime.setIs24HourView(true); // 24-hour display, no AM/PM

                btnSetWakeTime.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Same unpadded hour:minute format, so 6:30 is stored as "6:30" and 6:05
                        // as "6:5".
                        String SelectTimeString = timePickerWaketime.getCurrentHour().toString() + ":"
                                + timePickerWaketime.getCurrentMinute().toString();
                        TastyToast.makeText(SetAlarmNotification.this," Wake Time is Set : "+SelectTimeString, TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                        // Saving here changes what getWakeTime returns everywhere, including when
                        // this screen next opens.
                        moSharedPreferenceManager.setWakeTime(SelectTimeString);
                        slantedTextViewWakeTime
                                .setText(moSharedPreferenceManager.getWakeTime());
                        dialogWakeTime.dismiss();

                    }
                });
                btnSetWakeCancelTime.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // Closes the dialog without saving or changing the label.
                        dialogWakeTime.dismiss();

                    }
                });

            }
        });
    }


    public void setSlantedTextTime(){
    }
}
