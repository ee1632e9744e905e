/*
 * Backs a grid with the activity's items list, one square ImageView per item, sized by the
 * title_height dimension and centre-cropped. A tap on any tile reads the position stored in the
 * view's tag and asks the activity's imagePicker to fill that slot, so the picked file lands in
 * the same item.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

/**
 * Image grid of the teacher create-share screen: the picked pictures, and an empty slot that opens
 * the gallery for that slot.
 */
class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {
	final ActivityJBCreateShareTeacher activity;

	ImageGridAdapter(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(activity);
			int size = activity.getResources().getDimensionPixelSize(R.dimen.title_height);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setOnClickListener(this);
		}
		// The tag is set on every bind, not only on creation, because a recycled view still
		// carries the position it last showed, and onClick reads it.
		view.setTag(position);
		ImageItem item = activity.items.get(position);
		// An empty slot, or one marked as having an image but with no path, shows the add icon.
		if (!item.hasImage || item.path == null) {
			view.setImageResource(R.drawable.add_attach);
		} else if (item.path.startsWith("content:") || item.path.startsWith("file:")) {
			view.setImageURI(Uri.parse(item.path));
		} else {
			view.setImageBitmap(BitmapFactory.decodeFile(item.path));
		}
		return view;
	}

	/** A slot was tapped: its picture is (re)picked. */
	@Override
	public void onClick(View v) {
		activity.imagePicker.pick((Integer) v.getTag());
	}
}
