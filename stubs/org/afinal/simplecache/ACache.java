// Stand-in for ASimpleCache's ACache: a small disk cache with one file per key under the given
// directory; strings and JSON objects are stored as UTF-8 text.
package org.afinal.simplecache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ACache {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	/** The cache kept in cacheDir (one instance per directory). */
	public static synchronized ACache get(File cacheDir) {
		String path = cacheDir.getAbsolutePath();
		ACache cache = INSTANCES.get(path);
		if (cache == null) {
			cacheDir.mkdirs();
			cache = new ACache(cacheDir);
			INSTANCES.put(path, cache);
		}
		return cache;
	}

	public void put(String key, JSONObject value) {
		write(key, value.toString());
	}

	public String getAsString(String key) {
		File file = file(key);
		if (!file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), UTF8);
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/** The stored JSON object, or null when missing or not JSON. */
	public JSONObject getAsJSONObject(String key) {
		String text = getAsString(key);
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	public boolean remove(String key) {
		return file(key).delete();
	}

	private synchronized void write(String key, String value) {
		dir.mkdirs();
		OutputStream out = null;
		try {
			out = new FileOutputStream(file(key));
			out.write(value.getBytes(UTF8));
		} catch (IOException e) {
			// An unwritable cache directory just leaves the key uncached.
		} finally {
			close(out);
		}
	}

	private File file(String key) {
		return new File(dir, Integer.toHexString(key.hashCode()));
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}
