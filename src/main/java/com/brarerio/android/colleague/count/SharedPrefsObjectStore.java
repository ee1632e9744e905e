/*
 * Stores an object under a key by Java-serializing it and saving the bytes as a Base64 string in
 * the private "objects" preferences file; loadObject reverses both steps. saveObject is static,
 * while loadObject goes through the singleton. Both catch every error: a failed write leaves the
 * old value in place and a failed read returns null.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in preferences (Java serialization, Base64 text).
 */
public class SharedPrefsObjectStore {

	private static final String FILE = "objects";

	private static SharedPrefsObjectStore instance;

	public static synchronized SharedPrefsObjectStore getInstance() {
		if (instance == null) {
			instance = new SharedPrefsObjectStore();
		}
		return instance;
	}

	public static void saveObject(Context context, String key, Object object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			// Throws NotSerializableException if the object graph holds a value that is not
			// Serializable; the catch then skips the write entirely.
			out.writeObject(object);
			out.close();
			String text = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
			context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, text).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The object saved under key, or null when none (or unreadable). */
	public Object loadObject(Context context, String key) {
		String text = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
