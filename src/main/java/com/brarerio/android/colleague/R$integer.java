/*
 * Holds one integer resource id; read the number itself with getResources().getInteger.
 */
package com.brarerio.android.colleague;

public final class R$integer {

		public static final int anim_duration = 2131492864;

		public R$integer() {
		}
	}
