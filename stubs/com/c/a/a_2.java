package com.c.a;

import android.view.View;

/**
 * Stand-in for a view helper (nineoldandroids ViewHelper style, obfuscated name): sets a view's
 * pivot through the platform View.
 */
public final class a_2 {

	private a_2() {
	}

	/** setPivotX */
	public static void a(View view, float pivotX) {
		view.setPivotX(pivotX);
	}

	/** setPivotY */
	public static void b(View view, float pivotY) {
		view.setPivotY(pivotY);
	}
}
