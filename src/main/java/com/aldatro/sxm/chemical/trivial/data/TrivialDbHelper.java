/*
 * Opens the trivial database at a fixed absolute path as version 1 and creates the trivial table
 * when SQLiteOpenHelper finds a new database. onUpgrade only logs, so raising the version leaves
 * the schema unchanged.
 */
package com.aldatro.sxm.chemical.trivial.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldatro.sxm.chemical.global.LogUtil;

/**
 * 数据库帮助类
 * 
 */
public final class TrivialDbHelper extends SQLiteOpenHelper {
	private static final String VERSION = "1";
	/**
	 * Must match TrivialDbInstaller's DB_DIR + DB_NAME so the helper opens the file the installer copies in.
	 */
	private static final String DB = "/data/data/com.aldatro.sxm.chemical/databases/trivial.db";

	
	public TrivialDbHelper(Context context) {
		super(context, DB,null,Integer.parseInt(VERSION));	
	}
	

	@Override
	public void onCreate(SQLiteDatabase sqldb) {
		LogUtil.debug("chemicallog","trivial-->DBOpenHelper-->onCreate");
		// trivialId is assigned by autoincrement when an insert omits it; SQLite does not enforce
		// the 120 length of varchar.
		String actsql="create table trivial (trivialId integer primary key autoincrement,detail varchar(120))";		
		sqldb.execSQL(actsql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqldb, int oldVer, int newVer) {
		LogUtil.debug("chemicallog","trivial-->DBOpenHelper-->onUpgrade");
	}

}
