/*
 * Puts the color database in place by copying the raw resource R.raw.color byte for byte to the
 * fixed path that ColorDbHelper opens. databaseExists checks only that the file is present, so a
 * caller can run installFromRaw when it returns false.
 */
package com.aldatro.sxm.chemical.color.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aldatro.sxm.chemical.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ColorDbInstaller {
	private static String dbDirPath = "/data/data/com.aldatro.sxm.chemical/databases/";
	public static String dbFileName = "color.db";
	SQLiteDatabase  database = null;
	FileOutputStream output = null;
	InputStream input = null;
	
	public static boolean databaseExists(){
		return new File(dbDirPath+dbFileName).exists();
	}
	
	public void installFromRaw(Context context) throws IOException {
		File file = new File(dbDirPath+dbFileName);
		File root = new File(dbDirPath);
		// mkdirs also creates any missing parent directories.
		if(!root.exists()){
			root.mkdirs();
		}
		try {
			output = new FileOutputStream(file);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			// Rethrown after logging and before the resource is opened, so no copy is attempted.
			throw e2;
		}
		input = context.getResources().openRawResource(R.raw.color);
		int len = 0;
		byte[] bs = new byte[8192];
		try {
			// Copies in 8192-byte chunks until read returns -1 at the end of the stream.
			while((len=input.read(bs))>0){
				output.write(bs,0,len);
				output.flush();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			// A copy cut short is removed, so that it is installed again.
			file.delete();
			throw e1;
		}finally{
			try {
				input.close();
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void openDatabase(){
		if(database==null){
			 database = SQLiteDatabase.openDatabase(
					dbDirPath+dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
		}
		database.close();
	}
}
