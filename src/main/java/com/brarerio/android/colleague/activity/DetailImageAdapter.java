/*
 * Feeds the detail page's grid from the activity's imagePaths and draws each cell as a thumbnail
 * with a checkbox. getView reuses recycled cells through a DetailViewHolder stored as the view's
 * tag. It tags each thumbnail with its path so the async loader's callback can find it, and it
 * reflects selectedPaths in the checkbox. Every bind attaches fresh click listeners for the
 * thumbnail and the checkbox; these change the shared selection and redraw the grid.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.AsyncBitmapLoader;
import com.brarerio.android.colleague.widget.MyImageView;

/**
 * Adapter类实现
 * 进入选择照片详情页面的adapter
 *
 */
class DetailImageAdapter extends BaseAdapter
{
	final ActivitySelectImageDetail activity;
	
	DetailImageAdapter(ActivitySelectImageDetail activitySelectImageDetail)
	{
		activity = activitySelectImageDetail;
	}
	
	@Override
	public int getCount()
	{
		return activity.imagePaths.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return activity.imagePaths.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String path = activity.imagePaths.get(position);
		DetailViewHolder holder;
		
		if (convertView == null)
		{
			holder = new DetailViewHolder();
			// A new cell is inflated from the layout id and its holder is stored as the tag. The
			// measure listener is attached only here, once for each created cell.
			convertView = activity.inflater.inflate(2130903401, null);
			holder.thumbnail = (MyImageView)convertView.findViewById(R.id.image_picker_item_imageview);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.image_picker_item_check);
			convertView.setTag(holder);
			holder.thumbnail.setOnMeasureListener(new DetailSizeListener(this));
		}
		else
		{
			holder = (DetailViewHolder)convertView.getTag();
			holder.thumbnail.setImageResource(2130838288);// 滑动的时候imageview被重用，所以首先把它重置成空白
		}
		
		// DetailImageLoadCallback searches for this path tag. Because a recycled view is retagged,
		// a late bitmap for the old path no longer finds it.
		holder.thumbnail.setTag(path);
		if (position < activity.selectedPaths.size())
		{
			String path2 = activity.selectedPaths.get(position);
		}
		// The loader receives the sizes last reported by DetailSizeListener. On a null result the
		// placeholder stays, and DetailImageLoadCallback can set the image later by path.
		Bitmap bitmap = AsyncBitmapLoader.getInstance().load(path, activity.maxCount, activity.loadedCount, new DetailImageLoadCallback(this));
		
		// 下面的代码为了解决乱序问题
		if (bitmap != null)
			holder.thumbnail.setImageBitmap(bitmap);
		else
			holder.thumbnail.setImageResource(2130838288);
		
		if (activity.selectedPaths.contains(path))
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		
		// At 15 or more selected paths no visible checkbox accepts clicks, checked ones included.
		// The thumbnail listener can still remove a selection.
		if (activity.selectedPaths.size() >= 15)
			holder.checkBox.setClickable(false);
		else
			holder.checkBox.setClickable(true);
		
		
		// New listeners are created on every bind so they carry the position and path of the item
		// this reused cell now shows.
		holder.thumbnail.setOnClickListener(new DetailItemClickListener(this, position, path));
		holder.checkBox.setOnClickListener(new DetailCheckListener(this, path, position));
		
		return convertView;
	}
	
}
