/*
 * Lists one user's work notes through BaseListFragment, supplying its loader, request parameters,
 * adapter and model, each created once and then reused. The adapter is built over the loader's
 * items list, so updateItemCounts can change an entry found by its newid and redraw the list.
 * onResume turns on the refreshing indicator before the base class resumes.
 */
package com.brarerio.android.colleague.fragment;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.adapter.WorkListAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.ColleagueWrokListModel;
import com.brarerio.android.colleague.model.JSONModel;

public class WorkListFragment extends BaseListFragment {
    private WorkListAdapter adapter;
    private ColleagueWrokListModel model;
    private PagedLoader loader;

    /**
     * Linear search of the loaded items by newid that returns -1 when the id is absent; it casts
     * every item it visits to ColleagueWrokListModel.
     */
    private int findPositionById(final String newid) {
        int position = 0;
        for (final JSONModel item : getRequestHelper().items) {
            if (newid.equals(((ColleagueWrokListModel) item).getNewid())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * Nothing happens for an id that is not in the loaded items. praiseAction 1 adds one to the
     * stored praise count, 2 subtracts one and any other value keeps it; the comment count is
     * overwritten, so a note with 4 praises, action 2 and commentcnt 7 ends with 3 praises and 7
     * comments.
     */
    private void applyPraiseAndComments(final String newid, final int praisecnt, final int commentcnt, final int praiseAction) {
        final int pos = findPositionById(newid);
        if (pos >= 0) {
            final ColleagueWrokListModel model = (ColleagueWrokListModel) getRequestHelper().items.get(pos);

            int praiseCount = model.getPraisecnt();
            if (praiseAction == 1) {
                praiseCount++;
            } else if (praiseAction == 2) {
                praiseCount--;
            }

            model.setPraisecnt(praiseCount);
            model.setCommentcnt(commentcnt);

            createAdapter().notifyDataSetChanged();
        }
    }

    @Override
    PagedLoader getRequestHelper() {
        // Created lazily, so createAdapter and findPositionById share the same loader and item
        // list.
        if (loader == null) {
            loader = new PagedLoader(getUrl());
        }
        return loader;
    }

    public void updateItemCounts(final String newid, final int praisecnt, final int commentcnt, final int praiseAction) {
        applyPraiseAndComments(newid, praisecnt, commentcnt, praiseAction);
    }

    @Override
    RequestParams createRequestParams() {
        // Built once and cached in requestParams, so the auth id, user id and company id stay as
        // they were at the first request; the activity must be an ActivityColleagueWorkList.
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
            requestParams.put("userid", ((ActivityColleagueWorkList) getActivity()).getUserid());
            requestParams.put("companyid", CurrentUserHolder.getInstance().getCurrentUser().getCompanyid());
        }
        return requestParams;
    }

    @Override
    String getUrl() {
        return "https://api.worknotes.example/findSelfWoeknotesList";
    }

    @Override
    JsonModelAdapter createAdapter() {
        if (adapter == null) {
            adapter = new WorkListAdapter(getActivity(), getRequestHelper().items);
        }
        return adapter;
    }

    @Override
    JSONModel createModel() {
        if (model == null) {
            model = new ColleagueWrokListModel();
        }
        return model;
    }

    @Override
    public void onResume() {
        listView.setRefreshing(true);
        super.onResume();
    }
}
