package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.core.UserInfoUpdater;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Takes the chosen industry (name, index as tag) into the organisation verification screen.
 * ActivityInfoSelectHangYe: answer of a save of the industry/position picker; a success updates
 * the signed-in user and returns the choice as the save button does, a failure shows its message.
 */
class IndustryCallback implements TaggedResultCallback, ResultCallback {

	final ActivityAuthOrg activity;
	final ActivityInfoSelectHangYe hangYe;

	IndustryCallback(ActivityAuthOrg activity) {
		this.activity = activity;
		this.hangYe = null;
	}

	IndustryCallback(ActivityInfoSelectHangYe activity) {
		this.activity = null;
		this.hangYe = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtil.dismissLoading();
		// Only the picker's instance handles save answers; the verification screen's instance has
		// hangYe null.
		if (hangYe == null || hangYe.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			new UserInfoUpdater().update((JSONObject) result);
			// Goes through the save button's path, which returns the choice and closes; that
			// onClick does not use its view.
			new IndustrySaveListener(hangYe).onClick(null);
		} else if (result != null) {
			ToastUtil.showToast(hangYe, result.toString());
		}
	}

	@Override
	public void onResult(Object object, Object tag) {
		// The tag is the chosen index. A tag that is not an Integer keeps the previous index but
		// still shows the name.
		if (object == null) {
			return;
		}
		if (tag instanceof Integer) {
			activity.industryIndex = (Integer) tag;
		}
		activity.industryText.setText(object.toString());
	}
}
