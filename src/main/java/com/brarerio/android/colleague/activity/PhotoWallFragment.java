/*
 * Shows one photo-wall image and attaches a PhotoTouchToggle that works the image together with a
 * top panel and a bottom panel. newInstance puts the photo URL into the arguments, which survive
 * recreation. The PhotoWall and the panels are kept only in plain fields. onCreateView inflates
 * the layout, finds the image view, starts the ImageLoader display and builds the toggle, so
 * findViews must run before the other two.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.count.PhotoTouchToggle;
import com.brarerio.android.colleague.model.PhotoWall;

public class PhotoWallFragment extends BaseFragment {
	private PhotoWall photoWall;
	private PhotoTouchToggle touchToggle;

	private RelativeLayout leftPanel;
	private RelativeLayout rightPanel;

	/**
	 * Panels passed here are lost if the system recreates the fragment; initController then looks
	 * them up in the activity by id.
	 */
	public static PhotoWallFragment newInstance(PhotoWall photoWall,
			RelativeLayout leftPanel, RelativeLayout rightPanel) {
		PhotoWallFragment fragment = new PhotoWallFragment();
		fragment.photoWall = photoWall;
		Bundle args = new Bundle();
		args.putString("photosurl", photoWall.photosurl);
		fragment.setArguments(args);
		fragment.leftPanel = leftPanel;
		fragment.rightPanel = rightPanel;
		return fragment;
	}

	private FrameLayout rootLayout;
	private ImageView photoView;

	private void loadPhoto() {
		// Reads the URL from the arguments instead of photoWall, so it still works after the
		// fragment has been recreated.
		final String photosurl = getArguments().getString("photosurl");
		ImageLoader.getInstance().displayImage(photosurl, photoView);
	}

	private void findViews(View view) {
		photoView = (ImageView) view.findViewById(R.id.photo_wall_image);
	}

	private void initController() {
		// A fragment the system restores gets no panels from newInstance, so it finds them.
		if (leftPanel == null)
			leftPanel = (RelativeLayout) getActivity().findViewById(R.id.rl_resume_show_top);
		if (rightPanel == null)
			rightPanel = (RelativeLayout) getActivity().findViewById(R.id.rl_resume_show_bottom);
		// Needs photoView to be set already. The activity is dereferenced whenever a panel has to
		// be looked up.
		touchToggle = new PhotoTouchToggle(photoView, getActivity(), leftPanel,
				rightPanel);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootLayout = (FrameLayout) inflater.inflate(
				R.layout.fragment_photo_wall_child, null);
		findViews(rootLayout);
		loadPhoto();
		initController();
		return rootLayout;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
