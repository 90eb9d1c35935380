/*
 * Posts the come-back notification when the alarm from
 * AndroidLauncher.setNotificationForFifteenMin fires; a tap opens AndroidLauncher and removes the
 * notification.
 */
package com.org.rnf.classic.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.org.rnf.classic.R;

/**
 * Shows the notification that AndroidLauncher schedules when the player leaves; a tap on it opens
 * the game again.
 */
public class NotificationReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "come_back";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel is created on every broadcast, because a notification needs one; creating a
		// channel with an id that already exists leaves it in place.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// With the same request code and Intent, FLAG_UPDATE_CURRENT reuses one PendingIntent for
		// every notification.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, AndroidLauncher.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.star_on)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.come_back))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		// A fixed id of 1 means a new notification replaces one still showing instead of stacking.
		manager.notify(1, notification);
	}
}
