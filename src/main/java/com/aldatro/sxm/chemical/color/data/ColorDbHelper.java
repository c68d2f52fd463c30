/*
 * Opens the color database file at a fixed absolute path as version 1 and defines its single
 * table: colorId as an autoincrementing integer key and detail declared varchar(120). onCreate
 * runs only when SQLiteOpenHelper finds a new database, and onUpgrade only logs, so the schema is
 * never altered here.
 */
package com.aldatro.sxm.chemical.color.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldatro.sxm.chemical.global.LogUtil;

public final class ColorDbHelper extends SQLiteOpenHelper {

	public ColorDbHelper(Context context) {
		// The path matches ColorDbInstaller's dbDirPath + dbFileName; version is 1.
		super(context, "/data/data/com.aldatro.sxm.chemical/databases/color.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.log("chemicallog", "trivial-->DBOpenHelper-->onCreate");
		db.execSQL("create table color (colorId integer primary key autoincrement,detail varchar(120))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.log("chemicallog", "trivial-->DBOpenHelper-->onUpgrade");
	}
}
