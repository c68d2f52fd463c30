/*
 * Shows a splash screen while a full-screen splash ad loads, then moves on to ChemicalActivity.
 * onCreate sets up the splash-ad manager and asks it for an ad. The listener starts
 * ChemicalActivity and finishes this activity both when the ad is dismissed and when it fails to
 * load. The back key is swallowed, so the splash can't be left early. The static helpers let
 * SplashHandler, driven by SplashTimerThread, start the main screen and finish the splash from
 * outside this class.
 */
package com.aldatro.sxm.chemical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.bdc.api.BdcFSManager;
import com.bdc.api.listener.BdcSplashAdListener;
import com.aldatro.sxm.chemical.chemical.ChemicalActivity;

public class SplashActivity extends Activity {
	/**
	 * Passed as the last argument of the splash-ad load and never changed afterwards.
	 */
	private boolean buttonStyle = true;
	// Built with the activity, on the main thread, so SplashTimerThread can post to it.
	final SplashHandler splashHandler = new SplashHandler(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		BdcFSManager.getInstance().init(this, "YOUR_BDC_APP_ID");
		BdcFSManager.getInstance().loadAdSplashStyle(
					this,
					289,
					new BdcSplashAdListener() {
						
						@Override
						public void onSplashDismiss() {
							Log.d("tag","onSplashDismiss()");
							startActivity(new Intent(SplashActivity.this, ChemicalActivity.class));
							SplashActivity.this.finish();
						}
						
						@Override
						public void onSplashPresent() {
							Log.d("tag","onSplashPresent()");
						}
						
						@Override
						public void onSplashLoadFailed() {
							Log.d("tag","onSplashLoadFailed()");
							startActivity(new Intent(SplashActivity.this, ChemicalActivity.class));
							SplashActivity.this.finish();
							
						}
					}, 5000,buttonStyle);
	}
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	static void startMainActivity(SplashActivity activity) {
		activity.startActivity(new Intent(activity, ChemicalActivity.class));
	}

	static void finishSplash(SplashActivity activity) {
		activity.finish();
	}

	static SplashHandler getSplashHandler(SplashActivity activity) {
		return activity.splashHandler;
	}
}
