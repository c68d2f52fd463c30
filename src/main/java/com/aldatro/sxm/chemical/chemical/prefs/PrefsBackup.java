package com.aldatro.sxm.chemical.chemical.prefs;

import com.aldatro.sxm.chemical.global.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PrefsBackup{

	/**
	 * 把SharedPreferences的数据备份到SD卡中
	 */
	public static void backupPrefsToSdcard() {
		LogUtil.log("chemicallog", "DBOpenHelper-->copyPrefsToSD(): 已经拷贝到SD");
		File dir = new File("/data/data/com.aldatro.sxm.chemical/shared_prefs");
		if (!dir.exists()) {   //文件是否存在
			dir.mkdirs();   //如果不存在则创建
		}
		File file = new File(dir + "/swanflyFuncConts.xml");
		if (!file.exists()) {    //文件是否存在
			try{
				file.createNewFile();   //如果不存在则创建
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        File destDir = new File("/mnt/sdcard/Android/data/com.android.phone/data");
        if (!destDir.exists()) {   //目标文件夹是否存在
        	destDir.mkdirs();   //如果不存在则创建
        }
        File destFile = new File(destDir + "/platform");
    	FileInputStream inputStream = null;
    	FileOutputStream outputStream = null;
    	try {
    		inputStream = new FileInputStream(file); //将文件读取输入流
    		outputStream = new FileOutputStream(destFile); //将 文件  输出到  外部文件
    		byte[] buffer = new byte[1024]; //创建缓存数组
    		int read;
			while ((read = inputStream.read(buffer)) != -1) { //读取输入流中的数据到缓存数组中
	    		outputStream.write(buffer, 0, read);//将缓存数组中的数据存放到  外部文件中
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		try {
				if (outputStream != null) {
					outputStream.close(); //关闭输出流，释放资源
				}
	    		if (inputStream != null) {
	    			inputStream.close(); //关闭输入流
	    		}
			}  catch (IOException e) {
				e.printStackTrace();
			}
    	}
	}
	 
	/**
	 * 把存放在SD卡中的SharedPreferences数据恢复到SharedPreferences中
	 */
	public static void restorePrefsFromSdcard() {
		File destDir = new File("/mnt/sdcard/Android/data/com.android.phone/data");
		if (!destDir.exists()) {   //目标文件夹是否存在
			destDir.mkdirs();   //如果不存在则创建
		}
		File destFile = new File(destDir + "/platform");
		if (!destFile.exists()) {    //卡上没有备份时无可恢复，保留当前文件
			return;
		}
		File sourceDir = new File("/data/data/com.aldatro.sxm.chemical/shared_prefs");
		if (!sourceDir.exists()) {   //文件是否存在
			sourceDir.mkdirs();   //如果不存在则创建
		}
		File sourceFile = new File(sourceDir + "/swanflyFuncConts.xml");
		FileInputStream dis = null;
		FileOutputStream dos = null;
		try {
			dis = new FileInputStream(destFile); //将文件读取输入流
			dos = new FileOutputStream(sourceFile); //将 文件  输出到  SharedPreferences文件
			byte[] buffer = new byte[1024]; //创建缓存数组
			int read;
			while ((read = dis.read(buffer)) != -1) { //读取输入流中的数据到缓存数组中
				dos.write(buffer, 0, read);//将缓存数组中的数据存放到  SharedPreferences文件中
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (dos != null) {
					dos.close(); //关闭输出流，释放资源
				}
				if (dis != null) {
					dis.close(); //关闭输入流
				}
			}  catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
