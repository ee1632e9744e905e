/*
 * Friend list screen built on BaseListFragment. It loads every friend from one URL using the
 * current user's auth id, shows a progress dialog meanwhile, and turns off pull-to-refresh after
 * the result arrives. Each result is reordered so that friends whose names are not in a stored
 * name string come first, and the adapter gets both the reordered and the original vectors. On
 * destroy it saves the loaded names for the next comparison. Loader, adapter and model are created
 * on first use and cached, so the base class's repeated getters return the same instances.
 */
package com.brarerio.android.colleague.fragment;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.RedPointStore;
import com.brarerio.android.colleague.adapter.FriendListAdapter;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Friend;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.Vector;

public class FriendsFragment extends BaseListFragment {
    /**
     * This is also the URL that BaseListFragment.refreshFromNetwork checks to choose the
     * progress-dialog path.
     */
    private String url2 = "http://api.app.example/findAllFriends";
    private FriendListAdapter adapter;
    private PagedLoader requestHelper;
    private Friend friendModel;
    ArrayList<String> names2 = new ArrayList<String>();
    private Vector<JSONModel> friends;
    String savedNames;

    @Override
    PagedLoader getRequestHelper() {
        if (requestHelper == null) {
            requestHelper = new PagedLoader(url2);
        }
        return requestHelper;
    }

    @Override
    protected void onRequestError(String msg) {
        super.onRequestError(msg);
        DialogUtil.dismissProgressDialog();

    }


    @Override
    protected void onRequestSuccess(Vector<JSONModel> vector) {
        super.onRequestSuccess(vector);
        DialogUtil.dismissProgressDialog();

        adapter.items = filterFriends(vector);
        adapter.models = vector;
        adapter.notifyDataSetChanged();
        // DISABLED turns off both pull directions after a result, so later loads only come from
        // calls in code.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    }

    // Friends whose names are not in the saved list are moved to the front.
    public Vector<JSONModel> filterFriends(Vector<JSONModel> items) {
        friends = new Vector<JSONModel>();
        for (int i = 0; i < items.size(); i++) {
            Friend item = (Friend) items.get(i);
            // The stored string is fetched on the first item and cached in savedNames for later
            // calls.
            if(savedNames == null) savedNames = RedPointStore.getString(getActivity(), "friendsName");
            // When the stored text is "null", friends keep the order given by the server.
            if (savedNames.equals("null")) {
                friends.add(item);
            } else {
                // This is a substring test on the whole saved text: with saved text "abc", a
                // friend named "b" counts as known. A null name is tested as "null".
                if (savedNames.contains("" + item.name)) {
                    friends.add(item);
                } else {
                    // Unknown names go to index 0, so among them the later ones end up first:
                    // unknown A then unknown B gives B, A, and then the known ones.
                    friends.insertElementAt(item, 0);
                }
            }
        }
        return friends;
    }

    @Override
    RequestParams createRequestParams() {
        ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
        RequestParams requestParams = new RequestParams();
        requestParams.put("authId", user.getAuthId());
        return requestParams;
    }

    @Override
    String getUrl() {
        return url2;
    }

    @Override
    JsonModelAdapter createAdapter() {
        if (adapter == null) {
            // getDataList is the loader's item vector, so the adapter starts out sharing it.
            adapter = new FriendListAdapter(getActivity(), getDataList());
        }
        return adapter;
    }

    @Override
    JSONModel createModel() {
        // A single Friend instance is handed to the loader as its model.
        if (friendModel == null) {
            friendModel = new Friend();
        }
        return friendModel;
    }

    @Override
    protected void onRequestFinished() {
        super.onRequestFinished();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    /**
     * Each loaded name is appended to names2 and saved as a list under the key filterFriends
     * reads, along with the previously stored list; the string value under that key is then set to
     * empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (JSONModel m : getDataList()) {
            Friend f = (Friend) m;
            String n = f.name;
            names2.add(n);
        }

        String lastTime = RedPointStore.getListString(getActivity(), "friendsName");
        RedPointStore.saveList(getActivity(), "friendsName", names2,
                lastTime);
        RedPointStore.putString(getActivity(), "friendsName", "");
    }
}
