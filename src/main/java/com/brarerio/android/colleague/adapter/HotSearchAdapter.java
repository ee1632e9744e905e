/*
 * Lists HotSearchHistory entries in the reverse of the order given, one row per entry showing its
 * content. Tapping a row's item layout deletes that entry, while tapping its search layout runs a
 * search for it in the HotSearchFragment.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.HotSearchFragment;
import com.brarerio.android.colleague.model.HotSearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter{

	List<HotSearchHistory> items=new ArrayList<HotSearchHistory>();
	Context context;
	HotSearchFragment listener;
	public HotSearchAdapter(Context c, List<HotSearchHistory> data,HotSearchFragment listener){
		// The list is not copied, so the reverse reorders the caller's list and later deletions
		// change it too.
		this.items=data;
		Collections.reverse(items);
		this.context=c;
		this.listener=listener;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_ask_help,null);
			convertView.setTag(new HotSearchViewHolder(this));
		}
		
		// Views are looked up again on every bind; the holder only carries them.
		HotSearchViewHolder holder=(HotSearchViewHolder) convertView.getTag();
		
		holder.contentText=(TextView) convertView.findViewById(R.id.ihh_tv_tag);
		holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.ilh_rl_itemview);
		
		holder.contentText.setText(""+items.get(position).content);

		// Listeners are made anew per bind so a recycled row acts on its current position.
		holder.itemLayout.setOnClickListener(new HotSearchDeleteListener(this, position));

		holder.deleteLayout=(RelativeLayout) convertView.findViewById(R.id.ilh_rl_search);

		holder.deleteLayout.setOnClickListener(new HotSearchClickListener(this, position));
		return convertView;
	}
	
}
