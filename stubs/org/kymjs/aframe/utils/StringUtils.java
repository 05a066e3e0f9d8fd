// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (string helpers); not the vendor's code.
package org.kymjs.aframe.utils;

public class StringUtils {

	/** True for null, empty or whitespace-only text. */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.toString().trim().length() == 0;
	}
}
