/*
 * Thin static wrappers that pass a tag and message straight to Android's verbose, debug and info
 * log levels.
 */
package com.aldatro.sxm.chemical.global;

import android.util.Log;

/**
 * 日志输出工具
 */
public final class LogUtil {

	public static void log(String tag, String message) {
		Log.v(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}
}
