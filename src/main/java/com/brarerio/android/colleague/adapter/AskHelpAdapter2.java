/*
 * Feeds a list view with AskHelpData items, one row per item showing its problem title and its
 * creation date formatted by DialogUtil.formatTime. Rows are built once from item_ask_help_10 and
 * then recycled, with their two text views cached in an AskHelpViewHolder kept as the row's tag.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.List;

public class AskHelpAdapter2 extends BaseAdapter {
	private List<AskHelpData> items;
	private Context context;
	
	public AskHelpAdapter2(Context c, List<AskHelpData> data){
		this.context=c;
		this.items=data;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		AskHelpViewHolder holder;
		
		// A row is inflated and its views looked up only when the list has none to recycle; a
		// recycled row already carries its holder as tag, so the lookups are skipped.
		if (convertView==null) {
			holder = new AskHelpViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_ask_help_10, null, false);
			holder.titleText=(TextView) convertView.findViewById(R.id.iah_tv_title);
			holder.dateText=(TextView) convertView.findViewById(R.id.iah_tv_date);

			convertView.setTag(holder);
		}else{
			holder = (AskHelpViewHolder) convertView.getTag();
		}

		holder.titleText.setText(items.get(position).getProblemtitle());
		holder.dateText.setText(DialogUtil.formatTime(items.get(position).getCreatedate()));
			
		return convertView;
	}

}
