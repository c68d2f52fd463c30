package com.aldatro.sxm.chemical.global;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public class App extends Application {
	/**
	 * Null until onCreate runs; it then lives as long as the process. A set, so a screen whose
	 * onCreate runs again (a size change, a data recovery) is held once.
	 */
	public Set activities;
	@Override
	public void onCreate() {
		super.onCreate();
		activities = new LinkedHashSet();
	}
}
