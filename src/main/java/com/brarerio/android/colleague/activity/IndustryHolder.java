package com.brarerio.android.colleague.activity;

import android.content.Context;

/** Row of the ActivityInfoSelectHangYe list (CheckRowHolder). */
class IndustryHolder extends CheckRowHolder {

	/**
	 * A type of its own lets IndustryItemClickListener recognise this list's rows by their tag.
	 */
	IndustryHolder(Context context, boolean withInput) {
		super(context, withInput);
	}
}
