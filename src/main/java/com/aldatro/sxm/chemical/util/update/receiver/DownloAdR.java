/*
 * Shows a download-progress notification from each broadcast's extras, and once "download_ok" is
 * set, attaches a tap action that opens the downloaded APK for install. The APK path is built from
 * the "filename" extra and is only used if it resolves inside external storage.
 */
package com.aldatro.sxm.chemical.util.update.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.RemoteViews;

import com.aldatro.sxm.chemical.R;

import java.io.File;
import java.io.IOException;

public class DownloAdR extends BroadcastReceiver{
	private NotificationManager notificationManager;
	private Notification notification;
	private RemoteViews remoteViews;
	String filePath;
	private Intent installIntent;
	private PendingIntent installPendingIntent;
	@Override
	public void onReceive(Context context, Intent intent) {
		int progress = intent.getIntExtra("pro", 0);
		int id = intent.getIntExtra("id", 0);
		// The extra is appended with no separator, so it must start with one, e.g. "/a.apk".
		filePath = Environment.getExternalStorageDirectory() + intent.getStringExtra("filename");
		notification= new Notification();
		notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);  
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.download);
	
		notification.icon=R.drawable.face;
	    // The same id extra is used as the timestamp and as the notify id, so every broadcast with
	    // that id updates one notification.
	    notification.when=id;
	    notification.flags=Notification.FLAG_AUTO_CANCEL;//点击后自动清除通知
	    remoteViews.setImageViewResource(R.id.image_download, R.drawable.ic_launcher);
	    if (!intent.getBooleanExtra("download_ok", false)) {
	    	remoteViews.setTextViewText(R.id.appname_down, "化学方程式正在下载...");//文件名称设置
		}else{
			remoteViews.setTextViewText(R.id.appname_down, "安装化学方程式");//文件名称设置
			File apkFile = new File(filePath);
			// If the file resolves outside external storage, no install intent is built and
			// tapping does nothing.
			if (isInsideDir(Environment.getExternalStorageDirectory(), apkFile)) {
				installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				installPendingIntent = PendingIntent.getActivity(context, 0, installIntent, 0);
			}
		}
	    remoteViews.setTextViewText(R.id.text_download, progress+"%" );//文件下载进度显示
	    // Max is 100, so "pro" is read as a percentage.
	    remoteViews.setProgressBar(R.id.progress_down, 100, progress, false);
	    notification.contentView = remoteViews;
	    notification.contentIntent = installPendingIntent;
	    notificationManager.notify(id , notification); //id 为通知的唯一标识码
	}

	private static boolean isInsideDir(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String path = file.getCanonicalPath();
			// Canonical paths resolve ".." and symlinks. The trailing separator stops base
			// "/sdcard" from matching "/sdcard2/x".
			return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside.
			return false;
		}
	}

}
