package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

/**
 * The ten related-school slots of the HR user: a set slot becomes the default school when tapped
 * (marked "默认"), an empty one opens the school picker for that slot.
 */
class SchoolListAdapter extends BaseAdapter implements View.OnClickListener {
	final ActivitySetSchool activity;

	SchoolListAdapter(ActivitySetSchool activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Every slot is an entry in schoolNames, and an empty slot is a null or empty name.
		return activity.schoolNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.schoolNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The school id of a slot: the name looked up in the school table, or the slot text. */
	String schoolId(int position) {
		String name = activity.schoolNames.get(position);
		String id = activity.schoolModel.getSchoolId(name);
		// A name that is not in the school table is taken as the id itself.
		return id != null ? id : name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = (TextView) activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_1, parent, false);
			// The listener is attached once per new view. The tag is set on every bind, because a
			// recycled view moves to another slot.
			view.setOnClickListener(this);
		}
		view.setTag(position);
		String name = activity.schoolNames.get(position);
		if (name == null || name.isEmpty()) {
			view.setText("未设置");
		} else {
			User user = UserManager.getInstance().getUser();
			// The default mark compares ids, not names, against the HR user's defaultschid.
			boolean isDefault = user != null && user.mHR != null
					&& schoolId(position).equals(user.mHR.defaultschid);
			view.setText(isDefault ? name + "  (默认)" : name);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		String name = activity.schoolNames.get(position);
		if (name == null || name.isEmpty()) {
			Intent intent = new Intent(activity, ActivityUniversitySelect.class);
			// The slot position travels with the request so that the picked school can be put into
			// that slot.
			intent.putExtra("position", position);
			activity.startActivityForResult(intent, 0);
		} else {
			activity.saveSchool(schoolId(position));
		}
	}
}
