/*
 * Detail screen that only gives ActivityDetailBase its layout id; findViews and setupListeners are
 * empty, so all behaviour comes from the base class.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.DetailActionListener;

public class ActivitySchoolActiveDetail extends ActivityDetailBase implements DetailActionListener {

	@Override
	void findViews() {

	}

	@Override
	void setupListeners() {

	}

	@Override
	void loadLayout() {
		layoutId = R.layout.schoolactivedetail;
	}
}
