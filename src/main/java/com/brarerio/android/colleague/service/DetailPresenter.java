package com.brarerio.android.colleague.service;

import android.app.Activity;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.util.ResultCallback;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Actions of a detail page on its item (source code + id): follow (kept on the device),
 * favourite (the school layer's addSchoolCollection), comment (addComment) and mailing one's resume (resumeWordExport).
 * Server answers go to the given ResultCallback (response JSONObject, or the message String).
 */
public class DetailPresenter {

	final Activity activity;

	public DetailPresenter(Activity activity) {
		this.activity = activity;
	}

	/** Whether the item is followed. */
	public boolean isFavorite(String source, int sourceId) {
		// The key joins source and id with no separator, e.g. source "ab" and id 12 give
		// "follow_ab12".
		return AppPrefs.getBoolean(activity, "follow_" + source + sourceId);
	}

	/** Follows or unfollows the item; the callback gets the new state as a Boolean. */
	public void setFollowed(String source, int sourceId, boolean followed, ResultCallback callback) {
		// Follow state is local only; nothing goes to the server, and the callback runs at once on
		// the caller's thread.
		AppPrefs.putBoolean(activity, "follow_" + source + sourceId, followed);
		if (callback != null) {
			callback.onResult(Boolean.valueOf(followed));
		}
	}

	/** Adds the school item to or removes it from the favourites, locally and on the server. */
	public void setCollected(String source, int sourceId, boolean collected, ResultCallback callback) {
		// Local state changes before the request, so it stays changed even when the server
		// refuses.
		AppPrefs.setCollectState(activity, null, source + sourceId, collected);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		params.add(new BasicNameValuePair("sid", sourceId + ""));
		params.add(new BasicNameValuePair("sfrm", source));
		// "00" adds the favourite, "01" removes it.
		params.add(new BasicNameValuePair("flag", collected ? "00" : "01"));
		HttpRequester.post(params, ApiUrls.SCHOOL_COLLECT, callback);
	}

	/** Posts a top-level comment on the item, addressed to its publisher. */
	public void comment(int sourceId, int publisherId, String text, ResultCallback callback) {
		RequestParams params = new RequestParams();
		params.put("authId", AuthManager.getAuthId());
		params.put("newid", sourceId + "");
		// With nobody signed in, userid is sent as an empty string rather than left out.
		params.put("userid", currentUserId());
		params.put("hostid", publisherId + "");
		// Always empty: this path posts only top-level comments.
		params.put("flid", "");
		params.put("touserid", publisherId + "");
		params.put("comment", text);
		params.put("commenttype", "00");
		ColleagueApi.getInstance().addComment(params, new Answer(callback));
	}

	/** Mails the signed-in user's resume to the address. */
	public void sendResume(String mail, ResultCallback callback) {
		RequestParams params = new RequestParams();
		params.put("authId", AuthManager.getAuthId());
		params.put("userid", currentUserId());
		params.put("mail", mail);
		ColleagueApi.getInstance().exportResumeWord(params, new Answer(callback));
	}

	private static String currentUserId() {
		CurrentUserHolder holder = CurrentUserHolder.getInstance();
		// A null current user gives "" instead of a NullPointerException.
		return holder.getCurrentUser() == null ? "" : holder.getCurrentUser().getUserid();
	}

	/** Passes a server answer on to a ResultCallback. */
	private static class Answer implements DataCallback {
		/**
		 * Success and failure reach the same onResult; the caller tells them apart by type,
		 * JSONObject or String.
		 */
		final ResultCallback callback;

		Answer(ResultCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onSuccess(Object result) {
			// A null callback drops the answer.
			if (callback != null) {
				callback.onResult(result);
			}
		}

		@Override
		public void onFailure(Object result) {
			if (callback != null) {
				callback.onResult(result);
			}
		}
	}
}
