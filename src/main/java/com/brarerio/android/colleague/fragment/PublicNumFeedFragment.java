/*
 * Supplies SchoolListFragment with three things: the public news list address, a uids parameter
 * built from the user's selfcommunity ids, and an ActivityShareDetail intent for a tapped item.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.activity.ActivityShareDetail;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Articles of the school public accounts the user follows (User.selfcommunity).
 */
public class PublicNumFeedFragment extends SchoolListFragment {

	@Override
	String url() {
		return ApiUrls.SCHOOL_PUBLIC_NEWS_LIST;
	}

	@Override
	void addParams(List<NameValuePair> params) {
		User user = UserManager.getInstance().getUser();
		// Joins the ids with commas, so ["7","9"] gives "7,9". With no user or no ids, an empty
		// uids string is still sent.
		StringBuilder uids = new StringBuilder();
		if (user != null && user.selfcommunity != null) {
			for (String uid : user.selfcommunity) {
				if (uids.length() > 0) {
					uids.append(",");
				}
				uids.append(uid);
			}
		}
		params.add(new BasicNameValuePair("uids", uids.toString()));
	}

	@Override
	Intent detail(JSONObject item) {
		Intent intent = new Intent(getActivity(), ActivityShareDetail.class);
		intent.putExtra("title", item.optString("title"));
		intent.putExtra("url", item.optString("url"));
		intent.putExtra("opinion", item.optString("summary"));
		intent.putExtra("sfrm", "22");
		// The sid extra takes the item's uid, which is 0 when the field is missing, as optInt
		// defaults.
		intent.putExtra("sid", item.optInt("uid"));
		intent.putExtra("commentcnt", item.optString("commentcnt", "0"));
		return intent;
	}
}
