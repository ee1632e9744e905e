package com.getui.demo;

/**
 * Obfuscated alias of PushListenerRegistry: a() the instance, a(b_2) add, b(b_2) remove, all on
 * the one registry.
 */
public final class a_2 {
	private static final a_2 INSTANCE = new a_2();

	public static a_2 a() {
		return INSTANCE;
	}

	public void a(b_2 listener) {
		PushListenerRegistry.getInstance().addListener(listener);
	}

	public void b(b_2 listener) {
		PushListenerRegistry.getInstance().removeListener(listener);
	}
}
