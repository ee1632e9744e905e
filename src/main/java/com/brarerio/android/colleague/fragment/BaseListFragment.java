/*
 * Base fragment for a pull-to-refresh list that loads pages of JSON models through a PagedLoader.
 * onCreateView runs a fixed sequence: early hooks, then initData builds the check-state lists, the
 * adapter, the loader with its model and the URL, and binds a UiDataCallback as the loader's
 * listener; after that it inflates the layout, sets up the views and checks the network before the
 * first load. loadData sets the loading flag and asks the loader for a page. Results return on the
 * UI thread through UiDataCallback into onRequestSuccess or onRequestError, and both clear the
 * flag and end the refresh animation. While the flag is set, setCallback and scrollAndRefresh do
 * nothing.
 */
package com.brarerio.android.colleague.fragment;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Parameters for each load; loadData replaces a null return with an empty RequestParams.
     */
    abstract RequestParams createRequestParams();

    abstract String getUrl();

    /**
     * Called again and again (initRequestHelper, bindCallback, loadData, getDataList). The model
     * and listener are set on the instance returned during init, so later calls must return that
     * same instance for results to come back.
     */
    abstract PagedLoader getRequestHelper();

    abstract JsonModelAdapter createAdapter();

    abstract JSONModel createModel();

    protected PullToRefreshListView listView;
    private PagedLoader requestHelper;
    private JsonModelAdapter adapter;
    private String url;
    protected RequestParams requestParams;
    public NoticeLoadCallback callback;
    View contentView;
    /**
     * Set by loadData and cleared only by onRequestSuccess or onRequestError; it guards
     * setCallback and scrollAndRefresh.
     */
    public boolean loading = false;
    /**
     * Value of the last loadData argument: true for a pull-up from RefreshListener, false for a
     * reload. It is handed on to onDataLoaded.
     */
    public boolean fromRefresh = false;
    protected ImageView scrollToTop;
    /**
     * names and checkedStates are parallel lists built from R.array.check_states: one entry per
     * array item, each state starting as true.
     */
    private ArrayList<String> names;
    private ArrayList<Boolean> checkedStates;

    protected void initViews(View view) {
        scrollToTop = (ImageView) view.findViewById(R.id.scroll_to_top);
        scrollToTop.setVisibility(View.GONE);
        listView = (PullToRefreshListView) view
                .findViewById(R.id.listview);

        // BOTH lets RefreshListener receive pull-down (loadData(false)) and pull-up
        // (loadData(true)).
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new TabScrollListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));
        // The adapter must already exist here; onCreateView runs initData before initViews.
        listView.setAdapter(adapter);
    }

    public void onRequestDone() {
    }

    /**
     * Ignored while a load is running. Otherwise it stores the callback, jumps to the first row
     * and reloads from the start.
     */
    public void setCallback(NoticeLoadCallback inCallback) {
        if (loading) {
            return;
        }
        callback = inCallback;
        ListView refListView = listView.getRefreshableView();
        refListView.setSelection(0);
        loadData(false);
    }

    /**
     * Runs on the UI thread through SuccessRunnable. It notifies ActivityMain only when it is in
     * front, clears loading, runs the refresh hook, redraws the adapter, stops the pull animation,
     * and then calls the list and data hooks.
     */
    protected void onRequestSuccess(Vector<JSONModel> items) {
        ActivityManager am = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task's top activity is checked; ActivityMain is notified only when it is in
        // front.
        // (no running task is reported where the host keeps none, e.g. Robolectric)
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName cn = tasks.isEmpty() ? null : tasks.get(0).topActivity;
        if (cn != null && cn.getClassName().equals("com.brarerio.android.colleague.activity.ActivityMain")) {
            ((ActivityMain) getActivity()).onFragmentDataLoaded();
        }
        loading = false;
        onDataRefreshed();
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        onListLoaded();
        onDataLoaded(items, fromRefresh);
    }

    public void onDataLoaded(Vector<JSONModel> items, boolean refresh) {

    }

    protected void onRequestError(String msg) {
        loading = false;
        // A null message shows no toast, and neither does one containing the page-out-of-range
        // text. Any other message shows a long "request failed" toast.
        if ((msg != null) && (msg.contains("输入页码超出范围") == false)) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_LONG).show();
        }
        listView.onRefreshComplete();
        onRequestDone();
    }

    public void onListLoaded() {

    }

    /**
     * loading is set before the loader check. If getRequestHelper returns null, nothing is sent
     * and the flag stays true.
     */
    public void loadData(boolean fromRefresh) {
        loading = true;
        this.fromRefresh = fromRefresh;
        if (getRequestHelper() != null) {
            // The local value hides the field, so the requestParams field is not updated by loads.
            RequestParams requestParams = createRequestParams();
            if (requestParams == null) {
                requestParams = new RequestParams();
            }
            getRequestHelper().load(fromRefresh, requestParams);
        }
    }

    protected void bindCallback() {
        // Must run after initRequestHelper so the listener goes to the same loader that received
        // the model.
        getRequestHelper().listener = new UiDataCallback(this);
    }

    protected void onAfterInit() {
    }

    protected void onDataRefreshed() {

    }

    protected void onBeforeInit() {
    }

    protected void onBeforeLayout() {
    }

    protected void onViewReady(View view) {

    }

    protected void onRequestFinished() {

    }

    protected void showOffline() {
    }

    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * Returns the loader's own item vector, not a copy. FriendsFragment gives it to its adapter,
     * so both see the same items.
     */
    protected Vector<JSONModel> getDataList() {
        return getRequestHelper() != null ? getRequestHelper().items : null;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    /**
     * Declared final so subclasses cannot reorder setup and can only plug in through the empty
     * hooks. Data objects are built before inflation so initViews can attach the adapter, and
     * loading starts only once the views exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        onBeforeInit();
        initData();
        onAfterInit();
        onBeforeLayout();
        // Inflated with no parent, so the container does not apply layout params from the root
        // element.
        View view = inflater.inflate(getLayoutId(), null);
        contentView = view;
        initViews(view);
        onViewReady(view);
        onRequestFinished();
        checkNetworkAndLoad();
        return view;
    }

    private void initCheckStates() {
        String[] names2 = getResources()
                .getStringArray(R.array.check_states);
        checkedStates = new ArrayList();
        names = new ArrayList();
        for (int i = 0; i < names2.length; i++) {
            checkedStates.add(i, true);
        }
        for (int i = 0; i < names2.length; i++) {
            names.add(i, names2[i]);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public ArrayList<Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Order matters: the adapter comes before the views, the loader before bindCallback, and the
     * URL before refreshFromNetwork compares it.
     */
    protected void initData() {
        initCheckStates();
        initAdapter();
        initRequestHelper();
        initUrl();
        bindCallback();

    }

    /**
     * When offline, no request is made and only the showOffline hook runs.
     */
    public void checkNetworkAndLoad() {
        if (DialogUtil.isNetworkAvailable(getActivity())) {
            refreshFromNetwork();
        } else {
            showOffline();
        }
    }

    protected void initAdapter() {
        adapter = createAdapter();
    }

    protected void initRequestHelper() {
        requestHelper = getRequestHelper();
        requestHelper.setModel(createModel());
    }

    protected void initUrl() {
        url = getUrl();
    }

    public void refreshFromNetwork() {
        // The friends URL loads at once behind a progress dialog, which FriendsFragment dismisses
        // on either outcome. Any other URL only switches the list into its refreshing state and
        // leaves the load to the library's refresh callback.
        if ("http://api.app.example/findAllFriends".equals(url)) {
            DialogUtil.showProgressDialog(getActivity());
            loadData(false);
        } else {
            listView.setRefreshing(true);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Skipped while loading. Narrowing the mode to PULL_FROM_START makes the refresh started 200
     * ms later count as a pull from the top; RefreshStartRunnable then restores BOTH.
     */
    public void scrollAndRefresh() {
        if (loading) {
            return;
        }
        listView.onRefreshComplete();
        ListView refListView = listView.getRefreshableView();
        refListView.setSelection(0);
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new DelayedRefreshTask(this), 200);
    }
}
