/*
 * Base for paged list fragments: subclasses supply the adapter, loader, model and request
 * parameters, and this class wires them to a pull-to-refresh list. onCreateView creates the
 * adapter and the loader and attaches a ListDataCallback before it inflates the layout, so the
 * list can take the adapter at once. Loader results come back on the UI thread to onLoadSuccess or
 * onLoadFailed, which clear refreshing and end the refresh animation. Empty hooks let subclasses
 * step into each stage.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

public abstract class BaseListFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
	protected boolean loaded = false;
	protected boolean refreshing = false;
	protected PagedLoader dataManager;
	protected PullToRefreshListView listView;
	private JsonModelAdapter adapter;
	/**
	 * Read by ListRefreshListener: when this is set and the list is not in BOTH mode, the next
	 * pull restores BOTH and clears the flag.
	 */
	boolean footerPending = false;
	

	protected void onPostCreate() {
		
	}

	/**
	 * Needs a layout with R.id.base_listview. initData has to run first, since setupAdapter sets
	 * the adapter that initData creates.
	 */
	protected void initListView(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.base_listview);
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new ListRefreshListener(this));
		onListReady();
		setupAdapter();
		onAdapterReady();
	}

	protected void onListReady() {}

	protected void setupAdapter() {
		listView.setAdapter(adapter);
	}

	protected void onAdapterReady() {}
	
	protected void onLoadFailed(String items) {
		refreshing = false;
		// The page-out-of-range message is not shown as a toast, so reaching the last page stays
		// silent; the refresh still completes below.
		if(items!= null && !items.contains("输入页码超出范围")){
			Toast.makeText(getActivity(), items, Toast.LENGTH_SHORT).show();

			onErrorShown();
		}
		listView.onRefreshComplete();
	}

	protected void onErrorShown() {}
	
	protected void onLoadSuccess(Vector<JSONModel> items) {
		refreshing = false;
		onDataLoaded();
		// Only refreshes the adapter; the new rows come from data the adapter already references.
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	protected void onDataLoaded() {}

	/**
	 * clear is true for a pull from the end and false for a pull from the start or a reload. Once
	 * loaded is true, a clearing load is skipped entirely. A null params result falls back to an
	 * empty RequestParams.
	 */
	protected void loadData(boolean clear) {
		refreshing = true;
		if (!loaded || !clear) {
			// createDataManager is called again here and below, so it must return the same loader
			// each time, or the listener set in initListeners would not hear this load.
			if (createDataManager() != null) {
				RequestParams params = createRequestParams();
				if (params == null) {
					params = new RequestParams();
				}
				createDataManager().load(clear, params);
			}
		}
	}

	abstract RequestParams createRequestParams();
	
	protected void initData() {
		initAdapter();
		initDataManager();
		initListeners();
	}
	
	protected void initAdapter() {
		adapter = createAdapter();
	}
	
	protected void initDataManager() {
		dataManager = createDataManager();
		dataManager.setModel(createModel());
	}
	
	abstract JSONModel createModel();

	protected void initListeners() {
		// The same rule applies here: the listener goes to whatever createDataManager returns.
		createDataManager().listener = new ListDataCallback(this);
	}
	
	public void reload() {
		loadData(false);
	}

	protected Vector<JSONModel> getItems() {
		return createDataManager() != null ? createDataManager().items : null;
	}

	protected void onDataInitialized() {}

	/**
	 * Called from several places, so implementations must cache one instance and return it on
	 * every call.
	 */
	abstract PagedLoader createDataManager();

	abstract JsonModelAdapter createAdapter();

	protected int getLayoutId() {
		return R.layout.base_list;
	}

	protected void onBeforeInit() {}

	protected void onAfterDataInit() {}

	protected void onListViewReady(View view) {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Data setup comes before inflation, and the hooks run in this fixed order.
		onBeforeInit();
		initData();
		onDataInitialized();
		onAfterDataInit();
		View contentView = inflater.inflate(getLayoutId(), null);
		initListView(contentView);
		onListViewReady(contentView);
		onPostCreate();
		return contentView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
