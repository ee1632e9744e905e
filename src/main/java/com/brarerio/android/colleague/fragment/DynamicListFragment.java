/*
 * Shows a feed of dynamics in two phases chosen by loadingHistory. First it requests only the new
 * entries since a saved history time, with flag 01. When that request finishes, it adds a footer;
 * tapping the footer sets loadingHistory, which points the same loader at the all-dynamics URL,
 * and later pages then come by pulling from the end. getUrl, createRequestParams and
 * getRequestHelper all branch on that flag, so it must be set before a load starts, and the
 * loading dialog is dismissed on both success and error.
 */
package com.brarerio.android.colleague.fragment;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.DynamicAdapter;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.DynamicModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.Date;
import java.util.Vector;

@SuppressLint("ResourceAsColor")
public class DynamicListFragment extends BaseListFragment {
	public DynamicAdapter dynamicAdapter;
	public JSONModel model;
	public PagedLoader dataManager;
	RequestParams requestParams3;
	View footerView;
	TextView footerText;
	View footerProgress;
	/**
	 * false means new entries since the saved time; true means the full history.
	 * FooterClickListener sets it to true.
	 */
	boolean loadingHistory = false;
	// Stores the current time as the "historytime" of the next request
	private void initCheckStates() {
		final DateFormat df = new DateFormat();
		// The pattern yields a date followed by a 24-hour time, such as 09:05:00 for five past
		// nine.
		String nowTime = df.format("yyyy-MM-dd HH:mm:ss",
				new Date()).toString();
		AppPrefs.saveHistoryTime(getActivity(), nowTime);
	}
	
	private void toggleEmptyView(Vector<JSONModel> items) {
		
		ImageView emptyTextview = (ImageView)getContentView().findViewById(R.id.empty_default);
		// An empty Vector prints as "[]", so the placeholder image shows only when a history load
		// returns nothing; in the new-entries phase it stays hidden.
		if(items.toString().equals("[]") && loadingHistory){
			emptyTextview.setVisibility(View.VISIBLE);
		}
		else{
			emptyTextview.setVisibility(View.GONE);
		}
	}
	
	@Override
	PagedLoader getRequestHelper() {
		// The loader is built once, with the URL for the phase at that moment; later calls in
		// history mode point it at the history URL.
		if (dataManager == null) {
			dataManager = new PagedLoader(getUrl());
		}
		if(loadingHistory){
			dataManager.setUrl(getUrl());
		}
		return dataManager;
	}
	
	@Override
	protected void onRequestError(String items) {
		
		super.onRequestError(items);
		DialogUtil.dismissLoading();
	}

	@Override
	protected void onRequestSuccess(Vector<JSONModel> items) {
		super.onRequestSuccess(items);
		DialogUtil.dismissLoading();
		toggleEmptyView(items);
	}

	@Override
	RequestParams createRequestParams() {
		ColleagueUser usr = CurrentUserHolder.getInstance().getCurrentUser();
		if(loadingHistory){
			requestParams3 = new RequestParams();
			
			requestParams3.put("authId", usr.getAuthId());
		}else{
			requestParams3 = new RequestParams();
			
			String time = AppPrefs.getHistoryTime(getActivity());
			if(time != null){
				requestParams3.put("historytime", time);
			}else{
				// When no time has been saved, an empty historytime is sent.
				requestParams3.put("historytime", "");
			}
			requestParams3.put("flag", "01");
			requestParams3.put("authId", usr.getAuthId());
		}
		return requestParams3;
	}

	@Override
	String getUrl() {
		if(loadingHistory){
			return "https://api.service.example/findAllDynamic"; 
		}else{
			return "https://api.service.example/findNewDynamic"; 
		}
		
	}
	@Override
	JsonModelAdapter createAdapter() {
		// Cached, so repeated calls return the same adapter bound to getDataList().
		if(dynamicAdapter == null){
			dynamicAdapter = new DynamicAdapter(getActivity(), getDataList());
		}
		return dynamicAdapter;
	}
	
	@Override
	protected void onRequestFinished() {
		// Runs after the new-entries request: it adds the footer, loads again and then stores the
		// current time, so the stored time changes only after loadData has been called.
		super.showOffline();
		createFooter();
		loadData(false);
		initCheckStates();
	}
	
	public void createFooter(){
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.jmessage_listview_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.loading_more_tv);
		footerProgress = footerView.findViewById(R.id.loading_more_pb);
		footerText.setText("查看历史消息...");
		// Clears any icons on the text so that only the caption shows.
		footerText.setCompoundDrawables(null, null, null, null);
		footerView.setOnClickListener(new FooterClickListener(this));
		((ListView)listView.getRefreshableView()).addFooterView(footerView);
		// Pulling is disabled while the footer is shown; FooterClickListener turns on
		// pull-from-end.
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.dynamic_list;
	}

	@Override
	JSONModel createModel(){
		// Cached for the same reason as the adapter.
		if(model == null){
			model = new DynamicModel();
		}
		return model;
	}

}
