/*
 * Installs chemical.db for ChemicalDao by copying a raw resource to the fixed database path, and
 * can overwrite the file the same way to restore the data. checkDatabase tells callers whether the
 * copy is still needed. copyDatabase wraps restoreFromRaw and only prints an IOException, while
 * restoreFromRaw lets it propagate. openDatabase opens the copied file read-write and closes it.
 */
package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 化学反应数据库的安装与恢复
 *
 */
public final class ChemicalDbHelper {
	/**
	 * Filled by the first openDatabase call and kept afterwards.
	 */
	SQLiteDatabase database = null;
	static final String DB_NAME = "chemical.db";
	/**
	 * Hard-coded to this package's database directory, where ChemicalDao opens chemical.db.
	 */
	static final String DB_DIR = "/data/data/com.aldatro.sxm.chemical/databases/";

	public ChemicalDbHelper() {
		super();
	}

	/**
	 * 判断数据库是否存在
	 *
	 * @return true为存在,false为不存在
	 */
	public static boolean checkDatabase() {
		// Checks only that the file exists, not that it is a valid database.
		return new File(DB_DIR + DB_NAME).exists();
	}

	/**
	 * 首次启动时复制数据库
	 *
	 * @param context Activity上下文
	 * @param rawId 要复制的raw资源
	 */
	public void copyDatabase(Context context, int rawId) {
		try {
			restoreFromRaw(context, rawId);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 以读写方式打开数据库后关闭
	 */
	public void openDatabase() {
		if (database == null)
			database = SQLiteDatabase.openDatabase(DB_DIR + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		database.close();
	}

	/**
	 * 恢复数据：用raw资源覆盖chemical.db
	 *
	 * @param context Activity上下文
	 * @param rawId 选定的数据集
	 */
	public void restoreFromRaw(Context context, int rawId) throws IOException {
		// Copies the raw resource byte for byte over any existing chemical.db, creating the
		// directory first.
		File dir = new File(DB_DIR);
		if (!dir.exists())// 判断目录是否存在，不存在则创建目录
			dir.mkdirs();
		InputStream input = context.getResources().openRawResource(rawId);
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(DB_DIR + DB_NAME);
			// The stream is copied in 8 KB chunks; read returns -1 at the end, which stops the
			// loop.
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = input.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}
			output.flush();
		} finally {
			// Runs even when a read or write fails, so both streams are closed.
			input.close();
			if (output != null)
				output.close();
		}
	}
}
