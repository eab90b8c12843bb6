/*
 * Briefly enters the foreground and then leaves it. On each start it posts notification 100
 * through startForeground, and half a second later a background thread removes the foreground
 * state, cancels that notification and stops the service. On O and above it first registers a
 * high-importance channel for that notification.
 */
package com.lorverix.sportstravel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.lorverix.sportstravel.R;

public class CancelNoticeService extends Service {
    public static final String CHANNEL_ONE_ID = "com.lorverix.sportstravel";
    public static final String CHANNEL_ONE_NAME = "xiangxiangChanel";

    NotificationChannel notificationChannel = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // All of the work runs only above API 18; on older versions the method just returns the
        // default start result and posts nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //为通知创建Channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on O and above, where notifications need a channel.
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager)
                        getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
            }


            // On O and above, the channel id set below ties this notification to the channel
            // registered just above.
            Notification.Builder builder = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ONE_ID);
            }
            builder.setSmallIcon(R.drawable.new_logo);
            Notification notification = builder.build();
            // Id 100 is reused by the cancel call in the thread below, so the two values must stay
            // equal.
            startForeground(100, notification);

            // The 500 ms wait runs on a separate thread so onStartCommand returns at once instead
            // of blocking the main thread.
            new Thread(() -> {
                //延迟一段时间后再关闭前台通知并停止服务
                SystemClock.sleep(500);
                stopForeground(true);
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(100);
                stopSelf();
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
