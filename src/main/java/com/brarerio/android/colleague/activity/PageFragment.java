/*
 * Gives a FragmentController an empty FrameLayout to hold its tab pages. The frame is made in
 * onCreateView and handed over in onViewCreated.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the tab pages of a FragmentController: its view is their container.
 */
public class PageFragment extends Fragment {

	/**
	 * Must be set before the view is created. If it is still null then, the frame is never
	 * attached and stays empty.
	 */
	FragmentController controller;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(inflater.getContext());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (controller != null)
			controller.attachContainer((ViewGroup) view);
	}
}
