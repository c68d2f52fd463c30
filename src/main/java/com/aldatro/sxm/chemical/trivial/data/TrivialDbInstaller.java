/*
 * Copies the bundled raw resource trivial into the app's databases directory as trivial.db, so
 * TrivialDbHelper opens a prepared file instead of an empty one. databaseExists checks for that
 * file, so a caller can skip the copy when the file is present. installDatabase creates the
 * directory if needed, copies in 8192-byte chunks and closes both streams.
 */
package com.aldatro.sxm.chemical.trivial.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aldatro.sxm.chemical.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 系统启动加载trival数据库
 * 
 */
public final class TrivialDbInstaller {
	SQLiteDatabase database = null;
	FileOutputStream output = null;
	InputStream input = null;
	public static String DB_NAME = "trivial.db";
	private static String DB_DIR ="/data/data/com.aldatro.sxm.chemical/databases/";
	
	
	/**
	 * 判断数据库是否存在
	 * 
	 * @return true为存在,false为不存在
	 */
	public static boolean databaseExists() {
		File file = new File(DB_DIR + DB_NAME);
		return file.exists();
	}
	

	/**
	 * 数据库安装
	 * 
	 * @param context Activity上下文
	 */
	public void installDatabase(Context context) throws IOException {
		String databaseFileName = DB_DIR + DB_NAME;
		File dir = new File(DB_DIR);
		if (!dir.exists())// 判断目录是否存在，不存在则创建目录
			dir.mkdirs();
		try {
			// FileOutputStream truncates an existing file, so a second install replaces the
			// database along with any rows saved to it.
			output = new FileOutputStream(databaseFileName);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			throw e1;
		}
		input = context.getResources().openRawResource(R.raw.trivial);
		byte[] buffer = new byte[8192];
		int count = 0;
		try {
			// read returns -1 at end of stream, which ends the loop; each chunk is flushed as soon
			// as it is written.
			while ((count = input.read(buffer)) > 0) {
				output.write(buffer, 0, count);
				output.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A copy cut short is removed, so that it is installed again.
			new File(databaseFileName).delete();
			throw e;
		} finally {
			try {
				input.close();
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 关闭数据库连接
	 */
	public void closeDatabase() {
		if (database == null)
			database = SQLiteDatabase.openDatabase(DB_DIR + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		database.close();
	}
}
