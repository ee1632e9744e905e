package com.brarerio.android.colleague.util;

/**
 * 十六进制字符串转换
 */
public class HexUtil {
	/**
	 * "0a1B..." -> bytes; two hex digits a byte, either case.
	 */
	public static byte[] toBytes(String hex) {
		// Two digits make one byte, so an odd length ignores the last digit: "abc" gives one byte,
		// 0xab.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4)
					| Character.digit(hex.charAt(2 * i + 1), 16));
		}
		return bytes;
	}
}
