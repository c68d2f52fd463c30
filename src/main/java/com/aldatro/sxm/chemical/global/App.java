package com.aldatro.sxm.chemical.global;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
	/**
	 * Null until onCreate runs; it then lives as long as the process.
	 */
	public List items;
	@Override
	public void onCreate() {
		super.onCreate();
		items = new ArrayList();
	}
}
