/*
 * Reads the contact fields of the organisation verification screen, builds an enterprise record
 * whose fields depend on whether the organisation is a school, and sends it in one registration
 * request. The activity's requestSent flag blocks repeated taps until the answer comes back, and
 * both outcomes hand the result to showPhoneNumber.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Final submit of the organisation verification screen: sends the organisation with its contact
 * (registeredCompany); the answer goes to showPhoneNumber, tagged TRUE on success.
 */
class AuthSubmitListener implements View.OnClickListener, DataCallback {

	final ActivityAuthOrg activity;
	private final String[] industries;
	private final String[] scales;

	AuthSubmitListener(ActivityAuthOrg activity, String[] industries, String[] scales) {
		this.activity = activity;
		this.industries = industries;
		this.scales = scales;
	}

	@Override
	public void onClick(View v) {
		// Taps made while a request is in flight are ignored; the flag is cleared in both
		// callbacks.
		if (activity.requestSent) {
			return;
		}
		String contact = activity.contactNameInput.getText().toString().trim();
		String phone = activity.contactPhoneInput.getText().toString().trim();
		if (contact.length() == 0 || phone.length() == 0) {
			Toast.makeText(activity, "请填写联系人和联系电话", Toast.LENGTH_SHORT).show();
			return;
		}
		EnterpriseInfo info = new EnterpriseInfo();
		info.setName(activity.orgName);
		// The organisation name is used for both the full name and the abbreviation.
		info.setAbbreviation(activity.orgName);
		info.setType(activity.isSchool ? activity.categoryText.getText().toString() : "");
		// A school takes its category and level from the screen's texts; other organisations use
		// the selected indices into the scale and industry arrays, which must be in range.
		info.setScale(activity.isSchool ? activity.schoolLevelText.getText().toString()
				: scales[activity.scaleIndex]);
		info.setIndustry(activity.isSchool ? "" : industries[activity.industryIndex]);
		info.setPhone(phone);
		info.setMail(activity.contactEmailInput.getText().toString().trim());
		info.setContactName(contact);
		// The flag is set only after validation passes, so a rejected form can be submitted again
		// at once.
		activity.requestSent = true;
		DialogUtil.showProgress(activity);
		ColleagueApi.getInstance().registerCompany(info, "", this);
	}

	@Override
	public void onSuccess(Object result) {
		activity.requestSent = false;
		// The Boolean tag tells showPhoneNumber which callback produced the result.
		activity.showPhoneNumber.onResult(result, Boolean.TRUE);
	}

	@Override
	public void onFailure(Object result) {
		activity.requestSent = false;
		activity.showPhoneNumber.onResult(result, Boolean.FALSE);
	}
}
