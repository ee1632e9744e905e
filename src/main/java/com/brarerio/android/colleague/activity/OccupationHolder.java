package com.brarerio.android.colleague.activity;

import android.content.Context;

/** Row of the ActivityInfoSelectOcctype list (CheckRowHolder). */
class OccupationHolder extends CheckRowHolder {

	OccupationHolder(Context context, boolean withInput) {
		// withInput adds the custom text box used by the last row.
		super(context, withInput);
	}
}
