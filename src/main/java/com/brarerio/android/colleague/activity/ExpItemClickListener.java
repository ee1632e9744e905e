/*
 * Opens the detail screen for one resume section. The type code given at construction picks which
 * label and which JSON string from the fragment's resume are passed to openDetail.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ExpItemClickListener implements View.OnClickListener {
	private final String expType;
	final ResumeListFragment fragment;

	ExpItemClickListener(ResumeListFragment fragment, String type) {
		this.fragment = fragment;
		this.expType = type;
	}

	@Override
	public void onClick(View v) {
		// The resume is read at click time, so the latest one loaded is used. A code that matches
		// none of the five constants does nothing.
		if (ResumeListFragment.TYPE_WORK.equals(expType)) {
			fragment.openDetail("工作经历", fragment.resume.getWorkexp());
		} else if (ResumeListFragment.TYPE_PROJECT.equals(expType)) {
			fragment.openDetail("项目经历", fragment.resume.getProjectexp());
		} else if (ResumeListFragment.TYPE_TRAINING.equals(expType)) {
			fragment.openDetail("培训经历", fragment.resume.getTrainexp());
		} else if (ResumeListFragment.TYPE_AWARD.equals(expType)) {
			fragment.openDetail("获奖经历", fragment.resume.getWinningexp());
		} else if (ResumeListFragment.TYPE_OVERSEAS.equals(expType)) {
			fragment.openDetail("海外经历", fragment.resume.getOverseasexp());
		}
	}
}
