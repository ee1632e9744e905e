/*
 * Supplies the layout and the editable rows of the basic profile tab. Each row pairs a row view id
 * and a value view id with a label, a user field key and that field's current value from the User.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.User;

/** The basic tab of the profile form: the fields ActivityMyInfo asks to be filled. */
public class BasicInfoFragment extends InfoFormFragment {

	public static BasicInfoFragment newInstance() {
		return new BasicInfoFragment();
	}

	@Override
	int getLayoutId() {
		return R.layout.fragment_basic_info;
	}

	@Override
	InfoItem[] createItems(User user) {
		// Every item reads a field of user, so user must not be null here. Birthday and graduation
		// time both use DateItem and differ only in the 1 or 0 they pass.
		return new InfoItem[] {
				new PictureItem(R.id.item_container_layout, R.id.picture, "头像", "nipicurl",
						user.nipicurl, true),
				new NickItem(R.id.tvnick_row, R.id.tvnick, "昵称", "nick", user.nick),
				new SexItem(R.id.tvsex_row, R.id.tvsex, "性别", "sex", user.sex),
				new DateItem(R.id.tvbirthday_row, R.id.tvbirthday, "出生年月", "birthday",
						user.birthday, 1, false),
				new OptionItem(R.id.location_row, R.id.location, "所在地区", "location",
						user.location, true, false),
				new SchoolItem(R.id.tvschname_row, R.id.tvschname, "毕业院校", "schid", user.schid,
						R.string.string_7f0b01c1, user.school, false),
				new DateItem(R.id.tvgtime_row, R.id.tvgtime, "毕业时间", "gradate", user.gradate, 0,
						false),
				new OptionItem(R.id.level_layout, R.id.tvlevel, "学历", "grade", user.grade, false,
						false),
				new OptionItem(R.id.tvcurfield_row, R.id.tvcurfield, "所学专业/类", "professions",
						user.professions, false, false),
				new StatusItem(R.id.current_state_layout, R.id.tvstatus, "当前状态", "curstatus",
						user.curstatus) };
	}
}
