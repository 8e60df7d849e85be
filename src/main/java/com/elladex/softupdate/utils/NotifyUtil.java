/*
 * Builds and posts the download-progress notification used by the update flow. show and cancel
 * each call the system NotificationManager with an id, so showing again under the same id replaces
 * the earlier notification, and cancel removes it.
 */
package com.elladex.softupdate.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.lenovo.app.phone.mobilelenovo.R;

public class NotifyUtil {
    /**
     * 创建一个用来显示下载进度的Notification
     *
     * @return
     */
    public static Notification createDownloadNotification(Context mContext) {
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                0, notificationIntent, 0);
        Notification mDownNotification = new Notification();
        // Combines auto-cancel with the ongoing flag.
        mDownNotification.flags = Notification.FLAG_AUTO_CANCEL
        | Notification.FLAG_ONGOING_EVENT;
        mDownNotification.icon = R.drawable.app_logo_57_57;
        mDownNotification.tickerText = mContext.getString(R.string.app_name) + mContext.getString(R.string.soft_update_hint);
        mDownNotification.defaults = Notification.DEFAULT_LIGHTS;
        // Callers write the percentage text and the progress bar into this layout's views and then
        // show the notification again.
        mDownNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.upgrade_download_notify_layout);
        mDownNotification.contentIntent = contentIntent;
        return mDownNotification;
    }
    
    public static void show(Context context, Notification notification, int id) {
    	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	mNotificationManager.notify(id, notification);
    }
    
    public static void cancel(Context context, int notificationId) {
    	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	mNotificationManager.cancel(notificationId);
    }
}
