/*
 * Adapts photoList to a GridView as square, centre-cropped ImageViews. ImageLoader loads each
 * picture with the application's small-image options, and bind attaches this adapter to a grid.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.model.PhotoWall;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The photo wall grid of a job space: shows the small picture of each photo in photoList.
 */
class PhotoSelector extends BaseAdapter {

	ArrayList<PhotoWall> photoList = new ArrayList<PhotoWall>();
	GridView photoGrid;

	/** Shows photoList in the grid. */
	void bind(GridView grid) {
		photoGrid = grid;
		if (grid != null) {
			grid.setAdapter(this);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return photoList == null ? 0 : photoList.size();
	}

	@Override
	public Object getItem(int position) {
		return photoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is and keeps the size it got when first made.
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(parent.getContext());
			// The side is a quarter of the grid's width, e.g. 720 px gives 180. Before layout the
			// width is 0, so 160 px is used.
			int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 160;
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		PhotoWall photo = photoList.get(position);
		// The small picture is preferred; a null or empty photosurl falls back to photourl.
		String url = photo.photosurl != null && photo.photosurl.length() > 0 ? photo.photosurl
				: photo.photourl;
		ImageLoader.getInstance().displayImage(url, view,
				MyApplication.getInstance().smallImageOptions);
		return view;
	}
}
