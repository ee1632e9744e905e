/*
 * Supplies the full tab of the profile form: its layout and its rows. Each row binds a row view
 * and a value view to a label, a field key and the user's current value. Free-text fields use
 * EditInfoItem. Marriage status, political status, expected job, expected salary and preferred
 * region use OptionItem.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.User;

/** The full tab of the profile form: personal details, contacts and job wishes. */
public class FullInfoFragment extends InfoFormFragment {

	/**
	 * Takes no arguments, and each call gives a new fragment.
	 */
	public static FullInfoFragment newInstance() {
		return new FullInfoFragment();
	}

	@Override
	int getLayoutId() {
		return R.layout.fragment_full_info;
	}

	@Override
	InfoItem[] createItems(User user) {
		// The items are built from the passed user on each call, in array order, 15 in all. Each
		// key string matches the name of the user field read for it. Only the region option passes
		// true as its first flag.
		return new InfoItem[] {
				new EditInfoItem(R.id.row_full_name, R.id.tv_full_name, "姓名", "name", user.name),
				new EditInfoItem(R.id.row_full_height, R.id.tv_full_height, "身高", "height",
						user.height),
				new EditInfoItem(R.id.row_full_hometown, R.id.tv_full_hometown, "家乡", "hometown",
						user.hometown),
				new EditInfoItem(R.id.row_full_folk, R.id.tv_full_folk, "民族", "folk", user.folk),
				new OptionItem(R.id.row_full_marsta, R.id.tv_full_marsta, "婚姻状况", "marsta",
						user.marsta, false, false),
				new OptionItem(R.id.row_full_poliout, R.id.tv_full_poliout, "政治面貌", "poliout",
						user.poliout, false, false),
				new EditInfoItem(R.id.row_full_contphone, R.id.tv_full_contphone, "联系电话",
						"contphone", user.contphone),
				new EditInfoItem(R.id.row_full_email, R.id.tv_full_email, "邮箱", "email",
						user.email),
				new EditInfoItem(R.id.row_full_qq, R.id.tv_full_qq, "QQ", "qq", user.qq),
				new EditInfoItem(R.id.row_full_weixin, R.id.tv_full_weixin, "微信", "weixin",
						user.weixin),
				new OptionItem(R.id.row_full_expjob, R.id.tv_full_expjob, "期望职位", "expjob",
						user.expjob, false, false),
				new OptionItem(R.id.row_full_expsalary, R.id.tv_full_expsalary, "期望薪资",
						"expsalary", user.expsalary, false, false),
				new OptionItem(R.id.row_full_fwplace, R.id.tv_full_fwplace, "意向地域", "fwplace",
						user.fwplace, true, false),
				new EditInfoItem(R.id.row_full_ability, R.id.tv_full_ability, "个人技能", "ability",
						user.ability),
				new EditInfoItem(R.id.row_full_description, R.id.tv_full_description,
						"一句话介绍自己", "description", user.description) };
	}
}
