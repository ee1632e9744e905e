/*
 * Keeps the loaded items in the fragment, not the view, so a recreated view refills its adapter
 * from them and asks the server only when nothing is held and no request is running. refresh
 * restarts at page 1, and load posts one request at a time. onResult either appends the page and
 * advances pageNo, or marks the end. Scrolling to the last row calls load again. A refresh that
 * comes during a request is deferred: the answer is discarded and the refresh runs then. onResult
 * updates items even without a view, because the adapter checks allow for that.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the school screen's feeds: a paged list (title and summary per item) loaded from one
 * server list call (authId, schid, pageNo and the feed's own parameters); the next page loads at
 * the end of the list, a tap opens the item's detail screen.
 */
public abstract class SchoolListFragment extends BaseFragment implements ResultCallback,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	ListView listView;
	ArrayAdapter<String> adapter;
	final ArrayList<JSONObject> items = new ArrayList<JSONObject>();
	int pageNo = 1;
	boolean loading;
	/**
	 * Set on an error or an empty page; it stops further loads until refresh clears it.
	 */
	boolean ended;
	/**
	 * Set when refresh is called during a request; onResult then drops the reply and starts over.
	 */
	boolean refreshPending;

	/** The list call's address. */
	abstract String url();

	/** Adds the feed's own parameters. */
	abstract void addParams(List<NameValuePair> params);

	/** The detail screen of an item (with its extras). */
	abstract Intent detail(JSONObject item);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(inflater.getContext());
		adapter = new ArrayAdapter<String>(inflater.getContext(),
				android.R.layout.simple_list_item_2, android.R.id.text1);
		for (JSONObject item : items) {
			adapter.add(label(item));
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		if (items.isEmpty() && !loading) {
			refresh();
		}
		return listView;
	}

	/** Loads the feed again from its first page. */
	public void refresh() {
		if (loading) {
			refreshPending = true;
			return;
		}
		pageNo = 1;
		ended = false;
		load();
	}

	void load() {
		if (loading || ended) {
			return;
		}
		loading = true;
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		String schid = UserManager.getInstance().getSchoolId();
		params.add(new BasicNameValuePair("schid", schid == null || schid.isEmpty() ? "00001" : schid));
		params.add(new BasicNameValuePair("pageNo", pageNo + ""));
		addParams(params);
		HttpRequester.post(params, url(), this);
	}

	@Override
	public void onResult(Object result) {
		loading = false;
		if (refreshPending) {
			refreshPending = false;
			refresh();
			return;
		}
		if (!(result instanceof JSONObject)) {
			ended = true;
			return;
		}
		JSONArray data = ((JSONObject) result).optJSONArray("data");
		// A first-page answer replaces the old items, so a refresh clears the list only once new
		// data has arrived.
		if (pageNo == 1) {
			items.clear();
			if (adapter != null) {
				adapter.clear();
			}
		}
		// An empty page ends paging without incrementing pageNo; after a page-1 refresh, this
		// leaves the list empty.
		if (data == null || data.length() == 0) {
			ended = true;
			return;
		}
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.optJSONObject(i);
			if (item != null) {
				items.add(item);
				if (adapter != null) {
					adapter.add(label(item));
				}
			}
		}
		// pageNo advances only after a non-empty page; for example, once page 2 arrives, the next
		// scroll asks for page 3.
		pageNo++;
	}

	private static String label(JSONObject item) {
		return item.optString("title", "") + "\n" + item.optString("summary", "");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps on positions beyond the items, and taps that arrive after the fragment is
		// detached.
		if (position < items.size() && getActivity() != null) {
			startActivity(detail(items.get(position)));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// This fires on every scroll callback while the last row is visible; the loading and ended
		// checks in load keep it to one request at a time.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			load();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
