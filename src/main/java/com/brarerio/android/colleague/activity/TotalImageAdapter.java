/*
 * Backs the all-photos grid with the activity's allImagePaths, which FolderSelectListener may
 * refill with one folder's paths. Each cell loads its file through ImageLoader with the
 * application's uncached options and checks its box when the path is in selectedImages. Each cell
 * also gets new thumbnail and checkbox listeners bound to its path. Cells are recycled through a
 * TotalViewHolder tag.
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
 * Adapter类实现
 * 查询所有照片的adapter
 *
 */
class TotalImageAdapter extends BaseAdapter
{
	final ActivitySelectImageTotal activity;
	TotalImageAdapter(ActivitySelectImageTotal activityImageAdapter)
	{
		activity = activityImageAdapter;
	}
	
	@Override
	public int getCount()
	{
		return activity.allImagePaths.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return activity.allImagePaths.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String path = activity.allImagePaths.get(position);
		TotalViewHolder holder;
		
		if (convertView == null)
		{
			holder = new TotalViewHolder();
			convertView = activity.inflater.inflate(2130903401, null);
			holder.thumbnail = (MyImageView)convertView.findViewById(R.id.image_picker_item_imageview);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.image_picker_item_check);
			convertView.setTag(holder);
			holder.thumbnail.setOnMeasureListener(new TotalSizeListener(this));
		}
		else
		{
			holder = (TotalViewHolder)convertView.getTag();
			// A reused cell is reset to the placeholder drawable so its previous image is cleared
			// while the new one loads.
			holder.thumbnail.setImageResource(2130838288);
		}
		ImageLoader.getInstance().displayImage("file://" + path, holder.thumbnail, MyApplication.getInstance().uncachedImageOptions);
		
		if (activity.selectedImages.contains(path))
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		
		// Checkboxes are disabled only when exactly 15 are selected, which is the cap both click
		// listeners enforce.
		if (activity.selectedImages.size() == 15)
			holder.checkBox.setEnabled(false);
		else
			holder.checkBox.setEnabled(true);
		
		holder.thumbnail.setOnClickListener(new TotalItemClickListener(this, path));
		holder.checkBox.setOnClickListener(new TotalCheckListener(this, path));
		
		return convertView;
	}
}
