/*
 * Grid adapter that reads the fragment's shared photos list live, so its count follows every
 * addition or clear. Each cell keeps a PhotoViewHolder as its view tag. A photo without a real URL
 * shows the add-photo drawable; otherwise Universal Image Loader loads the URL with memory and
 * disk caching. Every bind attaches a new PhotoClickListener tied to that photo and position.
 */
package com.brarerio.android.colleague.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Data;

class PhotoGridAdapter extends BaseAdapter {

	final ColleagueListFragment fragment;

	public PhotoGridAdapter(ColleagueListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		if (convertView == null) {
			convertView = fragment
					.getActivity()
					.getLayoutInflater()
					.inflate(
							R.layout.item_search_edit_photo,
							null);
			holder = new PhotoViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imgv_search_photo);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		// A position outside the list leaves the recycled or newly inflated cell as it is, with no
		// image or listener changes.
		if (position >= 0 && position < getCount()) {
			final Data photo = (Data) fragment.photos.get(position);

			if ("".equals(photo.getPhotourl())
					|| "null".equals(photo.getPhotourl())
					|| photo.getPhotourl() == null) {// 判断是否有图片真实地址，若无则显示+图
				holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.image.setImageResource(R.drawable.add_photo);
			} else {
				holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
				ImageLoader.getInstance().displayImage(photo.getPhotourl(),
						holder.image, options);
			}
			// Set on every bind, because a recycled cell would otherwise keep the listener of the
			// photo it showed before.
			holder.image.setOnClickListener(new PhotoClickListener(this, photo,
					position));
		}
		return convertView;
	}
}
