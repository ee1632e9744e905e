/*
 * One object is the click listener of the form's buttons, the callback of the title dialog and the
 * item listener of the choice dialogs; the choosing field tells onClick(DialogInterface, int)
 * which dialog answered. Form values live in the shareData map under _title, _sfrm, _showlev and
 * _sdid, and each change is followed by refreshUi. Submit goes straight to submitArticle, or with
 * no title through the title dialog and onResult.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.Map;

/**
 * Buttons of the teacher share form: board (1), type for the board (2), visibility (3), link from
 * the clipboard (4), submit (asks for the title first when there is none) and back. It also takes
 * the answers of the dialogs it opens (title text, type / visibility / department choice).
 */
class SubmitClickListener implements View.OnClickListener, ResultCallback,
		DialogInterface.OnClickListener {
	final ActivityTeacherShareMain activity;
	/** Which choice dialog is open: 2 type, 3 visibility, 4 department. */
	int choosing;

	SubmitClickListener(ActivityTeacherShareMain activity) {
		this.activity = activity;
	}

	private Map<String, String> data() {
		return activity.appData.shareData;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity; any view other than these five counts as the submit
		// button.
		if (v == activity.backImage) {
			activity.finish();
		} else if (v == activity.firstButton) {
			activity.startActivity(new Intent(activity, ActivityTeacherShareSfrm.class));
		} else if (v == activity.secondButton) {
			chooseType();
		} else if (v == activity.thirdButton) {
			choosing = 3;
			DialogUtil.showChoiceDialog(activity, true, "showlev", "发布范围", new String[] {
					"全校可见", "部分院系" }, -1, this);
		} else if (v == activity.fourthButton) {
			activity.loadClipboardLink();
		} else if (data().get("_title").isEmpty()) {
			DialogUtil.showInputDialog(activity, "标题", "", true, true, true, null, null, this, null);
		} else {
			activity.submitArticle();
		}
	}

	private void chooseType() {
		String board = data().get("_sfrm");
		// _sfrm must be present: "21" opens the type dialog, "23" opens its own screen, an empty
		// value asks for a board first, and any other board has no type.
		if (board.equals("21")) {
			choosing = 2;
			DialogUtil.showChoiceDialog(activity, true, "stype", "资讯种类", new String[] { "职位信息",
					"活动", "通知" }, -1, this);
		} else if (board.equals("23")) {
			activity.startActivity(new Intent(activity, ActivityTeacherShareCommunicate.class));
		} else if (board.isEmpty()) {
			Toast.makeText(activity, "请选择发布版块", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "该版块无需选择种类", Toast.LENGTH_SHORT).show();
		}
	}

	/** The title typed for the submit. */
	@Override
	public void onResult(Object result) {
		// A null or blank answer leaves _title unchanged and stops the submit.
		String title = result == null ? "" : result.toString().trim();
		if (title.isEmpty()) {
			Toast.makeText(activity, "请填写标题", Toast.LENGTH_SHORT).show();
			return;
		}
		data().put("_title", title);
		activity.refreshUi();
		activity.submitArticle();
	}

	/** An item of the open choice dialog. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (choosing == 2) {
			// Item 0 picks the job screen, item 1 the activity screen, and any other index the
			// notice screen.
			Class<?> screen = which == 0 ? ActivityTeacherShareDetailJob.class
					: which == 1 ? ActivityTeacherShareDetailActivity.class
							: ActivityTeacherShareNotice.class;
			activity.startActivity(new Intent(activity, screen));
		} else if (choosing == 3) {
			// A new visibility always clears the department; e.g. which 1 stores "02" and an empty
			// _sdid, then opens the department dialog.
			data().put("_showlev", which == 0 ? "01" : "02");
			data().put("_sdid", "");
			activity.refreshUi();
			if (which == 1) {
				chooseDepartment();
			}
		} else if (choosing == 4) {
			User user = UserManager.getInstance().getUser();
			// which indexes the same departList that chooseDepartment built the names from.
			data().put("_sdid", user.mSchoolInfo.departList.get(which).sdid);
			activity.refreshUi();
		}
	}

	private void chooseDepartment() {
		User user = UserManager.getInstance().getUser();
		// A missing user, school info or department list toasts instead of opening an empty
		// dialog.
		if (user == null || user.mSchoolInfo == null || user.mSchoolInfo.departList == null
				|| user.mSchoolInfo.departList.isEmpty()) {
			Toast.makeText(activity, "暂无院系信息", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] names = new String[user.mSchoolInfo.departList.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = user.mSchoolInfo.departList.get(i).department;
		}
		// Set just before the dialog opens, so its item click reaches the department branch.
		choosing = 4;
		DialogUtil.showChoiceDialog(activity, true, "sdid", "选择院系", names, -1, this);
	}
}
