package com.aldatro.sxm.chemical.global;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
	/**
	 * Null until onCreate runs; it then lives as long as the process.
	 */
	public List activities;
	@Override
	public void onCreate() {
		super.onCreate();
		activities = new ArrayList();
	}
}
