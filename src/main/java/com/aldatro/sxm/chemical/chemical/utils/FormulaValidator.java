/*
 * Reports whether a string holds any character from U+4E00 to U+9FA5, the basic CJK ideograph
 * range.
 */
package com.aldatro.sxm.chemical.chemical.utils;

import java.util.regex.Pattern;

/**
 * 化学式的校验工具类
 */
public final class FormulaValidator {

	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * 判断字符串是否包含中文字符
	 */
	public static boolean containsChinese(String text) {
		// find succeeds on the first match anywhere in the text.
		return CHINESE.matcher(text).find();
	}
}
