/*
 * Starts the main activity for a matching broadcast and ignores every other action, including a
 * null one.
 */
package com.dorromex.weather.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baige.sxweather.MainActivity;

/**
 * A tap on the almanac notification ("notification_clicked") opens the app.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_clicked".equals(intent.getAction())) {
            // A receiver's context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
