package com.brarerio.android.colleague.activity;

import android.content.Context;

/** The custom row of ActivityInputSelWithCustom: its text box holds the custom value. */
class InputSelCustomEditHolder extends InputSelCustomHolder {

	InputSelCustomEditHolder(Context context) {
		// true: this row carries the text box that holds the custom value.
		super(context, true);
	}
}
