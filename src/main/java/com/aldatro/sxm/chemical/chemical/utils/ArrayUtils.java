package com.aldatro.sxm.chemical.chemical.utils;

/**
 * 数组的工具类
 */
public final class ArrayUtils {

	/**
	 * 返回一个新数组，首元素为first，其后为source的全部元素
	 */
	public static String[] prependString(String[] source, String first) {
		String[] temp = new String[source.length + 1];
		temp[0] = first;
		for (int i = 0; ; i++) {
			if (i >= source.length) {
				return temp;
			}
			temp[(i + 1)] = source[i];
		}
	}
}
