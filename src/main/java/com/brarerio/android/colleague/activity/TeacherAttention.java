package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * Following of the shown user on the teacher / HR space (upattention: flag 00 follow, 01 unfollow;
 * the answer's data is the new relation, "00" none). Its answer is handed to a ResultCallback,
 * which shows the relation.
 */
class TeacherAttention implements DataCallback {
	final ResultCallback callback;

	TeacherAttention(ResultCallback callback) {
		this.callback = callback;
	}

	static void send(ActivityJobSpaceTeacher activity, boolean follow, ResultCallback callback) {
		RequestParams params = new RequestParams();
		params.put("authId", AuthManager.getAuthId());
		params.put("touserid", activity.userUid + "");
		params.put("flag", follow ? "00" : "01");
		// Whoever handles the answer must close this progress dialog; show does so.
		DialogUtils.showProgress(activity, "请稍等");
		ColleagueApi.getInstance().addAttention(params, new TeacherAttention(callback));
	}

	/** Shows the answer's relation (or the given one when it has none). */
	static void show(ActivityJobSpaceTeacher activity, Object result, String fallback) {
		// The progress dialog closes before the finishing check, so it never outlives the screen.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		// A non-JSON answer is a failure and leaves the state unchanged. A null answer shows a
		// generic failure text.
		if (!(result instanceof JSONObject)) {
			Toast.makeText(activity, result == null ? "操作失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
			return;
		}
		String state = ((JSONObject) result).optString("data", "");
		// Only a two-character data value is taken. Anything else, e.g. an empty value, uses the
		// fallback.
		activity.attState = state.length() == 2 ? state : fallback;
		// The icon may be absent; the state is stored anyway.
		if (activity.attStateIcon != null) {
			// 00 and 01 each have their own icon, and any other state shares the third one.
			activity.attStateIcon.setImageResource(activity.attState.equals("00")
					? R.drawable.btn_attention_type_00
					: activity.attState.equals("01") ? R.drawable.btn_attention_type_02
							: R.drawable.btn_attention_type_03);
		}
	}

	@Override
	public void onSuccess(Object result) {
		// Success and failure go to the same callback; the JSON check in show tells them apart.
		callback.onResult(result);
	}

	@Override
	public void onFailure(Object result) {
		callback.onResult(result);
	}
}
