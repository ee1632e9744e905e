package com.a.a;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for an outside dialog class (obfuscated name) that ClickForwardListener hands to its
 * listener as the DialogInterface: a plain platform Dialog.
 */
public class h extends Dialog {

	public h(Context context) {
		super(context);
	}
}
