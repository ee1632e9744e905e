/*
 * Opens the screen for posting a new help problem when AskHelpFragment's button is tapped. Nothing
 * is passed and no result is awaited; on return, the fragment's onResume refreshes the list.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityNewHelp;

class NewHelpClickListener2 implements View.OnClickListener {

	final AskHelpFragment fragment;

	NewHelpClickListener2(AskHelpFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), ActivityNewHelp.class);
		fragment.startActivity(intent );
	}

}
