/*
 * Builds the name tag page in code as a vertical LinearLayout holding one TextView each for the
 * signed-in user's name, nick and school. With no user the layout stays empty.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

/**
 * The name tag page: the signed-in user's name, nick and school, one line each.
 */
public class NameTagFragment extends BaseFragment {

	public static NameTagFragment newInstance() {
		return new NameTagFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(inflater.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		// The user is read only when the view is created, so a later change shows only after the
		// view is built again.
		User user = UserManager.getInstance().getCurrentUser();
		if (user != null) {
			addLine(layout, user.name);
			addLine(layout, user.nick);
			addLine(layout, user.school);
		}
		return layout;
	}

	private void addLine(LinearLayout layout, String text) {
		// Null and empty values add no row, so a user without a nick gets just two lines.
		if (text != null && text.length() > 0) {
			TextView view = new TextView(layout.getContext());
			view.setText(text);
			layout.addView(view);
		}
	}
}
