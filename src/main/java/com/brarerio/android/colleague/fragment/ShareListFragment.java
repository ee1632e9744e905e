/*
 * Shows the current user's share list as a paged list and lets the user praise, undo a praise,
 * repost and comment on entries. Row actions arrive through ShareActionListener and go to the
 * server via ColleagueApi. The callback classes then call applyShareResult, which patches both the
 * in-memory ShareModel and the loader's cached JSON (updateShareJson) before redrawing the
 * adapter. pendingAction is shared state that decides which counter those patches change. The
 * fragment also removes the load-more footer when the server reports a page out of range and puts
 * it back on the next load-more success. It saves the last loaded entry's id in preferences.
 */
package com.brarerio.android.colleague.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.adapter.ShareListAdapter;
import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.CachedPagedLoader;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享列表
 */
public class ShareListFragment extends PagedListFragment {
	
	public ShareListFragment(){	}
	
	/**
	 * callback2 receives the refresh, done and pull-to-refresh events forwarded below.
	 */
	public ShareListFragment(NoticePresenter callback){
		this.callback2 = callback;
	}
	
	/**
	 * 分享点赞/转发
	 */
	RequestParams requestParams2;
	
	/**
	 * createModel hands out this one instance on every call.
	 */
	private JSONModel placeholderModel;
	
	/**
	 * Created lazily in createAdapter, so it exists before the adapter is built with it.
	 */
	private ItemPositionListener actionListener;
	
	private void initActionListener(){
		
		if(actionListener == null){
			
			actionListener = new ShareActionListener(ShareListFragment.this);
		}
	}
	
	ShareListAdapter adapter4;
	
	/**
	 * 评论
	 */
	private Dialog commentDialog;
	
	/**
	 * One lazily made instance serves both as the button's click listener and as the target of
	 * ShareActionListener's setModel, so the model set there is the one used on click.
	 */
	final CommentSubmitClickListener getSubmitListener(){
		
		if(submitListener == null){
			
			submitListener = new CommentSubmitClickListener(this);
		}
		
		return submitListener;
	}
	
	private CommentSubmitClickListener submitListener;
	
	/**
	 * The first call wraps dialogView, so initCheckStates must inflate it first. Every later call
	 * clears the comment box, including calls made only to dismiss the dialog.
	 */
	final Dialog getCommentDialog(){
		
		if(commentDialog != null){
			
			commentEdit.setText("");
			return commentDialog;
		}
		
		commentDialog = new Dialog(getActivity(), R.style.dialog_comment);
		// The window pans rather than resizes, and the keyboard is shown as the dialog opens.
		commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);
		commentDialog.setContentView(dialogView);
		
