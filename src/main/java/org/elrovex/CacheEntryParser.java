/*
 * Parses cache entries that start with a header: a 13-character creation time in milliseconds, a
 * dash, and a max age in seconds that ends at the first space. The payload follows the space.
 * isStringExpired checks creation time plus max age against the clock, and stripHeader returns the
 * text after the first space. Text without a valid header never expires and is returned unchanged.
 */
package org.elrovex;

//缓存内容处理
class CacheEntryParser {

	/**
	 * Compares each byte with the char and returns the first matching index, or -1 if there is
	 * none.
	 */
	private static int indexOf(byte[] dina, char chr) {
		for (int i = 0; i < dina.length; i++)
			if (dina[i] == chr)
				return i;
		return -1;
	}

	//以时间戳开头的缓存内容是否过期
	static boolean isStringExpired(String str) {
		return isExpired(str.getBytes());
	}

	private static boolean isExpired(byte[] video) {
		String args[] = splitHeader(video);
		if (args != null && args.length == 2) {
			String ths="";
			// Strips leading zeros but keeps at least one digit; for example, 0000000001000
			// becomes 1000 and 0000000000000 becomes 0.
			for(ths=args[0];ths.length()>1&&ths.startsWith("0");ths=ths.substring(1,ths.length()));
			long createTime, maxAge;
			try {
				createTime = Long.valueOf(ths);
				maxAge = Long.valueOf(args[1]);
			} catch (NumberFormatException e) {
				// A number that cannot be parsed counts as not expired, so the entry is kept.
				return false;
			}
			// For a header 0000000001000-60 the entry expires once the clock passes 1000 + 60*1000
			// = 61000 ms.
			if (System.currentTimeMillis() > createTime+maxAge*1000) {
				return true;
			}
		}
		return false;
	}

	private static byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0)
			throw new IllegalArgumentException(from + " > " + to);
		byte[] copy = new byte[newLength];
		// Copies at most the bytes the source holds past from; any remaining slots of the result
		// stay zero.
		System.arraycopy(original, from, copy, 0, Math.min(original.length
				- from, newLength));
		return copy;
	}

	private static boolean hasTimestamp(byte[] chunk) {
		// The first space must lie beyond index 14, which guarantees the age part has at least one
		// character.
		return chunk != null && chunk.length > 15 && chunk[13] == '-'
				&& indexOf(chunk, (char) 32) > 14;
	}

	private static String[] splitHeader(byte[] chunk) {
		if (!hasTimestamp(chunk))
			return null;
		else {
			return new String[] { new String(copyRange(chunk, 0, 13)),
					new String(copyRange(chunk, 14, indexOf(chunk, (char) 32))) };
		}
	}

	//去掉时间戳
	static String stripHeader(String str) {
		if (str != null && hasTimestamp(str.getBytes())) {
			// hasTimestamp placed the first space after the header, so this drops exactly the
			// header and its separator.
			return str.substring(str.indexOf(" ")+1, str.length());
		} else {
			return str;
		}
	}

}
