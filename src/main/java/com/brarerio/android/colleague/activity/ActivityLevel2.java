package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Preference picker of ActivityInfoSelect ("type" 0 industries, 1 jobs: up to three codes, back
 * as "value_2"; 2 place: a province, then one of its cities, back as "saved_value"). "jobType"
 * holds the current codes.
 */
public class ActivityLevel2 extends BasePickActivity {

	int type;
	String current;
	/** The province picked first when choosing a place. */
	SelectionItem province;

	@Override
	void readExtras(Bundle extras) {
		type = extras.getInt("type", 0);
		current = extras.getString("jobType");
		if (current == null) {
			current = "";
		}
		// A place is picked one at a time (province, then city). Industries and jobs allow up to
		// three.
		maxPicks = type == 2 ? 1 : 3;
		titleView.setText(type == 0 ? "行业" : type == 1 ? "求职岗位" : "所在地");
	}

	@Override
	ArrayList<SelectionItem> loadItems() {
		if (type == 2) {
			// Places come from the built-in table, not from a dictionary.
			return AddressUtils.provinces;
		}
		return DataManager.getInstance().getDictionary(type == 0 ? "eindustry" : "expjob")
				.getItems(this, null);
	}

	@Override
	String checkedCodes() {
		return current;
	}

	@Override
	void onPicked(ArrayList<SelectionItem> picked) {
		Intent data = new Intent();
		if (type == 2) {
			SelectionItem place = picked.get(0);
			ArrayList<SelectionItem> cities = AddressUtils.getCities(place.value);
			// The first pick of a province with cities shows those cities and waits for a second
			// pick. A province with no cities in the table, such as "710000", is returned
			// directly.
			if (province == null && !cities.isEmpty()) {
				province = place;
				titleView.setText(place.name);
				showItems(cities);
				return;
			}
			data.putExtra("saved_value", place.value);
			// The display name of the code: "110100" gives "北京市", not "北京市 北京市".
			data.putExtra("default_input", AddressUtils.getAddressName(place.value));
			setResult(RESULT_OK, data);
		} else {
			// value_2 carries the codes and value_1 the names.
			data.putExtra("value_2", join(picked, false));
			data.putExtra("value_1", join(picked, true));
			// ActivityInfoSelect tells industries apart by result code 1.
			setResult(type == 0 ? 1 : RESULT_OK, data);
		}
		finish();
	}
}
