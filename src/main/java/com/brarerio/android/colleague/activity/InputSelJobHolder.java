package com.brarerio.android.colleague.activity;

import android.content.Context;

/** Row of the ActivityInputSelJob list (CheckRowHolder). */
class InputSelJobHolder extends CheckRowHolder {

	InputSelJobHolder(Context context, boolean withInput) {
		super(context, withInput);
	}
}
