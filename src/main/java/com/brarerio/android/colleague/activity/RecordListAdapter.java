/*
 * Adapts a list of Record objects to rows showing a creation date and an "old至new" range. It uses
 * the holder pattern so each inflated row looks up its TextViews only once.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Record;

import java.util.List;

/**
 * 记录列表适配器
 */
public class RecordListAdapter extends BaseAdapter
{

	private Context context;
	/**
	 * The caller's list is kept by reference, so changes to it appear after notifyDataSetChanged.
	 */
	private List<Record> records;

	public RecordListAdapter(Context pContext, List<Record> pRecords)
	{
		context = pContext;
		records = pRecords;
	}

	@Override
	public int getCount()
	{
		return records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The item id is simply the position, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecordViewHolder holder = null;
		if (convertView==null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_record_time, null);
			holder = new RecordViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
		{
			// A recycled row already carries its RecordViewHolder as the tag, so no findViewById
			// calls are repeated.
			holder = (RecordViewHolder) convertView.getTag();
		}

		holder.dateText.setText(records.get(position).getCreatedate());

		// Old and new values are joined with "至". For example, "8:00" and "9:00" display as
		// "8:00至9:00".
		holder.rangeText.setText(records.get(position).getOlddata()+"至"+records.get(position).getNewdata());
		return convertView;
	}

}
