/*
 * Supplies the photo wall picker's grid from the activity's allImages paths. Each cell shows its
 * file through the shared ImageLoader with the application's fade options, plus a checkbox that
 * reflects selectedImages. Recycled cells are reused through a PhotoViewHolder tag. Every bind
 * attaches new click listeners that carry the cell's current path.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.MyImageView;

/**
 * adapter类实现
 * 进入选择照片墙照片页面的adapter
 *
 */
class PhotowallPickerAdapter extends BaseAdapter
{
	final ActivitySelectImage_Photowall activity;

	PhotowallPickerAdapter(ActivitySelectImage_Photowall activitySelectImage_Photowall)
	{
		activity = activitySelectImage_Photowall;
	}
	
	@Override
	public int getCount()
	{
		return activity.allImages.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return activity.allImages.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String path = activity.allImages.get(position);
		PhotoViewHolder holder;
		
		if (convertView == null)
		{
			holder = new PhotoViewHolder();
			// The measure listener is attached only when a cell is first created; recycled cells
			// keep theirs.
			convertView = activity.inflater.inflate(2130903401, null);
			holder.image = (MyImageView)convertView.findViewById(R.id.image_picker_item_imageview);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.image_picker_item_check);
			convertView.setTag(holder);
			holder.image.setOnMeasureListener(new PhotowallSizeListener(this));
		}
		else
		{
			holder = (PhotoViewHolder)convertView.getTag();
			// A reused cell is first reset to the placeholder drawable before the new image loads.
			holder.image.setImageResource(2130838288);// 滑动的时候imageview被重用，所以首先把它重置成空白
		}
		
		holder.image.setTag(path);
		if (position < activity.selectedImages.size())
		{
			String path2 = activity.selectedImages.get(position);
		}
		ImageLoader.getInstance().displayImage("file://" + path, holder.image, MyApplication.getInstance().fadeImageOptions);
		if (activity.selectedImages.contains(path))
			holder.checkBox.setChecked(true);
		else 
			holder.checkBox.setChecked(false);
		
		// At five or more selections no visible checkbox accepts clicks. This matches the
		// five-image limit that PhotowallItemClickListener enforces for thumbnail taps.
		if (activity.selectedImages.size() >= 5)
			holder.checkBox.setClickable(false);
		else
			holder.checkBox.setClickable(true);
		
		holder.image.setOnClickListener(new PhotowallItemClickListener(this, path));
		holder.checkBox.setOnClickListener(new PhotoCheckListener(this, path));
		
		return convertView;
	}
}
