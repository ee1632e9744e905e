/*
 * Builds the school notice rows in code and wires each row's confirm label back to
 * ActivitySchoolNotice.submitNotice. getView relies on a fixed child order: three text views, then
 * a bar holding an icon and the label. onClick also assumes that order when it reaches the icon
 * through the label's parent. Rows are read from activity.notices by position, so that list must
 * match the count the list view last read.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.model.SchoolNoticeBean;

/**
 * The school notices: sender and department, message, date, and "我知道了" to confirm a notice
 * (shown as "已知晓" once confirmed).
 */
class SchoolNoticeAdapter extends BaseAdapter implements View.OnClickListener {
	final ActivitySchoolNotice activity;

	SchoolNoticeAdapter(ActivitySchoolNotice activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.notices.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.VERTICAL);
			// Children 0 to 2 hold sender plus department, message and date, and getView addresses
			// them by index, so adding a view here shifts every lookup below.
			for (int i = 0; i < 3; i++) {
				row.addView(new TextView(activity));
			}
			LinearLayout bar = new LinearLayout(activity);
			bar.addView(new ImageView(activity));
			TextView label = new TextView(activity);
			// The listener is set once per created row, while the position tag is rewritten on
			// every bind, so a recycled label confirms the notice it now shows.
			label.setOnClickListener(this);
			bar.addView(label);
			row.addView(bar);
		}
		SchoolNoticeBean notice = activity.notices.get(position);
		((TextView) row.getChildAt(0)).setText(text(notice.nick) + "  " + text(notice.department));
		((TextView) row.getChildAt(1)).setText(text(notice.noticemsg));
		((TextView) row.getChildAt(2)).setText(text(notice.createdate));
		LinearLayout bar = (LinearLayout) row.getChildAt(3);
		TextView label = (TextView) bar.getChildAt(1);
		label.setTag(position);
		label.setText(isKnown(notice) ? "已知晓" : "我知道了");
		// A confirmed notice gets a disabled label, so it cannot be submitted again from this row.
		label.setEnabled(!isKnown(notice));
		return row;
	}

	/**
	 * A notice counts as known when iknow is non-null, non-empty and not "0"; for example "1" is
	 * known, while null, "" and "0" are not.
	 */
	static boolean isKnown(SchoolNoticeBean notice) {
		return notice.iknow != null && !notice.iknow.isEmpty() && !notice.iknow.equals("0");
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/** "我知道了" tapped: confirms the notice. */
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		SchoolNoticeBean notice = activity.notices.get(position);
		// The icon is the first child of the label's parent bar, and it travels with the label and
		// position so the activity can update this exact row.
		View icon = ((LinearLayout) v.getParent()).getChildAt(0);
		activity.submitNotice(notice.lid, icon, (TextView) v, position);
	}
}
