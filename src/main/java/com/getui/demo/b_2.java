package com.getui.demo;

/**
 * Obfuscated name of a PushListener with its two callbacks: a() new counts arrived (the school
 * screen refreshes its badge), b() another push event.
 */
public interface b_2 extends PushListener {
	/**
	 * Neither callback carries any data to the listener.
	 */
	void a();

	void b();
}
