/*
 * Shows a paged list of notices with pull-down refresh, a footer view and a retry button shown on
 * empty pages. Requests go to a fixed URL with the user's authId and a one-shot noticestypes
 * filter. When the adapter reports a notice action, markReadRequest is built and sent, and on
 * success the item is updated both in memory and in the loader cache before the adapter is
 * notified. footerRemoved links the error and success handlers, noticeTypes is cleared by each
 * createRequestParams call, and the optional presenter is told when a refresh, a request or a pull
 * ends.
 */
package com.brarerio.android.colleague.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.adapter.NotifyAdapter;
import com.brarerio.android.colleague.callback.CompletionCallback;
import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.CachedPagedLoader;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NotifyModel;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListFragment extends PagedListFragment {
	
	/**
	 * Also read by NoticeRefreshListener, which returns early when it is null.
	 */
	public NoticePresenter presenter;
	
	/**
	 * Set by NoticeTypeListener before a refresh and cleared by the next createRequestParams call.
	 */
	public String noticeTypes = "";
	
	private JSONModel model;
	private NotifyAdapter adapter;
	//标记为已读的请求参数
	com.loopj.android.http.RequestParams markReadRequest;
	private TaggedResultCallback actionListener;
	private CompletionCallback typeListener;
	private View footerView;
	/**
	 * Set when onRequestError removes the footer, so that onRequestSuccess can add it back on a
	 * later non-refresh load.
	 */
	private boolean footerRemoved = false;
	
	public NoticeListFragment(){}
	
	/**
	 * The presenter is used by refresh, load and pull callbacks, each of which skips it while the
	 * no-arg constructor has left it null.
	 */
	public NoticeListFragment(NoticePresenter presenter){
		this.presenter = presenter;
	}
	
	@Override
	protected void onDataRefreshed() {
		super.onDataRefreshed();
		// The presenter hears of the refresh only after the base class has handled it.
		if (presenter != null) {
			presenter.onListRefreshed();
		}
	}
	
	@Override
	protected void initViews(View view) {
		// Inflated once, so later removeFooterView and addFooterView calls act on this same
		// instance.
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_account_empty, null);
		scrollToTop = (ImageView) view.findViewById(R.id.iv_scroll_top);
		scrollToTop.setVisibility(View.GONE);
		listView = (PullToRefreshListView) view.findViewById(R.id.pullList);
		((ListView)listView.getRefreshableView()).addFooterView(footerView);
		// Only pull-down from the top is enabled, and NoticeRefreshListener's pull-up handler is
		// empty.
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnItemClickListener(this);
		com.handmark.pulltorefresh.library.ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		// Empty labels and a null drawable hide the header's text and icon during a pull.
		startLabels.setPullLabel("");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("");// 刷新时
		startLabels.setReleaseLabel("");// 下来达到一定距离时，显示的提示
		startLabels.setLoadingDrawable(null);
		com.handmark.pulltorefresh.library.ILoadingLayout endLabels = listView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("");// 刷新时
		// This listener loads the next page at the end of the list; showOffline later replaces it.
		listView.setOnScrollListener(new NoticeScrollListener(this));
		listView.setOnRefreshListener(new NoticeRefreshListener(this));
		listView.setAdapter(adapter);
	}
	
	
	/**
	 * 发送请求，成功后将该通知标记为已读
	 * @param params
	 * @param newid
	 */
	protected void sendUpdateCount(com.loopj.android.http.RequestParams params,String newid){
		// On success, NoticeRequestCallback finds the notice by newid and marks it read locally.
		// On failure the list is left unchanged.
		ColleagueApi.getInstance().updateCount(params, new NoticeRequestCallback(this,newid));
	}
	
	
	@Override
	protected void onRequestError(String error) {
		// Only this exact server message, and only while a footer is attached, removes the footer;
		// footerRemoved lets onRequestSuccess restore it.
		if (error.toString().equals("输入页码超出范围") && ((ListView)listView.getRefreshableView()).getFooterViewsCount() !=0) {
			((ListView)listView.getRefreshableView()).removeFooterView(footerView);
			footerRemoved = true;
		}
		super.onRequestError(error);
	}
	
	/**
	 * 更新id为newid的通知的计数
	 * @param newid 信息id
	 * @param repostcnt 转发数
	 * @param commtcnt 评论数
	 * @param msgbgid 为1时点赞数加一，为2时减一
	 * @param type 为2时才更新该条通知
	 */
	public void updateCounts(String newid,int repostcnt,int commtcnt,int msgbgid,int type){
		// A newid that is not in the list gives -1, which updateItemCounts skips, though the
		// adapter is still notified.
		int index = indexOfNewid(newid);
		updateItemCounts(index,msgbgid,repostcnt,commtcnt, true, type);
	}

	/**
	 * Compares the id of the last item of each loaded page, not the first, with the saved id.
	 */
	@Override
	public void onDataLoaded(Vector<JSONModel> response, boolean fromRefresh) {
		super.onDataLoaded(response, fromRefresh);
		//获取最新的一条通知的id，保存至AppPrefs
		int size = response.size();
		// An empty page returns here and leaves the saved id unchanged.
		if(size == 0)return;
		NotifyModel notifyModel = (NotifyModel) response.get(size-1);
		String newid = notifyModel.getNewid();
		if(newid == null){
			return;
		}
		String preid = AppPrefs.getString(getActivity(), "通告");
		//如果新id与上一次得到的id不同，说明有新通告进来，应该将listview定位到顶部
		if(("".equals(preid) || !newid.equals(preid)) && !fromRefresh){
			AppPrefs.putString(getActivity(), "通告", newid);
			((ListView)listView.getRefreshableView()).setSelection(0);
		}
	}
	
	@Override
	protected void onRequestSuccess(Vector<JSONModel> response) {
		// Restores the footer removed by onRequestError, but only on a non-refresh load while
		// exactly one footer view remains.
		if (!fromRefresh && footerRemoved && ((ListView)listView.getRefreshableView()).getFooterViewsCount() == 1) {
			((ListView)listView.getRefreshableView()).addFooterView(footerView);
			footerRemoved = false;
		}
		super.onRequestSuccess(response);
		// The pager's posttime is saved under key "02", and then RefreshResetRunnable clears the
		// tab bar's refresh flag on the UI thread.
		if(getRequestHelper() != null){
			String posttime = getRequestHelper().pager.posttime;
			AppPrefs.putValue("02", posttime);
			//复位通告刷新
			getActivity().runOnUiThread(new RefreshResetRunnable(this));
		}	
		
		//展示无内容按钮
		if(response.toString().equals("[]")){
			// An empty Vector prints as "[]", so an empty page shows the retry button and any
			// other page hides it.
			toggleRetryButton(true);
		}else{
			toggleRetryButton(false);
		}
		
		// Tells the load callback to reset after each successful request, when a callback is set.
		if(callback != null){
			callback.onLoadReset();
		}
		
	}

	@Override
	protected void showOffline() {
		super.showOffline();
		// Replaces the NoticeScrollListener. A list keeps a single scroll listener, so end-of-list
		// loading and the float button animation stop, and image loading pauses during scrolls and
		// flings.
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(),true,true));
	}
	
	/**
	 * 将id为newid的通知标记为已读
	 * @param newid
	 */
	public void markReadById(String newid){
		int index = indexOfNewid(newid);
		// Does nothing when newid is not in the current list.
		markItemRead(index);
	}
	
	/**
	 * 将position位置的通知标记为已读
	 * @param position List中的位置
	 */
	private void markItemRead(int position){
		// A position of -1 from indexOfNewid means not found and is skipped.
		if(position >= 0){
			NotifyModel model = (NotifyModel) getRequestHelper().items.get(position);
			int hintcnt = model.getHintcnt();
			// Example: hintcnt 3 becomes 4 and readflg becomes "01", both in the item and in the
			// cached page.
			int currhintcnt = hintcnt+1;
			model.setHintcnt(currhintcnt);
			model.setReadflg("01");
			// Writes the same values into the loader cache so that cached data matches the visible
			// list.
			saveHintCount(position, currhintcnt);
			createAdapter().notifyDataSetChanged();
		}
	}
	
	private void saveHintCount(int listPosition,int hintCount){
		// The request helper must be a CachedPagedLoader; any other loader type throws
		// ClassCastException here.
		CachedPagedLoader loader = (CachedPagedLoader)getRequestHelper();
		JSONObject cache = loader.getCache();
		try {
			JSONArray array = cache.getJSONArray("data");
			// Updates the cached entry at the same position as the list item, then passes the
			// whole cache back through handleResult. A JSONException is only printed, and the
			// cache write is skipped.
			array.getJSONObject(listPosition).put("hintcnt", hintCount);
			array.getJSONObject(listPosition).put("readflg", "01");
			loader.handleResult(cache);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private int indexOfNewid(String newid){
		// A linear scan that returns the first item whose newid matches, or -1. newid must not be
		// null, because equals is called on it.
		int i = 0;
		for(JSONModel model:getRequestHelper().items){
			String id = ((NotifyModel)model).getNewid();
			if(newid.equals(id)){
				return i;
			}
			i++;
		}
		return -1;
	}
	
	/**
	 * 更新评论数，转发数，点赞数
	 * @param position
	 * @param msgbgid
	 * @param repostcnt
	 * @param commtcnt
	 * @param success
	 * @param type
	 */
	private void updateItemCounts(int position,int msgbgid,int repostcnt,int commtcnt,
			boolean success,int type){
		
		
		// The adapter is notified whenever success is true, even when no item changed.
		if(success){
			if(type == 2){
				if (position >= 0){
					NotifyModel model = (NotifyModel) getRequestHelper().items.get(position);
					int counthit = model.getCounthit();
					// Example: counthit 5 with msgbgid 1 becomes 6 with counttype "01"; with
					// msgbgid 2 it becomes 4 with "00". Any other value keeps counthit and
					// counttype but still overwrites the comment and repost counts.
					if(msgbgid == 1){
						counthit++;
						model.setCounttype("01");
					}else if(msgbgid == 2){
						counthit--;
						model.setCounttype("00");
					}
					model.setCounthit(counthit);
					model.setCommentcnt(commtcnt);
					model.setRepostcnt(repostcnt);
				}
			}
			createAdapter().notifyDataSetChanged();
		}
	}
	
	protected void buildMarkReadRequest(String newid){
		// A new object on each call, so fields from the previous notice, such as upflg, do not
		// carry over.
		markReadRequest = new com.loopj.android.http.RequestParams();
		markReadRequest.put("authId",CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		markReadRequest.put("newid",newid);
		markReadRequest.put("type", "00");
	}
	
	@Override
	com.loopj.android.http.RequestParams createRequestParams() {
		// The params and authId are set once; if no user is present at that moment, authId is
		// never added later.
		if(requestParams == null){
			requestParams = new com.loopj.android.http.RequestParams();
			ColleagueUser currentUser = CurrentUserHolder.getInstance().getCurrentUser();
			if(currentUser != null){
				requestParams.put("authId", currentUser.getAuthId());
			}
		}
		// noticestypes is rewritten on every call and then cleared, so a type filter applies to
		// one request only and later requests send an empty string.
		requestParams.put("noticestypes",noticeTypes);
		noticeTypes = "";
		return requestParams;
	}

	@Override
	String getUrl() {
		return "http://api.notices.example/findAllNoticesList";
	}
	
	private void initCheckStates() {
		// Listeners are created once and must exist before the adapter is built, since they are
		// passed to its constructor.
		if(actionListener == null){
			actionListener = new NoticeActionListener(this);
		}
		if(typeListener == null){
			typeListener = new NoticeTypeListener(this);
		}
	}
	
	@Override
	JsonModelAdapter createAdapter() {
		initCheckStates();
		// Built once over the request helper's items list; later calls reuse it, and item changes
		// appear after notifyDataSetChanged.
		if(adapter == null){
			adapter = new NotifyAdapter(getActivity(),
					getRequestHelper().items, getNames(), getCheckedStates(),
					actionListener,typeListener);
		}
		return adapter;
	}

	/**
	 * 展示重试按钮
	 * @param show
	 */
	private void toggleRetryButton(boolean show){
		ImageView btn = (ImageView)getContentView().findViewById(R.id.btn_retry_connect);
		if(show){
			btn.setVisibility(View.VISIBLE);
		}else{
			btn.setVisibility(View.GONE);
		}
		// A new click listener is set on each call, and a click runs scrollAndRefresh.
		btn.setOnClickListener(new RetryClickListener(this));
	}

	@Override
	JSONModel createModel() {
		// A single NotifyModel is created lazily and returned on each later call.
		if (model == null) {
			model = new NotifyModel();
		}
		return model;
	}
	
	@Override
	public void onRequestDone() {
		super.onRequestDone();
		// Forwards each finished request to the presenter after the base handling.
		if (presenter != null) {
			presenter.onListRequestDone();
		}
	}
}
