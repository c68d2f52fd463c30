/*
 * Checks the download notification that the DownloAdR receiver posts, by sending it the same
 * broadcast twice, once mid-download and once finished, and reading the notification back each
 * time. sent posts the broadcast and returns the notification's custom layout inflated into a real
 * view; text reads one label from that view.
 */
package com.aldatro.sxm.chemical.util.update.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class DownloAdRTest extends AppTestCase {
	static View sent(int progress, boolean done) {
		Context context = RuntimeEnvironment.getApplication();
		// The id extra 7 is the notification id, since the notification is looked up under 7
		// below; both broadcasts therefore update the same notification.
		context.sendBroadcast(new Intent(context, DownloAdR.class).putExtra("pro", progress).putExtra("id", 7)
				.putExtra("filename", "/chemical.apk").putExtra("download_ok", done));
		// sendBroadcast only queues delivery, so idling the main looper runs the receiver before
		// the notification is read.
		ShadowLooper.idleMainLooper();
		Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(7);
		// contentView is a RemoteViews layout; applying it inflates a view whose labels and
		// progress bar can be read.
		return shown.contentView.apply(context, new FrameLayout(context));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void progressThenInstallNotifications() {
		View progress = sent(40, false);
		assertEquals("40%", text(progress, R.id.text_download));
		assertEquals(40, ((ProgressBar) progress.findViewById(R.id.progress_down)).getProgress());
		assertEquals("化学方程式正在下载...", text(progress, R.id.appname_down));
		// A finished download changes the title to the install prompt.
		View done = sent(100, true);
		assertEquals("安装化学方程式", text(done, R.id.appname_down));
	}
}
