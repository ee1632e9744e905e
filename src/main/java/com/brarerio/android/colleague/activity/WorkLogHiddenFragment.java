package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Space page shown instead of the 工作日志 list when the owner's settings hide it from the viewer.
 */
public class WorkLogHiddenFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built in code without a layout file; the padding of 60 is in pixels, not dp.
		TextView text = new TextView(getActivity());
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 60, 0, 60);
		text.setText("对方设置了权限，暂时无法查看工作日志");
		return text;
	}
}
