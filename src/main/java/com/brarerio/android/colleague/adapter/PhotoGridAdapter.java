/*
 * Grid adapter that shows a fixed array of image paths as equal square thumbnails sized from the
 * screen width.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 图片九宫格展示控件
 */
public class PhotoGridAdapter extends BaseAdapter {

	private Context context;
	private String[] paths;

	public PhotoGridAdapter(Context context,String[] paths) {
		this.context = context;
		this.paths=paths;
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a path.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup p) {
		PhotoGridViewHolder holder = null;
		if (v == null) {
			holder = new PhotoGridViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, p, false);
			holder.image = (ImageView) v.findViewById(R.id.image);
			v.setTag(holder);
		} else {
			holder = (PhotoGridViewHolder) v.getTag();
		}
		// The cast requires the image's parent in item_photo_grid to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
		int screenWidth = DialogUtil.getScreenWidth(context);
		// Each side is the screen width minus 129 dp, divided by nine. On a 1080 px screen where
		// 129 dp converts to 387 px, that gives (1080 - 387) / 9 = 77 px, with integer division
		// dropping any remainder.
		params.width = (screenWidth - DialogUtil.dpToPx(context, 129.0F)) / 9;
		params.height = (screenWidth - DialogUtil.dpToPx(context, 129.0F)) / 9;
		holder.image.setLayoutParams(params);
		// Whitespace around each path is trimmed before loading.
		ImageLoader.getInstance().displayImage(paths[position].trim(), holder.image, MyApplication.getInstance().placeholderImageOptions);
		return v;
	}

}
