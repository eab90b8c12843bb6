/*
 * Posts one fixed-text status-bar notification through the system notification service. A lazily
 * created shared instance fetches that service once from the application context, and
 * notifyContent builds the notification and posts it with it.
 */
package com.lorverix.sportstravel.common.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

public class NotificationManagerUtil {

    static NotificationManagerUtil instance;

    /**
     * Creates the instance on first call and returns that same instance on later calls.
     */
    public static NotificationManagerUtil getInstance() {
        if (instance == null)
            instance = new NotificationManagerUtil();
        return instance;
    }

    NotificationManager mNotificationManager;

    /**
     * The application context is used rather than an activity, so the cached manager is not tied
     * to any one screen.
     */
    public NotificationManagerUtil() {
        mNotificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notifyContent() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyApplication.getInstance());
        mBuilder.setContentTitle("向向审核通知")
                .setContentText("有摆拍照片有审核结果啦！")
                .setTicker("有摆拍照片有审核结果啦！") // 收到信息后状态栏显示的文字信息
                .setContentInfo("有摆拍照片有审核结果啦！")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_app_icon);
        // The builder applies the default vibration, the current time as the timestamp and default
        // priority.
        Notification notification = mBuilder.build();
        if (mNotificationManager != null) {
            // The fixed ID 1001 means each call replaces the previous notification of this kind
            // instead of adding another.
            mNotificationManager.notify(1001, notification);
        }
    }
}
