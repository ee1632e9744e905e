package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * School picker: one of the known schools. For ActivityInfoSelect "type" holds the current school
 * id and the pick goes back as "schid" (and its name as "school"); for a slot of ActivitySetSchool
 * (extra "position") it goes back with result code 111 as "school_id" and "position".
 */
public class ActivityUniversitySelect extends BasePickActivity {

	String current;
	/**
	 * -1 means the picker was not opened for an ActivitySetSchool slot.
	 */
	int position = -1;

	@Override
	void readExtras(Bundle extras) {
		current = extras.getString("type");
		position = extras.getInt("position", -1);
		if (current == null) {
			current = "";
		}
		titleView.setText("院校");
	}

	@Override
	ArrayList<SelectionItem> loadItems() {
		return DataManager.getInstance().getDictionary("schid").getItems(this, null);
	}

	@Override
	String checkedCodes() {
		return current;
	}

	@Override
	void onPicked(ArrayList<SelectionItem> picked) {
		Intent data = new Intent();
		// Only the first pick is used, so at least one is expected. "schid" and "school" are sent
		// in both cases.
		data.putExtra("schid", picked.get(0).value);
		data.putExtra("school", picked.get(0).name);
		if (position >= 0) {
			data.putExtra("school_id", picked.get(0).value);
			data.putExtra("position", position);
			// Result code 111 tells a slot result apart from RESULT_OK.
			setResult(111, data);
		} else {
			setResult(RESULT_OK, data);
		}
		finish();
	}
}
