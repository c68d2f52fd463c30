/*
 * Wraps a Toast whose view is the inflated toast_chemistry layout, showing text in that layout's
 * textView; the duration is fixed at construction, and text set with setMessage appears on the
 * next show.
 */
package com.aldatro.sxm.chemical.global;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldatro.sxm.chemical.R;

/**
 * 自定义Toast
 */
public final class ChemToast {
	Toast toast;
	View view;
	TextView textView;

	public ChemToast(Context context,int duration) {

		view = View.inflate(context, R.layout.toast_chemistry, null);
		toast = new Toast(context);
		toast.setView(view);
		textView= (TextView) view.findViewById(R.id.textView);
		toast.setDuration(duration);
		
	}

	public void show() {
		toast.show();
	}

	public void setMessage(int resId){
		textView.setText(resId);
	}

	public void setMessage(CharSequence message){
		textView.setText(message);
	}
}
