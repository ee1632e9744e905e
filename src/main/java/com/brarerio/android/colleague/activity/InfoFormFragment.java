package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * One tab of the profile form (ActivityMyInfo): InfoItems over the signed-in user's fields, bound
 * to the rows of the tab's layout. Values that come back from the pickers, and the values left on
 * the items when the tab pauses, are put on the user's fields of the items' keys.
 */
abstract class InfoFormFragment extends BaseFragment {

	final Vector<InfoItem> items = new Vector<InfoItem>();
	View rootView;

	abstract int getLayoutId();

	abstract InfoItem[] createItems(User user);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		// onCreateView runs again whenever the view is recreated. Without the clear, items bound
		// to old views would stay and be saved too.
		items.clear();
		User user = UserManager.getInstance().getUser();
		// With no signed-in user the tab has no items, and a save sends an empty object.
		if (user != null) {
			for (InfoItem item : createItems(user)) {
				items.add(item);
				item.bind(rootView, getActivity());
			}
		}
		return rootView;
	}

	/**
	 * Results that carry input_field_name go to the item of that key (a text field's request code is
	 * 2 too); the other requests 2 and 3 are the picture's pick and crop.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String key = data != null && data.getExtras() != null ? data.getExtras().getString("input_field_name") : null;
		// A result with no key on request 2 or 3 goes to every picture item.
		if (key == null && (requestCode == 2 || requestCode == 3)) {
			for (InfoItem item : items) {
				if (item.kind == InfoItem.KIND_PHOTO) {
					item.getPicker().handleResult(requestCode, resultCode, data);
				}
			}
		} else if (key != null) {
			for (InfoItem item : items) {
				// Keys match ignoring case, and only the first matching item gets the result.
				if (item.key != null && item.key.equalsIgnoreCase(key)) {
					item.getPicker().handleResult(requestCode, resultCode, data);
					break;
				}
			}
		}
		// Saved after every result, cancelled ones included.
		saveValues();
	}

	@Override
	public void onPause() {
		// Leaving the tab saves values edited without a result, such as sex and date.
		super.onPause();
		saveValues();
	}

	/** Saves the items' values as the signed-in user's profile. */
	void saveValues() {
		InfoItem.save(items);
	}
}
