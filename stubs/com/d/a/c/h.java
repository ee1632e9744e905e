package com.d.a.c;

/**
 * Stand-in for Universal Image Loader's StorageUtils (obfuscated name). MyApplication imports it
 * but calls none of its members.
 */
public final class h {

	private h() {
	}
}
