/*
 * Fragment that lists the current user's help requests page by page in a pull-to-refresh list, and
 * shows an empty layout when there are none. requestList sends the auth id and pageIndex to
 * searchMyProblem. HelpListCallback appends the returned page to helpList and calls
 * refreshAdapter, which switches between the list and the empty layout. HelpRefreshListener resets
 * or advances pageIndex before each request.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.AskHelpAdapter2;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AskHelpListFragment extends BaseFragment {

    private View rootView;

    PullToRefreshListView listView;

    AskHelpAdapter2 adapter;

    /**
     * All items loaded so far across pages. HelpListCallback clears it when page 1 arrives, and
     * the adapter is built on this same list object.
     */
    List<AskHelpData> helpList;

    /**
     * Items from the most recent page only, replaced on each successful response.
     */
    List<AskHelpData> pageItems;

    /**
     * Page to request next, starting at 1. A pull-down resets it to 1 and a pull-up adds one.
     */
    int pageIndex = 1;

    private Button askButton;

    private LinearLayout emptyLayout;

    private void bindListeners() {
        askButton.setOnClickListener(new NewHelpClickListener(this));
        listView.setOnItemClickListener(new HelpItemClickListener(this));
        listView.setOnRefreshListener(new HelpRefreshListener(this));
    }

    private void bindViews(View rootView) {
        helpList = new ArrayList<>();
        pageItems = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_askhelp2);
        // The list starts with pull-down only; HelpListCallback enables pull-up once a full page
        // of 10 items arrives.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        askButton = (Button) this.rootView.findViewById(R.id.btn_askhelp_empty);
        emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_askhelp_empty);
    }

    private RequestParams params;

    final void requestList() {
        params = new RequestParams();
        ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
        params.add("authId", user.getAuthId());
        params.add("pageNo", "" + pageIndex);
        ColleagueApi.getInstance().searchMyProblem(
                params, new HelpListCallback(this));
    }


    final void refreshAdapter() {
        if (helpList == null || helpList.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The adapter wraps helpList itself, so later pages only need notifyDataSetChanged. A
            // null adapter forces a new one to be created and attached.
            if (adapter == null) {
                adapter = new AskHelpAdapter2(getActivity(), helpList);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help_list, null);
        bindViews(rootView);
        bindListeners();
        requestList();
        return rootView;
    }

    @Override
    public void onResume() {
        // Dropping the adapter makes the next refreshAdapter call create and attach a fresh one.
        adapter = null;
        listView.setRefreshing(true);
        super.onResume();
    }
}
