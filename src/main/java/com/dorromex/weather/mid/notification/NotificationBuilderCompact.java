/*
 * Every builder posts to the "calendar" channel. On Android 8.0 and later the constructor also
 * registers that channel, with high importance and a localized name.
 */
package com.dorromex.weather.mid.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * A notification builder on the app's own channel, which it creates where channels exist.
 */
public class NotificationBuilderCompact extends NotificationCompat.Builder {
    public static final String CHANNEL_ID = "calendar";

    public NotificationBuilderCompact(Context context) {
        super(context, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling this again with the same id creates no second channel; Android keeps the
            // existing one and may update its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(com.baige.sxweather.R.string.calendar_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
