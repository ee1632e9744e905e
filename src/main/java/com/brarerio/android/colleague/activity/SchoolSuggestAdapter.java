package com.brarerio.android.colleague.activity;

import android.content.Context;

import java.util.ArrayList;

/** School name suggestions of the school picker (AutoCompleteAdapter). */
class SchoolSuggestAdapter extends AutoCompleteAdapter {

	SchoolSuggestAdapter(Context context, ActivityInfoSelectSchool owner,
			ArrayList<SelectionItem> items, int maxCount) {
		// maxCount is passed on unchanged; all behaviour comes from AutoCompleteAdapter.
		super(context, owner, items, maxCount);
	}
}
