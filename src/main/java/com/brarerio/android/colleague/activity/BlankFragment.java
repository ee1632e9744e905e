/*
 * Shows only the fragment_video_blank layout. It is inflated without a parent, so the root view's
 * layout params come from no container.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BlankFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video_blank, null);
	}
}
