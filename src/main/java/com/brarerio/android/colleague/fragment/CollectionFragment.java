/*
 * Shows the current user's collections through BaseListFragment. It supplies a PagedLoader for the
 * collection URL, request parameters carrying the user's auth id, a CollectionListAdapter over the
 * shared data list, and a CollectionModel. Each of these factory methods builds its object on the
 * first call and returns the same instance afterwards. onListLoaded shows the empty layout when
 * the list has zero items and the content layout otherwise.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.CollectionListAdapter;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.adapter.LoadingIndicator;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.loopj.android.http.RequestParams;

public class CollectionFragment extends BaseListFragment implements
        LoadingIndicator {

    PagedLoader loader;

    JsonModelAdapter adapter;

    CollectionModel model;

    public RelativeLayout contentLayout;

    public LinearLayout emptyLayout;

    RequestParams params;

    @Override
    PagedLoader getRequestHelper() {
        if (loader == null) {
            loader = new PagedLoader(getUrl());
        }
        return loader;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_contentLay);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
    }

    @Override
    public void onListLoaded() {

        if (getDataList().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        // This fragment is passed to CollectionListAdapter, and a dismissLoading call reloads the
        // data through loadData(false).
        loadData(false);
    }

    @Override
    RequestParams createRequestParams() {
        // The parameters are built once and cached, so later calls reuse the auth id read on the
        // first call.
        if (params == null) {
            ColleagueUser currentUser = CurrentUserHolder
                    .getInstance().getCurrentUser();
            params = new RequestParams();
            params.put("authId",
                    currentUser.getAuthId());

        }
        return params;
    }

    @Override
    String getUrl() {
        return "http://api.service.example/findallCollection";
    }

    @Override
    JsonModelAdapter createAdapter() {
        // The adapter is cached so it stays bound to the same getDataList() list across calls.
        if (adapter == null) {
            adapter = new CollectionListAdapter(getActivity(),
                    getDataList(), this);
        }

        return adapter;
    }

    @Override
    JSONModel createModel() {
        if (model == null) {
            model = new CollectionModel();
        }
        return model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listview_withcircle;
    }
}
