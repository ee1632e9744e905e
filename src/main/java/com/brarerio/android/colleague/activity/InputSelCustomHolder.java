package com.brarerio.android.colleague.activity;

import android.content.Context;

/** Row of the ActivityInputSelWithCustom list (CheckRowHolder). */
class InputSelCustomHolder extends CheckRowHolder {

	InputSelCustomHolder(Context context, boolean withInput) {
		// withInput goes to CheckRowHolder unchanged; the custom edit row passes true.
		super(context, withInput);
	}
}
