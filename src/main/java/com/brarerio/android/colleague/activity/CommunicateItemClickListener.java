/*
 * Hands only the tapped row's position to the activity's openDetail and ignores the row's view and
 * id. The position is the same index the adapter uses into communicationList.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A forum sector tapped: it becomes the share's sector.
 */
class CommunicateItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityTeacherShareCommunicate activity;

	CommunicateItemClickListener(ActivityTeacherShareCommunicate activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openDetail(position);
	}
}
