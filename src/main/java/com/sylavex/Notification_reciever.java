/*
 * Builds a "Water Reminder" notification with a bell sound that opens MainActivityFirstPage when
 * tapped, then posts or cancels it under id 100 on each broadcast. It cancels when the static
 * IS_APP_OPEN flag equals 1, when the saved remaining amount starts with "-", or when the current
 * hour lies inside the saved sleep window. It posts when wake or sleep time is missing or the hour
 * is outside that window. Posting and cancelling share id 100, so a new post replaces the shown
 * one and a cancel removes it.
 */
package com.sylavex;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.sylavex.Bussiness.SharedPreferenceManager;

import java.util.Calendar;

/**
 * Notification_reciever Class used for displaying notification message on particular time
 *
 */
public class Notification_reciever extends BroadcastReceiver {
    /**
     * A new manager is made on every onReceive from the broadcast's context.
     */
    SharedPreferenceManager sharedPreferenceManager;
    @Override
    public void onReceive(Context context, Intent intent) {
    sharedPreferenceManager=new SharedPreferenceManager(context);
        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent repeating_intent = new Intent(context, MainActivityFirstPage.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivityFirstPage is already in the task, the
        // activities above it are closed instead of stacking a new copy.
        repeating_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 100 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
        // its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, repeating_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent repeating_intent1 = new Intent(context, MainActivityThemeTwo.class);
        repeating_intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent.getActivity(context, 101, repeating_intent1, PendingIntent.FLAG_UPDATE_CURRENT);


        // setAutoCancel removes the notification once the user taps it.
        NotificationCompat.Builder builder=new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notification_icon_transparent).setColor(Color.parseColor("#47586b"))
                .setContentTitle("Water Reminder")
                .setContentText("Hey Mate's It's Time To Drink Some Water To Stay Healthy")
                .setAutoCancel(true);
        String resourceImagePath = "android.resource://" + context.getPackageName() + "/"
                + R.raw.remiderbell;
        Uri alarmSound = Uri.parse(resourceImagePath);
        builder.setSound(alarmSound);

        System.out.println("robin the app is open or close "+SharedPreferenceManager.IS_APP_OPEN);
        // IS_APP_OPEN is a static field read without the preference manager; the value 1 always
        // cancels.
        if(SharedPreferenceManager.IS_APP_OPEN!=1){
            String substr="";
            // substr stays empty when no amount is saved, so the "-" test fails; a remaining
            // amount pushed below zero by the drink buttons starts with "-" and cancels the
            // notification.
            if(sharedPreferenceManager.getCurrentWaterStatus()!=null){
                substr=sharedPreferenceManager.getCurrentWaterStatus().substring(0,1);
            }
            System.out.println("robin the before substr is "+sharedPreferenceManager.getCurrentWaterStatus());
            System.out.println("robin the substr is "+substr);

            if(substr.equals("-") && !substr.equals("0")){
                //cancel notification here
                notificationManager.cancel(100);
            }
            else if (sharedPreferenceManager.getWakeTime()==null || sharedPreferenceManager.getSleepTime()==null){
                notificationManager.notify(100,builder.build());
                System.out.println("robin the sleep time  is "+sharedPreferenceManager.getWakeTime());
            }
            else {
                Calendar c = Calendar.getInstance();
                int intCurrentHour = c.get(Calendar.HOUR_OF_DAY);
                int intCurrentMinutes = c.get(Calendar.MINUTE);
                System.out.println("robin the sleep time  is "+sharedPreferenceManager.getSleepTime());
                System.out.println("robin the notification is started "+sharedPreferenceManager.getUserName());
                System.out.println("robin the notification is started and wake time  "+sharedPreferenceManager.getWakeTime());
                String strSleepTime = sharedPreferenceManager.getSleepTime();
                // Times are "H:M" text split at the first colon, e.g. "22:30" gives "22" and "30";
                // only the hour parts take part in the comparison below.
                String strSleepHour = strSleepTime.substring(0, strSleepTime.indexOf(":"));
                String strSleepMinutes = strSleepTime.substring(strSleepTime.indexOf(":") + 1, strSleepTime.length());
                String strWakeTime = sharedPreferenceManager.getWakeTime();
                String strWakeHour = strWakeTime.substring(0, strWakeTime.indexOf(":"));
                String strWakeMinutes = strWakeTime.substring(strWakeTime.indexOf(":") + 1, strWakeTime.length());
                System.out.println("robin the notification is"+strWakeHour+ " started and Wake time  "+strWakeMinutes);
                System.out.println("robin the current time is"+intCurrentHour+" started and current time  "+intCurrentMinutes);

                System.out.println("robin the notification is"+strSleepHour+" started and sleep time  "+strSleepMinutes);
                int intSleepTimeHour = Integer.parseInt(strSleepHour);
                Integer.parseInt(strSleepMinutes);
                int intWakeTimeHour = Integer.parseInt(strWakeHour);
                Integer.parseInt(strWakeMinutes);
                // Quiet only when the hour lies strictly between the sleep and wake hours: with
                // sleep 1 and wake 7, hours 2 to 6 are silent while 1 and 7 still notify. A later
                // sleep hour is a night across midnight: with sleep 22 and wake 6, hours 23 to 5.
                if ((intCurrentHour > intSleepTimeHour) && (intCurrentHour < intWakeTimeHour)
                        || intSleepTimeHour > intWakeTimeHour && (intCurrentHour > intSleepTimeHour || intCurrentHour < intWakeTimeHour)) {
                    //no need to show the message between this timing
                    notificationManager.cancel(100);
                } else {
                    notificationManager.notify(100,builder.build());
                    //Show a notification alert to the user
                }
            }
        }else {
            //cancel notification here
            notificationManager.cancel(100);
        }


    }


}
