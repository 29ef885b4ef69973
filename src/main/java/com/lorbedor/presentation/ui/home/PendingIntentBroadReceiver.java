/*
 * Reads the int extra "type" from each broadcast, treating a missing extra as 0, so the default
 * always lands on the update-dialog branch; only the file branch reads the "filePath" string
 * extra.
 */
package com.lorbedor.presentation.ui.home;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.dalteza.assist.L;

public class PendingIntentBroadReceiver extends BroadcastReceiver {
	/**
	 * Looked up from the context on the first type-2 broadcast this instance handles, then reused.
	 */
	private android.app.NotificationManager manager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		L.d("PendingIntentBroadReceiver:received");
		// Type 2 opens the given file and clears the notification; any other type asks for the update dialog
		int type = intent.getIntExtra("type", 0);
		if (type == 2) {
			final String filePath = intent.getStringExtra("filePath");
			AppOpenUtil.openFile(context, filePath);
			if (manager == null) {
				manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// Cancels the notification with id 0, whichever file was opened.
			manager.cancel(0);
		} else {
			MDEventBus.getBus().post(new ShowUpdateDialogEvent());
		}

	}
}
