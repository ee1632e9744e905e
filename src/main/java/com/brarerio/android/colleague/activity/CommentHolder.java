/*
 * View holder for a section-header row, keeping its one text view.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class CommentHolder {
	TextView textView;
	final ActivityComment activity;

	CommentHolder(ActivityComment activity) {
		this.activity = activity;
	}
}