		return commentDialog;
	}
	
	EditText commentEdit;
	
	Button submitButton;
	
	private RelativeLayout dialogView;
	
	/**
	 * One flag per loaded item, kept the same length as the data list by syncSelectedStates.
	 */
	private Vector<Boolean> selectedStates = new Vector<Boolean>();
	
	/**
	 * Keeps old flags by index, pads new rows with false and drops extra flags. Example: [T,F,T]
	 * with 5 items gives [T,F,T,F,F]; with 2 items it gives [T,F].
	 */
	private void syncSelectedStates(){
		
		Vector<Boolean> clone = new Vector<Boolean>(selectedStates);
		selectedStates.clear();
		
		for(int i=0; i<getDataList().size(); i++){
			
			if(i<clone.size()){
				selectedStates.add(clone.get(i));
			}else{
				selectedStates.add(false);
			}
		}
	}
	
	private void refreshAdapterStates(){
		if(adapter4 != null){
			adapter4.setSelectedStates(selectedStates);
		}
	}
	
	/**
	 * 动作类型：1：评论；2：点赞；3：转发
	 */
	int pendingAction = -1;
	
	private View footerView;
	
	/**
	 * Set when onRequestError removes the footer, and cleared when onRequestSuccess adds it back.
	 */
	private boolean footerRemoved;
	
	/**
	 * 当前用户的头像URL
	 */
	private String userAvatarUrl = "";
	
	/**
	 * With isServer true (onShareUpdated), counts come from the arguments: mark 2 sets the praise
	 * count and avatars plus the repost and comment counts, and mark 1 sets the comment count.
	 * With isServer false (local callbacks), pendingAction picks the change and the count moves by
	 * one. A negative position skips the data update.
	 */
	final void applyShareResult(int position, int praiseaction, int repostCount, int commentCount, String comments, boolean isServer, int mark){
		
		if(isServer){
			
			//同步服务器上的点赞数和评论数
			
			//设置点赞数和评论数
			if(mark == 2){
				
				if(position >= 0){
					
					// position indexes the same items vector that indexOfNewid searched.
					ShareModel cached = (ShareModel) getRequestHelper().items.get(position);
					
					int count = cached.getCounthit();
					
					pendingAction = 2;
					
					String imgUrl = cached.getNapicurllist();
					
					// Spaces and the literal "null" are stripped, so a stored "null" becomes ""
					// and counts as an empty avatar list.
					imgUrl = imgUrl.replace(" ", "");
					imgUrl = imgUrl.replace("null", "");
							
					if(praiseaction == 1){
						
						//在点赞数上+1
						count ++;
						
						//在头像列表上添加一个
						cached.setCounttype("01");
						
						// Fewer than 10 characters is treated as no avatars, so the user's URL
						// replaces the value instead of being appended after a comma.
						if(imgUrl.length() < 10){
							imgUrl = this.userAvatarUrl;
						}else{
							imgUrl += "," + this.userAvatarUrl;
						}
						
					}else if(praiseaction == 2){
						
						//在点赞数上-1
						count --;
						
						//去掉头像列表上的头像
						cached.setCounttype("00");
						// Three passes cover the URL at the start, in the middle or at the end,
						// and alone. Example: "a,me,b" loses "me," to give "a,b"; "a,me" loses
						// ",me"; "me" becomes "".
						imgUrl = imgUrl.replace(this.userAvatarUrl + ",", "")
								.replace("," + this.userAvatarUrl, "")
								.replace(this.userAvatarUrl, "");
					}
					
					cached.setNapicurllist(imgUrl);
					cached.setCounthit(count);
					cached.setCommentcnt(commentCount);
					cached.setRepostcnt(repostCount);
					
					if(comments != null){
						
						cached.setComments(comments);
					}
					
					// pendingAction was just set to 2, so the cache update takes its praise
					// branch.
					updateShareJson(position, count, comments, praiseaction);
				}
				
			}else if(mark == 1){
				
				if(position >= 0){
					
					ShareModel cached = (ShareModel) getRequestHelper().items.get(position);
					
					cached.setCommentcnt(commentCount);
					
					if(comments != null){
						cached.setComments(comments);
					}
					
					// Set before updateShareJson so the cache update takes its comment branch.
					pendingAction = 1;
					
					updateShareJson(position, cached.getCommentcnt(), comments, -1);
				}
			}
			
			// Runs after either mark, even when the position was not found.
			createAdapter().notifyDataSetChanged();
			
		}else{
			
			// A comment reaches this branch through ShareSendCallback, because opening the dialog
			// set pendingAction to 1.
			if(pendingAction == 1){
				//如果是评论动作
				
				if(position >= 0){
					
					//保存本地评论后，前端的条目+1
					
					ShareModel cached = (ShareModel) getRequestHelper().items.get(position);
					
					// Adds one for the user's own comment, since no server count is available
					// here.
					int count = cached.getCommentcnt() + 1;
					
					cached.setCommentcnt(count);
					
					if(comments != null){
						cached.setComments(comments);
					}
					
					updateShareJson(position, count, comments, -1);
					
					createAdapter().notifyDataSetChanged();
				}
				
			}else if(pendingAction == 2){
				//如果是点赞动作
				
				if(position >= 0){
					
					ShareModel cached = (ShareModel) getRequestHelper().items.get(position);
					
					int count = cached.getCounthit();
					
					String imgUrl = cached.getNapicurllist();
					
					imgUrl = imgUrl.replace(" ", "");
					imgUrl = imgUrl.replace("null", "");
							
					if(praiseaction == 1){
						
						//在点赞数上+1
						count ++;
						
						//在头像列表上添加一个
						cached.setCounttype("01");
						
						if(imgUrl.length() < 10){
							imgUrl = this.userAvatarUrl;
						}else{
							imgUrl += "," + this.userAvatarUrl;
						}
						
					}else if(praiseaction == 2){
						
						//在点赞数上-1
						count --;
						
						//去掉头像列表上的头像
						cached.setCounttype("00");
						imgUrl = imgUrl.replace(this.userAvatarUrl + ",", "")
								.replace("," + this.userAvatarUrl, "")
								.replace(this.userAvatarUrl, "");
					}
					
					cached.setCounthit(count);
					cached.setNapicurllist(imgUrl);
					
					updateShareJson(position, count, comments, praiseaction);
							
					createAdapter().notifyDataSetChanged();
				}
				
			}else if(pendingAction == 3){
				//如果是转发动作
				
				if(position >= 0){
					
					ShareModel cached = (ShareModel) getRequestHelper().items.get(position);
					
					// Adds one for the user's own repost.
					int count = cached.getRepostcnt()+1;
					
					cached.setRepostcnt(count);
					
					updateShareJson(position, count, comments, -1);
							
					createAdapter().notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * 在加载的数据集中查找给定newid的条目的位置，找不到时返回-1
	 */
	int indexOfNewid(String newid){
		
		int position = -1;
		
		int pos = 0;
		
		for(JSONModel temp : getRequestHelper().items){
			
			// newid must not be null; the first item with an equal id wins.
			if(newid.equals(((ShareModel) temp).getNewid())){
				
				position = pos;
				
				break;
			}
			
			pos ++;
		}
		
		return position;
	}
	
	/**
	 * The caller reads the comment text before this call, because getCommentDialog clears the box
	 * on every call once the dialog exists.
	 */
	final void submitComment(ShareModel model, String comment) {
		
		getCommentDialog().dismiss();
		
		sendComment(model, comment);
	}
	
	/**
	 * Posts the comment as the current user, naming the share's author as both touserid and
	 * hostid. The progress dialog shown here is hidden by CommentSubmitCallback.
	 */
	private void sendComment(ShareModel model, String comment){
		
		RequestParams params = new RequestParams();
		
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("newid", model.getNewid());
		params.put("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
		params.put("flid", "");
		params.put("touserid", model.getUserid());
		params.put("hostid", model.getUserid());
		params.put("comment", comment);
		params.put("commenttype", "00");
		params.put("sfrm", "01");
		
		DialogUtil.showProgress((Context) getActivity(), "请稍等");
		
		ColleagueApi.getInstance().addComment(params, new CommentSubmitCallback(this, model, comment));
	}
	
	/**
	 * Resizes the flags to the new data before handing them to the adapter, then informs
	 * callback2.
	 */
	@Override
	protected void onDataRefreshed(){
		
		super.onDataRefreshed();
		
		syncSelectedStates();
		
		refreshAdapterStates();
		
		if(callback2 != null){
			
			callback2.onDataRefreshed();
		}
	}
	
	/**
	 * Opens the comment dialog. The first call inflates the layout, finds the box and button,
	 * makes the window full width and wires the watcher and click listener. Later calls only show
	 * the existing dialog, which getCommentDialog has already cleared.
	 */
	protected void initCheckStates() {
		
		if(this.commentDialog != null){
			getCommentDialog().show();
		}else{
			
			dialogView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment, null);
			commentEdit = (EditText) dialogView.findViewById(R.id.edit_comment);
			submitButton = (Button) dialogView.findViewById(R.id.btn_submitcomment);
			
			// This first call creates commentDialog, which the next line reads directly.
			getCommentDialog().getWindow().getWindowManager();
			WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			getCommentDialog().getWindow().setAttributes(lp);
			
			// This branch runs once, so only one watcher is ever attached.
			commentEdit.addTextChangedListener(new CommentTextWatcher(this));
			submitButton.setOnClickListener(getSubmitListener());
			
			getCommentDialog().show();
		}
	}
	
	@Override
	protected void initViews(View cv) {
		
		// This avatar URL is the value applyShareResult and updateShareJson add to and remove from
		// avatar lists.
		userAvatarUrl = CurrentUserHolder.getInstance().getCurrentUser().getNapicurl();
		
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, null);
		
		scrollToTop = (ImageView) cv.findViewById(R.id.img_scroll_to_top);
		scrollToTop.setVisibility(View.GONE);
		
		listView = (PullToRefreshListView) cv.findViewById(R.id.listview_comment);
		((ListView) listView.getRefreshableView()).addFooterView(footerView);
		// Only pull-down refresh is enabled; further pages are loaded by ShareListScrollListener.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnItemClickListener(this);
		
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("");// 刷新时
		startLabels.setReleaseLabel("");// 下来达到一定距离时，显示的提示
		startLabels.setLoadingDrawable(null);
		
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("");
		endLabels.setRefreshingLabel("");
		
		listView.setOnScrollListener(new ShareListScrollListener(this));
		listView.setOnRefreshListener(new ShareListRefreshListener(this));
		listView.setAdapter(adapter4);
	}

	/**
	 * text becomes the callback's comments value.
	 */
	protected void sendShareAction(RequestParams params, int actionType, String text, String newid, String userId) {
		
		ColleagueApi.getInstance().addNewPraiseCount(params, new ShareActionCallback(this, actionType, userId, newid, text));
	}

	/**
	 * Sends the follow-up count update for a posted comment, carrying the id from the comment
	 * reply. Its success callback then counts the comment locally.
	 */
	protected void sendForwardRequest(ShareModel model, String lid){
		
		RequestParams params = new RequestParams();
		
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("newid", model.getNewid());
		params.put("touid", model.getUserid());
		params.put("type", "02");
		params.put("upflg", "00");
		params.put("lid", lid);
		
		ColleagueApi.getInstance().updateCount(params, new ShareSendCallback(this, model));
	}

	@Override
	protected void onRequestError(String text){
		
		// The page-out-of-range message means there are no more pages, so the load-more footer is
		// removed while one is present.
		if(text.toString().equals("输入页码超出范围") && ((ListView)listView.getRefreshableView()).getFooterViewsCount() != 0){
			
			((ListView)listView.getRefreshableView()).removeFooterView(footerView);
			footerRemoved = true;
		}
		
		super.onRequestError(text);
	}
	
	/**
	 * Entry point for counts supplied from outside. The fifth argument is stored as the item's
	 * comments when non-null.
	 */
	public void onShareUpdated(String newid, int forwardCount, int commentCount, String liked, int liketype, int mark){
		
		int position = this.indexOfNewid(newid);
		
		applyShareResult(position, liketype, forwardCount, commentCount, liked, true, mark);
	}
	
	/**
	 * A new object each call, so keys from a previous action never carry over. Callers override
	 * "type" and add their own keys afterwards.
	 */
	protected void buildPraiseParams(String newid, String userId) {
		
		requestParams2 = new RequestParams();
		
		requestParams2.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		requestParams2.put("newid", newid);
		requestParams2.put("type", "01");
		requestParams2.put("sfrm", "01");
		requestParams2.put("lid", "");
		requestParams2.put("querymoduleflag", "00");
	}

	/**
	 * Compares the last loaded entry's newid with the one saved under the preference key. Example:
	 * saved "A" and last "B" on a network load scrolls to the top and saves "B". An empty saved
	 * value always counts as different, and cache loads never save.
	 */
	@Override
	public void onDataLoaded(Vector<JSONModel> result, boolean chachemode){
		
		super.onDataLoaded(result, chachemode);
		
		int count = result.size();
		
		if(count != 0){
			
			int pos = count-1;
			
			String lastNewid = ((ShareModel) result.get(pos)).getNewid();
			
			if(lastNewid != null){
				
				String defNewid = AppPrefs.getString(getActivity(), "分享");
				
				if(!"".equals(defNewid) && lastNewid.equals(defNewid)){
					
				}else{
					
					if(!chachemode){
						((ListView) listView.getRefreshableView()).setSelection(0);
						AppPrefs.putString(getActivity(), "分享", lastNewid);
					}
				}
			}
		}
	}
	
	@Override
	protected void onRequestSuccess(Vector<JSONModel> result){
		
		// The footer is re-added only for a load-more (not a refresh), after it was removed, and
		// while the list has exactly one footer view.
		if(!fromRefresh && footerRemoved && ((ListView)listView.getRefreshableView()).getFooterViewsCount() == 1){
			
			((ListView)listView.getRefreshableView()).addFooterView(footerView);
			footerRemoved = false;
		}
		
		super.onRequestSuccess(result);
		
		if(getRequestHelper() != null){
			
			if(getRequestHelper().pager != null){
				// Stores the pager's posttime under marker "01".
				AppPrefs.saveMarker("01", getRequestHelper().pager.posttime);
			}
			
			// The indicator reset is posted to the UI thread.
			getActivity().runOnUiThread(new ShareRefreshResetTask(this));
			
			if(callback != null){
				callback.onLoadReset();
			}
		}
	}
	
	@Override
	protected void showOffline(){
		super.showOffline();
	}
	
	/**
	 * Mirrors the change into the loader's cached JSON "data" array at the same index, with counts
	 * written as strings. It then passes the whole object back through handleResult. The index
	 * must match the items vector. A JSONException is only logged.
	 */
	private void updateShareJson(int position, int newCount, String comments, int praiseAction){
		
		CachedPagedLoader loader = (CachedPagedLoader) getRequestHelper();
		
		JSONObject json = loader.getCache();
		try {
			
			JSONArray array = json.getJSONArray("data");
			
			if(pendingAction == 1){
				
				array.getJSONObject(position).put("commentcnt", newCount+"");
				array.getJSONObject(position).put("comments", comments);
				
			}else if(pendingAction == 2){
				
				array.getJSONObject(position).put("counthit", newCount+"");
				
				String imgUrl = array.getJSONObject(position).getString("napicurllist").replace(" ", "").replace("null", "");
				if(praiseAction == 1){
					
					//在头像列表上添加一个
					
					array.getJSONObject(position).put("counttype", "01");
					
					if(imgUrl.length() < 10){
						imgUrl = this.userAvatarUrl;
					}else{
						imgUrl += "," + this.userAvatarUrl;
					}
					
				}else if(praiseAction == 2){
					
					//去掉头像列表上的头像
					
					imgUrl = imgUrl.replace(this.userAvatarUrl + ",", "")
							.replace("," + this.userAvatarUrl, "")
							.replace(this.userAvatarUrl, "");
					
					array.getJSONObject(position).put("counttype", "00");
				}
				
				array.getJSONObject(position).put("napicurllist", imgUrl);
			}
			
			loader.handleResult(json);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	NoticePresenter callback2;

	/**
	 * Only the offline state is shown; no load starts from here.
	 */
	@Override
	public void checkNetworkAndLoad(){
		
		showOffline();
	}
	
	/**
	 * Built once and reused, so it carries the authId current at the first call.
	 */
	@Override
	RequestParams createRequestParams() {
		
		if(requestParams == null){
			requestParams = new RequestParams();
			requestParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		}
		
		return requestParams;
	}

	@Override
	String getUrl() {
		return "https://api.sharehub.example/findAllMyShareList";
	}

	/**
	 * The listener is made first so the adapter is built with it. The adapter shares the helper's
	 * items vector rather than a copy.
	 */
	@Override
	JsonModelAdapter createAdapter() {
		
		initActionListener();
		
		if(adapter4 == null){
			
			adapter4 = new ShareListAdapter(getActivity(), getRequestHelper().items, actionListener);
		}
		
		return adapter4;
	}

	@Override
	JSONModel createModel() {
		
		if(placeholderModel == null){
			placeholderModel = new ShareModel();
		}
		
		return placeholderModel;
	}
	
	@Override
	public void onRequestDone(){
		
		super.onRequestDone();
		
		if(callback2 != null){
			callback2.onRequestDone();
		}
	}
}
