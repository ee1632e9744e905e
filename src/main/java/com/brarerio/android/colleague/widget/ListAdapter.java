/*
 * Produces grid cells for a list of PhotoWall items, and each cell shows the item's photo through
 * Universal Image Loader with the app's small image options. getView reuses a recycled cell and
 * the GridItemHolder stored in its tag. It inflates item_image_grid only when no cell is supplied.
 */
package com.brarerio.android.colleague.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.List;

/**
 * 图片墙适配器
 * 
 *
 */
public class ListAdapter {
	private List<PhotoWall> photos;
	
	private LayoutInflater inflater;
	
	private String photoUrl;

	public int getCount() {
		return photos.size();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		GridItemHolder holder = null;
		// The holder is kept as the view tag, so recycled cells skip the findViewById lookups.
		if (convertView == null) {
			holder = new GridItemHolder(this);
			
			convertView = inflater.inflate(R.layout.item_image_grid,
					parent, false);

			holder.image = (SquareImageView) convertView
					.findViewById(R.id.image);
			holder.container = convertView.findViewById(R.id.container);
			holder.titleView = convertView.findViewById(R.id.title);
			holder.checkView = convertView.findViewById(R.id.checkbox);
			holder.dividerView = convertView.findViewById(R.id.block);

			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}

		// Show the image
		photoUrl = photos.get(position).photourl;

		// Runs for both new and recycled cells, so a reused cell gets the photo for this position
		// and not the one it showed before. photoUrl is overwritten on every call.
		ImageLoader.getInstance().displayImage(photoUrl,
				holder.image, MyApplication.getInstance().smallImageOptions);

		return convertView;
	}

}
