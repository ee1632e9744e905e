/*
 * Supplies SchoolListFragment with the school news list address and several filters: the board and
 * mode read from ActivitySchool's static fields on each request, plus optional publisher and
 * favourite filters from the arguments. It also builds an ActivityInfoDetail intent for a tapped
 * item.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.activity.ActivityInfoDetail;
import com.brarerio.android.colleague.activity.ActivitySchool;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * School news and jobs, filtered by the job info filter (ActivitySchool.selectedId boards,
 * selectedName modes). Arguments: "uid" lists one publisher's posts, "type" 11-14 the favourites
 * of that kind.
 */
public class SchoolFeedFragment extends SchoolListFragment {

	@Override
	String url() {
		return ApiUrls.SCHOOL_NEWS_LIST;
	}

	@Override
	void addParams(List<NameValuePair> params) {
		params.add(new BasicNameValuePair("sfrm", ActivitySchool.selectedId));
		params.add(new BasicNameValuePair("stype", ActivitySchool.selectedName));
		if (getArguments() != null) {
			// The argument key is "mUid"; it is sent as uid only when present.
			String uid = getArguments().getString("mUid");
			if (uid != null) {
				params.add(new BasicNameValuePair("uid", uid));
			}
			int type = getArguments().getInt("type", 0);
			// Only types 11 to 14 add collecttype; for example, type 12 sends "12", while the
			// default 0 adds nothing.
			if (type >= 11 && type <= 14) {
				params.add(new BasicNameValuePair("collecttype", type + ""));
			}
		}
	}

	@Override
	Intent detail(JSONObject item) {
		Intent intent = new Intent(getActivity(), ActivityInfoDetail.class);
		intent.putExtra("title", item.optString("title"));
		intent.putExtra("url", item.optString("url"));
		// Hiring ("2") opens as a job: interested / send resume.
		intent.putExtra("type", "2".equals(item.optString("stype")) ? 1 : 2);
		intent.putExtra("opinion", item.optString("summary"));
		intent.putExtra("sfrm", "21");
		// Missing numbers take defaults: sid becomes 0 and uid becomes -1.
		intent.putExtra("sid", item.optInt("sid"));
		intent.putExtra("uid", item.optInt("uid", -1));
		intent.putExtra("hremail", item.optString("hrmaile"));
		intent.putExtra("commentcnt", item.optString("commentcnt", "0"));
		return intent;
	}
}
