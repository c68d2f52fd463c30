/*
 * Keeps string settings as key-value pairs in one properties file under GlobalState.configDir.
 * Every read and every write reloads the whole file, and a write stores it back with the one key
 * changed. Both public methods are static synchronized, so they lock on the class and a write's
 * load, change and store cannot interleave with another call.
 */
package com.aldatro.sxm.chemical.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 配置项存储：键值对保存在 GlobalState.configDir 所指文件夹下的一个小文件中
 */
public final class ConfigStore {
	private static final String FILE_NAME = "config.properties";

	private ConfigStore() {
	}

	/**
	 * 读取配置项，没有该项（或文件不存在）时返回null
	 */
	public static synchronized String read(String key) {
		return load().getProperty(key);
	}

	/**
	 * 写入配置项，文件夹不存在时先建立
	 */
	public static synchronized void write(String value, String key) {
		// The parameter order is value first, then key.
		Properties props = load();
		props.setProperty(key, value);
		File dir = new File(GlobalState.configDir);
		dir.mkdirs();
		OutputStream out = null;
		try {
			// An IO error here is printed and not thrown, so the caller gets no sign of whether
			// the value reached the file.
			out = new FileOutputStream(new File(dir, FILE_NAME));
			props.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	private static Properties load() {
		Properties props = new Properties();
		File file = new File(GlobalState.configDir, FILE_NAME);
		// A missing file, or a folder in its place, yields an empty set, so read returns null for
		// every key.
		if (!file.isFile()) {
			return props;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// If loading fails partway, the properties read so far are still returned.
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(in);
		}
		return props;
	}

	private static void close(java.io.Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
