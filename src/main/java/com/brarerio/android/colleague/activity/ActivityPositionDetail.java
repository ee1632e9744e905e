/*
 * Shows a job position detail screen from the PositionDetail held by PositionCache. loadLayout
 * picks the layout and reads the cached detail, findViews fills the company name, makes the
 * company row clickable and draws a fixed set of tags, and setupListeners builds a two-colour
 * summary line. The three hooks are overrides of ActivityDetailBase.
 */
package com.brarerio.android.colleague.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.developer.tagview.a.Tag;
import com.ns.developer.tagview.widget.TagCloudLinkView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.PositionCache;
import com.brarerio.android.colleague.model.PositionDetail;
import com.brarerio.android.colleague.widget.DetailActionListener;

/**
 * 职位详情
 */
public class ActivityPositionDetail extends ActivityDetailBase implements
		DetailActionListener {

	/**
	 * Read from PositionCache; when it is null loadLayout calls finish, and findViews skips
	 * corpname.
	 */
	PositionDetail detail;
	TextView info;

	@Override
	void loadLayout() {
		layoutId = R.layout.activity_positiondetail;
		commentNum = 368;
		detail = PositionCache.getInstance().getPositionDetail();
		// finish does not stop the current call, so the other hooks can still run with a null
		// detail.
		if (detail == null) {
			finish();
		}
	}

	TextView mBtnConfirm;

	@Override
	void findViews() {
		TextView nName = (TextView) findViewById(R.id.tv_nav_title);

		mBtnConfirm = (TextView) findViewById(R.id.btn_send_resume);
		TextView tvCName = (TextView) findViewById(R.id.tv_company_name_pd);
		if (detail != null) {
			tvCName.setText(detail.corpname);
		}

		RelativeLayout company = (RelativeLayout) findViewById(R.id.rl_company);
		company.setOnClickListener(new CompanyClickListener(this));

		TagCloudLinkView mTagCloudLinkView = (TagCloudLinkView) findViewById(R.id.tag_cloud_wenyao);

		// Tag ids are the array positions 0-9.
		String[] msgs = new String[] { "五险一金", "全勤奖金", "办公环境好", "节日福利多", "专科及以上学历",
				"晋升空间大", "招聘4人", "带薪年假", "绩效奖金多", "弹性工作" };

		for (int i = 0; i < msgs.length; i++) {
			mTagCloudLinkView.add(new Tag(i, msgs[i]));
		}
		// Tags are drawn once, after all have been added.
		mTagCloudLinkView.drawTags();

	}

	@Override
	void setupListeners() {

		info = (TextView) this.findViewById(R.id.tv_dn_info);
		String titlePrefix = "在招职位";
		String jobCount = "" + 24;
		String rateLabel = "简历处理率";
		String rate = "" + 100 + "%";
		// The line reads "在招职位24个   简历处理率100%", 19 chars long. The first span covers chars 4 to 6,
		// the count "24".
		SpannableString msp = new SpannableString(titlePrefix + jobCount + "个   " + rateLabel + rate);
		msp.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.colorBlue)), titlePrefix.length(), titlePrefix.length() + jobCount.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(
				getResources().getColor(R.color.colorBlue));
		// 4 + 2 + 4 (个 and three spaces) + 5 = 15, so the second span colours chars 15 to 19, the
		// "100%".
		int start = titlePrefix.length() + jobCount.length() + "个   ".length() + rateLabel.length();
		msp.setSpan(mForegroundColorSpan, start, msp.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		info.setText(msp);
	}

}
