package com.lantador;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lantador.activities.ClubActivity;
import com.evdenor.manager.EvdeNorManager;

public class C2DMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e(toString(), "push message received");
		
		// Cache the message for opens. 
		EvdeNorManager mgr = new EvdeNorManager(context);
		// C2DMManager is an inner class, so it is created through the EvdeNorManager instance. It
		// runs before the action check, so every intent this receiver gets is passed to it, not
		// only RECEIVE ones.
		EvdeNorManager.C2DMManager c2dmmgr = mgr.new C2DMManager();
		c2dmmgr.handle(intent);
		
		// Grab the push message.
		if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
			// RECEIVE intents are expected to carry an "alert" extra; the replaceAll calls below
			// need it non-null.
			String message = intent.getStringExtra("alert");
			// The regex matches a literal backslash followed by n, so "Goal\nFinal" sent as text
			// becomes two lines here and "Goal: Final" in the drawer.
			String statusMessage = message.replaceAll("\\\\n", "\n");
			String toastMessage = statusMessage;
			String drawerMessage = message.replaceAll("\\\\n", ": ");	// Notification will not show multiple lines
			
			// Display the notification in the status bar.
			// Also show the message as a toast.
			NotificationManager notifier = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.mls_icon_launcher, statusMessage, System.currentTimeMillis());
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification);
			contentView.setTextViewText(R.id.text, drawerMessage);
			notification.contentView = contentView;
			Intent notificationIntent = new Intent(context, ClubActivity.class);
			notificationIntent.putExtras(intent);
			notificationIntent.putExtra(context.getString(R.string.from_notification), true);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
			notification.contentIntent = pendingIntent;
			String tag = intent.getStringExtra("ei");
			// The id is fixed at 1 and the "ei" extra is the tag, so a push with a new tag adds a
			// notification and one with a repeated tag replaces the earlier one.
			notifier.notify(tag, 1, notification);
			Toast toast = Toast.makeText(context, toastMessage, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
