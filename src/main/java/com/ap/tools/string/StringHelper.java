package com.ap.tools.string;

public class StringHelper {

	/**
	 * True for a decimal digit.
	 */
	public static boolean isNumericChar(char c) {
		return c >= '0' && c <= '9';
	}
}
