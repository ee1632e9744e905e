/*
 * Supplies SchoolListFragment with the school activity list address, the industry and job filter
 * values, and an ActivitySchoolActiveDetail intent for a tapped item.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivitySchoolActiveDetail;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * School activities, filtered by the opportunity filter (ActivityMain.selectedIndustry /
 * selectedJob).
 */
public class SchoolActivityFeedFragment extends SchoolListFragment {

	@Override
	String url() {
		return ApiUrls.SCHOOL_ACTIVE_LIST;
	}

	@Override
	void addParams(List<NameValuePair> params) {
		// The filter values are read from ActivityMain's static fields on each request, so a
		// refresh after the filter changes sends the new choice.
		params.add(new BasicNameValuePair("industry", ActivityMain.selectedIndustry));
		params.add(new BasicNameValuePair("job", ActivityMain.selectedJob));
	}

	@Override
	Intent detail(JSONObject item) {
		Intent intent = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
		intent.putExtra("title", item.optString("title"));
		intent.putExtra("url", item.optString("url"));
		intent.putExtra("opinion", item.optString("summary"));
		intent.putExtra("sfrm", "21");
		intent.putExtra("sid", item.optInt("bid"));
		// A missing uid becomes -1, while a missing bid gives an sid of 0.
		intent.putExtra("uid", item.optInt("uid", -1));
		intent.putExtra("commentcnt", item.optString("commentcnt", "0"));
		return intent;
	}
}
