package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The device's pictures for the picker tests: files in folders, listed by a media store provider. */
class MediaFixture {

	/** Picture paths the media store lists, oldest first. */
	static final List<String> pictures = new ArrayList<String>();

	/** A mounted external storage whose media store lists the given pictures ("folder/name.jpg"). */
	static List<String> pictures(String... names) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Files.createTempDirectory("DCIM").toFile();
		// The list is static and shared by every test, so files from an earlier call must not stay
		// listed.
		pictures.clear();
		for (String name : names) {
			File file = new File(root, name);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new byte[] { 1 });
			pictures.add(file.getPath());
		}
		// Registered under the media store authority so the app's media store queries reach this
		// provider. It reads the list filled just above.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// A copy, so a caller changing the result does not change what the provider lists.
		return new ArrayList<String>(pictures);
	}

	/** The media store: _data and mime_type of each picture whose type the query asks for. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE });
			for (String path : pictures) {
				// Every name not ending in .png counts as a jpeg.
				String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
				// The selection is ignored and args are matched as mime types. For example, args
				// {"image/png"} lists only the .png files, and null args list every picture.
				if (args == null || java.util.Arrays.asList(args).contains(type)) {
					cursor.addRow(new Object[] { path, type });
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Moves the looper clock 20 ms each round so delayed layout tasks run as well.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // lets the views lay out
			Thread.sleep(5);
		}
	}
}
