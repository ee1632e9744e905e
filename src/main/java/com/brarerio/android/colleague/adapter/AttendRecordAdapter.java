/*
 * Turns a list of attendance records into rows, reusing each row's views through a holder stored
 * in the row's tag. The record's type string picks the icon, the status text and which address
 * field is shown. The divider under the final row can be hidden.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.AttendRecordData;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.List;

public class AttendRecordAdapter extends BaseAdapter {
	private Context context;
	/**
	 * When true, the divider of the final row is made invisible.
	 */
	private boolean hideLast;
	private List<AttendRecordData> records;
	
	public AttendRecordAdapter(Context context, List<AttendRecordData> items,
			boolean hideLast) {
		super();
		this.context = context;
		this.records = items;
		this.hideLast = hideLast;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttendRecordViewHolder viewHolder = null;
		
		// A new row inflates the layout once and stores its views in the holder via setTag, so
		// recycled rows skip the lookups.
		if(convertView == null){
			viewHolder = new AttendRecordViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_attend_record, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.attend_icon);
			viewHolder.divider = convertView.findViewById(R.id.divider);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.attend_time);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.attend_status);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.attend_address);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (AttendRecordViewHolder) convertView.getTag();
		}
		AttendRecordData data = records.get(position);
		// Type "03" uses the abnormal icon and the error address, and "02" shows the begin
		// address. Any other value, including null, falls to the over-address branch, because
		// equals on the literal never throws.
		if("03".equals(data.getType())){
			viewHolder.icon.setImageResource(R.drawable.icon_attend_abnormal);
			viewHolder.statusView.setText("已记录");
			try {
				viewHolder.timeView.setText(DialogUtil.formatTime(data.getTimes()));
			} catch (Exception e) {
			}
			viewHolder.addressView.setText(data.getErroraddress());
		}else{
			viewHolder.statusView.setText("已打卡");
			if("02".equals(data.getType())){
				viewHolder.icon.setImageResource(R.drawable.icon_attend_up);
				viewHolder.addressView.setText(data.getBeginaddress());
			}else{
				viewHolder.icon.setImageResource(R.drawable.icon_attend_down);
				viewHolder.addressView.setText(data.getOveraddress());
			}
		}
		// Formatting errors are swallowed, so the view keeps whatever text it already had.
		if(data.getTimes() != null && !data.getTimes().isEmpty()){
			try {
				viewHolder.timeView.setText(DialogUtil.formatTime(data.getTimes()));
			} catch (Exception e) {
			}
		}
		// Visibility is set in both branches because a recycled row may still carry a hidden
		// divider. With 5 records and hideLast set, only position 4 hides it, and INVISIBLE keeps
		// the divider's space.
		if(hideLast && position==records.size()-1){
			viewHolder.divider.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	
}
