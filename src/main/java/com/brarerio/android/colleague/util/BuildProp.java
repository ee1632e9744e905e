/*
 * Loads the system partition's build.prop into a Properties map and answers key lookups with a
 * caller-supplied default.
 */
package com.brarerio.android.colleague.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
	private final Properties properties;

	/**
	 * Each getInstance call builds a new instance that rereads the file; an unreadable file throws
	 * IOException.
	 */
	private BuildProp() throws IOException {
		properties = new Properties();
		properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
	}

	public String getBuildProperty(final String property, final String defaultValue) {
		return properties.getProperty(property, defaultValue);
	}

	public static BuildProp getInstance() throws IOException {
		return new BuildProp();
	}

}
