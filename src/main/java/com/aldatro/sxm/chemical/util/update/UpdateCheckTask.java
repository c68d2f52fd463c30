/*
 * Asks for an app update on a background thread and, when an update with a url is found, shows a
 * custom dialog whose buttons are wired to ConfirmClickListener and CancelClickListener. The
 * constructor builds the dialog and its views up front and replaces both shared toasts in
 * GlobalState, which the listeners and UpdateHandler use. The dialog, intent, context, fileName
 * and totalSize fields are package-visible, so those classes can read and change them.
 */
package com.aldatro.sxm.chemical.util.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import com.andoirdymad.AdM;
import com.andoirdymad.dev.AppU;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.ChemToast;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;
import com.aldatro.sxm.chemical.util.update.receiver.DownloAdR;

/**
 * IO线程用于检查更新资源
 */
public final class UpdateCheckTask extends AsyncTask {
	Dialog dialog;
	private View dialogView;
	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	String fileName;
	Intent intent;
	Context context;
	int totalSize;
	private Handler handler = new UpdateHandler(this);
	

	public UpdateCheckTask(Context context){
		this.context=context;
		GlobalState.secondaryToast = new ChemToast(this.context,Toast.LENGTH_SHORT);
		GlobalState.primaryToast = new ChemToast(this.context,Toast.LENGTH_LONG);
		// Starts as a broadcast intent aimed at DownloAdR; UpdateHandler adds progress extras to
		// it, and ConfirmClickListener may replace it.
		intent = new Intent(this.context, DownloAdR.class);
		
		dialog = new Dialog(this.context, R.style.addDialog);
		dialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
		dialogView = View.inflate(this.context, R.layout.msgdialog, null);
		titleView=(TextView)dialogView.findViewById(R.id.msgTitle);
		messageView=(TextView)dialogView.findViewById(R.id.msgMain);
		confirmButton=(Button)dialogView.findViewById(R.id.confirmBtn);
		cancelButton=(Button)dialogView.findViewById(R.id.cancelBtn);			
		// An alpha of 100 out of 255 makes both button backgrounds partly transparent.
		confirmButton.getBackground().setAlpha(100);
		cancelButton.getBackground().setAlpha(100);
		
		// Dialog width is 98% of GlobalState.screenWidth, e.g. 480 gives 470.
		dialog.setContentView(dialogView, new Gallery.LayoutParams((int)(GlobalState.screenWidth*0.98F),Gallery.LayoutParams.WRAP_CONTENT));
	}
	
	
	/** 检查更新资源 */
	private AppU checkUpdate() {
		AppU update = null;
		try {
            LogUtil.info("chemicallog", "-->doInBackground");
			// Any Throwable is printed and leaves update null, which onPostExecute treats as no
			// update.
			update = AdM.getInstance(context).checkAppUpdate();
		} catch (final Throwable e) {
			// 你应该处理这些异常，乃至提示，重试。
			e.printStackTrace();
		}

		return update;
	}
	

	@Override
	protected Object doInBackground(Object... params) {
		return checkUpdate();
	}
	

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		AppU apk = (AppU)result;
		try {
			// No dialog appears when the check failed or returned no url; errors while filling the
			// dialog are printed and dropped.
			if (apk != null) {				
				if (apk.getUrl() != null) {	
					titleView.setText("\u53d1\u73b0\u65b0\u7248\u672c");
					messageView.setText(apk.getUpdateTips());
					confirmButton.setText("\u9a6c\u4e0a\u5347\u7ea7");
					cancelButton.setText("\u4e0b\u6b21\u518d\u8bf4");
					confirmButton.setOnClickListener(new ConfirmClickListener(this,apk));
					cancelButton.setOnClickListener(new CancelClickListener(this));
					dialog.show();
				} 
			} 
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
