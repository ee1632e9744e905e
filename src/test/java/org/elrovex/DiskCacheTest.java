/*
 * Checks DiskCache, which writes text and JSON entries into a directory. open() returns the same
 * instance for the same directory. An entry whose value starts with a millisecond timestamp and a
 * lifetime reads as absent once that lifetime has passed.
 */
package org.elrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesReadsAndRemoves() throws Exception {
		File dir = new File(folder.getRoot(), "cache");
		DiskCache cache = DiskCache.open(dir);
		// Opening the same directory again yields the same object, not a second cache.
		assertSame(cache, DiskCache.open(dir));

		cache.write("plain", "hello");
		assertEquals("hello", cache.read("plain"));

		cache.write("json", new JSONObject().put("name", "colleague"));
		assertEquals("colleague", cache.readJson("json").getString("name"));
		cache.write("bad", "not json");
		// readJson gives null instead of throwing for text that does not parse as JSON.
		assertNull(cache.readJson("bad"));

		assertTrue(cache.remove("plain"));
		assertNull(cache.read("plain"));
		// remove reports whether an entry was there: true the first time, false once it is gone.
		assertFalse(cache.remove("plain"));
	}

	@Test
	public void timestampHeaderExpires() throws Exception {
		DiskCache cache = DiskCache.open(new File(folder.getRoot(), "expiry"));
		long now = System.currentTimeMillis();
		// A header of "<millis>-60 " before the payload is stripped on read while the entry is
		// still fresh.
		cache.write("fresh", now + "-60 still here");
		assertEquals("still here", cache.read("fresh"));

		// Timestamped 120000 ms in the past, this entry's lifetime of 60 has run out, so it reads
		// as null and remove finds nothing left.
		cache.write("stale", (now - 120000) + "-60 gone");
		assertNull(cache.read("stale"));
		assertFalse(cache.remove("stale"));
	}
}
