package com.getui.demo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the screens registered for push updates (screens add themselves in
 * onCreate and remove themselves in onDestroy).
 */
public class PushListenerRegistry {
	private static final PushListenerRegistry INSTANCE = new PushListenerRegistry();
	/**
	 * Copy-on-write, so the list can be walked while a screen adds or removes itself.
	 */
	private final List<PushListener> listeners = new CopyOnWriteArrayList<PushListener>();

	public static PushListenerRegistry getInstance() {
		return INSTANCE;
	}

	public void addListener(PushListener listener) {
		// Null and repeat registrations are ignored, so one removeListener undoes any number of
		// adds.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(PushListener listener) {
		listeners.remove(listener);
	}
}
