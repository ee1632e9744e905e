/*
 * Feeds the picker's folder grid from a list of ImageBean folders. getView fills a new or recycled
 * cell with the folder's name, count and cover, and asks AsyncBitmapLoader for the cover. A cover
 * that is ready at once is shown directly. Otherwise the loader later calls onBitmapLoaded, which
 * finds the cell again through the path tag that getView set.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ImageBean;

import java.util.List;

/**
 * Folder grid of the image picker: each cell shows the folder's cover picture (loaded by
 * AsyncBitmapLoader into the cell of the grid tagged with its path), name and picture count.
 */
public class ImageFolderAdapter extends BaseAdapter implements OnBitmapLoadedListener {
	private final Context context;
	private final List<ImageBean> folders;
	private final GridView grid;

	public ImageFolderAdapter(Context context, List<ImageBean> folders, GridView grid) {
		this.context = context;
		this.folders = folders;
		this.grid = grid;
	}

	@Override
	public int getCount() {
		// A null folder list shows an empty grid.
		return folders == null ? 0 : folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_friendlycircle_photo_dir, parent, false);
		}
		ImageBean folder = folders.get(position);
		ImageView cover = (ImageView) convertView.findViewById(R.id.iv_attendance_holder);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(folder.getFolderName());
		((TextView) convertView.findViewById(R.id.tv_count)).setText(folder.getImageCounts() + "");
		String path = folder.getTopImagePath();
		// The tag ties the ImageView to its path, so a late bitmap lands only in a cell that still
		// shows that folder; a recycled cell gets the new folder's tag.
		cover.setTag(path);
		// The cover's current size is passed to the loader; before the cell's first layout both
		// values are 0.
		Bitmap bitmap = path == null ? null
				: AsyncBitmapLoader.getInstance().load(path, cover.getWidth(), cover.getHeight(), this);
		if (bitmap != null) {
			cover.setImageBitmap(bitmap);
		} else {
			// Clears the cover a recycled cell kept from the folder it showed before.
			cover.setImageDrawable(null);
		}
		return convertView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String path) {
		// Null when no cell in the grid carries this path, for example when the cell has been
		// recycled for another folder.
		ImageView cover = (ImageView) grid.findViewWithTag(path);
		if (cover != null && bitmap != null) {
			cover.setImageBitmap(bitmap);
		}
	}
}
