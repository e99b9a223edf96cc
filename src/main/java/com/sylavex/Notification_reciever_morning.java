package com.sylavex;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.sylavex.Bussiness.SharedPreferenceManager;

/**
 * Morning reminder receiver. Notification id 101 is shown only when IS_APP_OPEN is not 1;
 * otherwise any earlier reminder with that id is cancelled.
 */
public class Notification_reciever_morning extends BroadcastReceiver {
    SharedPreferenceManager sharedPreferenceManager;
    public Notification_reciever_morning() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPreferenceManager=new SharedPreferenceManager(context);


        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent repeating_intent = new Intent(context, MainActivityFirstPage.class);
        repeating_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms.
        // CLEAR_TOP brings an existing MainActivityFirstPage forward instead of stacking another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, repeating_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This runs on every alarm, before the open-app check, so the status is reset even when no
        // notification is shown. With no status and percentage the hourly reminders run again and
        // the next tracker screen works out the day's goal afresh.
        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.CURRENT_WATER_STATUS);
        sharedPreferenceManager.deleteSharedPreference(sharedPreferenceManager.CURRENT_WATER_PERCENTAGE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notification_icon_transparent)
                .setColor(Color.parseColor("#47586b"))
                .setContentTitle("Water Reminder")
                .setContentText("Hey Mate's Good morning It's Time To Start Fresh ,Pour Some Water To Stay Healthy")
                .setAutoCancel(true);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(alarmSound);
        System.out.println("dev the app is open or close "+SharedPreferenceManager.IS_APP_OPEN);
        // Only show the reminder while the app is not in the foreground
        if(SharedPreferenceManager.IS_APP_OPEN!=1)
            notificationManager.notify(101, builder.build());
        else
            notificationManager.cancel(101);


    }

}
