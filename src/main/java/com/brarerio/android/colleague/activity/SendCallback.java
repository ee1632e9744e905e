/*
 * Handles the reply to sending a consultation message on ActivityLeaveWorld. On a JSON reply it
 * builds a LeaveMsg from the reply's "data" through LeaveWorldCallback.parse. The message is
 * appended to the list, the list redraws and the input clears. Other replies appear as a toast,
 * with "发送失败" for null.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.LeaveMsg;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of sending a consultation message: the message joins the list and the input is cleared.
 */
class SendCallback implements ResultCallback {
	final ActivityLeaveWorld activity;
	final String content;

	SendCallback(ActivityLeaveWorld activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onResult(Object result) {
		// Closed before the finishing check so the dialog does not stay open when the screen is
		// closing.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (!(result instanceof JSONObject)) {
			Toast.makeText(activity, result == null ? "发送失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		LeaveMsg message = data != null ? LeaveWorldCallback.parse(data) : new LeaveMsg();
		// When the reply carries no message text, the message is filled from the content captured
		// at send time plus the signed-in user's nick and uid. With no signed-in user, name and id
		// become empty strings.
		if (message.messagetext == null || message.messagetext.isEmpty()) {
			User user = UserManager.getInstance().getLoginedUser();
			message.messagetext = content;
			message.name = user != null ? user.nick : "";
			message.userid = user != null ? user.uid + "" : "";
		}
		activity.messages.add(message);
		activity.messageAdapter.notifyDataSetChanged();
		activity.inputEdit.setText("");
	}
}
