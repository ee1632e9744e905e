/*
 * Fetches the app menu from the findAppMenu endpoint and shows it in two grids. initViews finds
 * both grids, then starts the inherited load through loadData2. The overridden hooks supply the
 * URL, the request parameters, the model and the list used for that load. onListLoaded receives
 * the models, splits them by type and builds one HomeGridAdapter per grid. onResume reattaches
 * those adapters and asks UnreadCountLoader to fetch counts.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.adapter.HomeGridAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.fragment.HomeCountFragment;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.HomepagerSearch;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.widget.MySearchGridView;

import java.util.ArrayList;
import java.util.List;

public class AppMenuFragment extends HomeCountFragment {
    MySearchGridView topMenuGrid;
    MySearchGridView bottomMenuGrid;
    RequestParams params;
    HomepagerSearch searchModel;
    List<JSONModel> allItems;
    List<JSONModel> topItems;
    List<JSONModel> bottomItems;
    HomeGridAdapter topAdapter;
    HomeGridAdapter bottomAdapter;

    /**
     * Both lists are rebuilt on every call, so a reload replaces the earlier entries instead of
     * adding to them. Each model is cast to HomepagerSearch.
     */
    private void splitItems(List<JSONModel> items) {
        topItems = new ArrayList<JSONModel>();
        bottomItems = new ArrayList<JSONModel>();
        for (JSONModel jsonModel : items) {
            HomepagerSearch item = (HomepagerSearch) jsonModel;
            // Type "01" goes to the top grid and "02" to the bottom. Any other type, including
            // null, is dropped; for example, types 01, 03 and 02 give one top item and one bottom
            // item.
            if ("01".equals(item.type)) {
                topItems.add(jsonModel);
            } else if ("02".equals(item.type)) {
                bottomItems.add(jsonModel);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_menu;
    }

    @Override
    public void onListLoaded(List<JSONModel> models) {
        splitItems(models);
        topAdapter = new HomeGridAdapter(getActivity(), topItems);
        bottomAdapter = new HomeGridAdapter(getActivity(), bottomItems);
        topMenuGrid.setAdapter(topAdapter);
        bottomMenuGrid.setAdapter(bottomAdapter);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initViews() {
        topMenuGrid = (MySearchGridView) rootView.findViewById(R.id.top_menu_grid);
        bottomMenuGrid = (MySearchGridView) rootView.findViewById(R.id.bottom_menu_grid);

        // Runs only after both grids are found, because onListLoaded sets adapters on them.
        loadData2();
    }

    @Override
    public String getUrl() {
        return "http://api.service.example/findAppMenu";
    }

    @Override
    public RequestParams createParams() {
        // Parameters are built on the first call and then reused, so authId and oldtime keep the
        // values read at that first call. The current user must exist here, since getAuthId is
        // called on it directly.
        if (params == null) {
            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            params = new RequestParams();
            params.add("authId", user.getAuthId());
            params.add("type", "00");
            String oldTime = AppPrefs.getOldTime(getActivity());
            params.add("oldtime", oldTime);
        }
        return params;
    }

    @Override
    public JSONModel createModel() {
        // A single HomepagerSearch instance is created lazily and returned on every later call.
        if (searchModel == null) {
            searchModel = new HomepagerSearch();
        }
        return searchModel;
    }

    @Override
    public List<JSONModel> createList() {
        // Unlike the parameters and the model, a new list is created on each call and replaces
        // allItems.
        allItems = new ArrayList<JSONModel>();
        return allItems;
    }

    public void loadData2() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters exist only after onListLoaded has run. Before that, resuming skips both the
        // reattach and the unread-count fetch.
        if (bottomAdapter != null && bottomMenuGrid != null && topAdapter != null && topMenuGrid != null) {
            bottomMenuGrid.setAdapter(bottomAdapter);
            topMenuGrid.setAdapter(topAdapter);
            UnreadCountLoader.forKey("ActivityMain").fetchNewsBefore(getActivity(), "00");
        }
    }
}
