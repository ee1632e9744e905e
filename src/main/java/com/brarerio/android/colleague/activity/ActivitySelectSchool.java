package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.ArrayList;

/**
 * Related-school picker of the HR profile form: the known schools, those already related (extra
 * CORP_ORG_ID_ARRAY_STRING, a list such as "[id1, id2]") checked. Newly checked schools are
 * related to the HR user's company; the picks go back as default_input (names) and saved_value
 * (ids) of the field "sdid".
 */
public class ActivitySelectSchool extends BasePickActivity {

	String related;

	@Override
	void readExtras(Bundle extras) {
		related = extras.getString(BaseActivity2.CORP_ORG_ID_ARRAY_STRING);
		// "[id1, id2]" becomes "id1,id2", the comma list checkedCodes returns.
		related = related == null ? "" : related.replace("[", "").replace("]", "").replace(" ", "");
		// Up to ten schools.
		maxPicks = 10;
		titleView.setText("关联院校");
	}

	@Override
	ArrayList<SelectionItem> loadItems() {
		return DataManager.getInstance().getDictionary("schid").getItems(this, null);
	}

	@Override
	String checkedCodes() {
		return related;
	}

	@Override
	void onPicked(ArrayList<SelectionItem> picked) {
		User user = UserManager.getInstance().getUser();
		// Empty when the user has no HR data.
		String corpId = user != null && user.mHR != null ? user.mHR.corpid + "" : "";
		// Wrapping in commas makes the match exact: ",12,3," contains ",3," but not ",1,".
		String old = "," + related + ",";
		for (SelectionItem item : picked) {
			if (!old.contains("," + item.value + ",")) {
				// Only newly checked schools are related. Unchecking one sends nothing here.
				UserManager.getInstance().setRelatedSchool(corpId, item.value, item.name, null);
			}
		}
		Intent data = new Intent();
		data.putExtra("input_field_name", "sdid");
		data.putExtra("default_input", join(picked, true));
		data.putExtra("saved_value", join(picked, false));
		setResult(RESULT_OK, data);
		finish();
	}
}
