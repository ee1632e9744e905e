/*
 * Lists the current user's visitors. onCreateView inflates the layout, keeps the host as
 * ActivityFriendVistors and calls initViews. initViews attaches a VisitorListAdapter and sends the
 * findAllVisitorsByUserid request behind a progress dialog. onSuccess fills a Visitor from each
 * entry of the data array by reflection, appends it to visitors and notifies the adapter.
 * onDestroy stores each visitor's count in RedPointStore under the visitor's name.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorsFragment extends BaseFragment implements DataCallback {
	ListView listView;

	VisitorListAdapter adapter;
	/**
	 * Only onSuccess adds to this list, by appending; nothing here clears it.
	 */
	ArrayList<Visitor> visitors = new ArrayList<Visitor>();

	View rootView;

	public static VisitorsFragment newInstance() {
		VisitorsFragment fragment = new VisitorsFragment();
		return fragment;
	}

	ActivityFriendVistors activity;
	TextView titleView;

	private void initViews(View view) {
		if (view != null) {
			listView = (ListView) view.findViewById(R.id.visitors_list_view);
			adapter = new VisitorListAdapter(this);
			listView.setAdapter(adapter);
			// The adapter is set before the request is sent, so the notify call in onSuccess
			// always has a list to refresh.
			loadVisitors();
			listView.setOnItemLongClickListener(new ColleagueListLongClickListener(this));
			titleView = (TextView) getActivity().findViewById(R.id.title_bar_title);
		}
	}

	@Override
	public void onSuccess(Object result) {
		// Closes the dialog opened in loadVisitors before parsing. A response without data adds
		// nothing. A JSON error stops at the failing entry, keeps the entries added before it and
		// skips the adapter notify.
		DialogUtil.dismiss();
		JSONObject object = (JSONObject) result;
		try {
			if (object.has("data")) {
				JSONArray jsonArray = object.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Visitor visitor = ReflectModelParser.fillModel(new Visitor(), jsonObject);
					visitors.add(visitor);
				}
				adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object result) {
	}

	public void loadVisitors() {
		// Needs a current user. Sends uid and authId, and the reply arrives at onSuccess or
		// onFailure with this fragment as the callback.
		DialogUtil.show(getActivity(), "数据查询中...");
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("uid", String.valueOf(user.getUserid()));
		params.add("authId", user.getAuthId());
		RequestHelper.send("http://api.service.example/findAllVisitorsByUserid", params, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_visitors, null);
		activity = ((ActivityFriendVistors) getActivity());
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Writes once per visitor in list order, so if two entries share a name, the later entry's
		// count is written last.
		for (Visitor visitor : visitors) {
            RedPointStore.saveVisitorCount(getActivity(), visitor.name, visitor.visitorscnt);
        }
	}
}
