package com.brarerio.android.colleague.activity;

import android.content.Context;

import java.util.ArrayList;

/** School name suggestions of the organisation verification screen (AutoCompleteAdapter). */
class SuggestAdapter extends AutoCompleteAdapter {

	SuggestAdapter(Context context, ActivityAuthOrg owner, ArrayList<SelectionItem> items,
			int maxCount) {
		// Adds nothing; all arguments, maxCount included, go to AutoCompleteAdapter unchanged.
		super(context, owner, items, maxCount);
	}
}
