package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Save button. ActivityLock: sends the chosen privacy level ("00".."03") and reminder cap.
 * ActivityFillInfo: puts each item's value on the signed-in user's field of the item's key, then
 * leaves the form as its back button does.
 */
class SaveClickListener implements View.OnClickListener {
	final ActivityLock lock;

	final ActivityFillInfo fillInfo;

	SaveClickListener(ActivityLock activity) {
		this.lock = activity;
		this.fillInfo = null;
	}

	SaveClickListener(ActivityFillInfo activity) {
		this.lock = null;
		this.fillInfo = activity;
	}

	@Override
	public void onClick(View v) {
		// One listener serves two screens, and each constructor sets exactly one of lock and
		// fillInfo.
		if (lock != null) {
			// The level is padded to two digits, e.g. 3 becomes "03".
			UserManager.getInstance().updateLock(String.format("%02d", lock.privacyLevel),
					String.valueOf(lock.hintLimit), lock.stateListener);
		}
		if (fillInfo != null && fillInfo.items != null) {
			JSONObject values = new JSONObject();
			try {
				for (InfoItem item : fillInfo.items) {
					String value = item.getSavedValue();
					// Items without a key or without a saved value are not sent.
					if (item.key != null && item.key.length() > 0 && value != null) {
						values.put(item.key, value);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			UserManager.getInstance().updateProfile(values, fillInfo.userListener);
			ToastUtil.showToast(fillInfo, "保存成功");
			// The success toast and leaving the form do not wait for the update's answer.
			new FillInfoBackListener(fillInfo).onClick(v);
		}
	}
}
