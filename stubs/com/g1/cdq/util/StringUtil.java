// Stand-in for the server SDK's string utility: only the member this library calls.
package com.g1.cdq.util;

public class StringUtil {

	/**
	 * True for null, the empty string and a string of white space only.
	 */
	public static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
