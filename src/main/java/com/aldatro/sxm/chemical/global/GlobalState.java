/*
 * Static fields shared across the app; each starts null or 0 until some code assigns it.
 */
package com.aldatro.sxm.chemical.global;

import android.view.View;

/**
 * 系统全局变量定义
 *
 */
public final class GlobalState {
	public static ChemToast primaryToast;
	public static ChemToast secondaryToast;
	public static int screenWidth;
	public static int screenHeight;
	public static View mainView;
	public static String configDir;
	public static String language;
	public static String storageState;
}
