// Stand-in for the Hyphenate chat SDK's PathUtil: where voice recordings are kept (under java.io.tmpdir).
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
	private static final PathUtil INSTANCE = new PathUtil();

	public static PathUtil getInstance() {
		return INSTANCE;
	}

	/** The voice directory, created on first use. */
	public File getVoicePath() {
		File dir = new File(System.getProperty("java.io.tmpdir"), "hyphenate/voice");
		dir.mkdirs();
		return dir;
	}
}
