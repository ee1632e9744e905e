/*
 * Shows a paged share feed through a PagedLoader and a ShareListAdapter2, both created on first
 * use and then reused. Item taps reach it through ShareActionHandler, which fills shareParams and
 * calls submitAction. Comments go through a dialog built on first use and are posted by
 * postComment, and deletions go through removeShare. Result callbacks call updateShareCounts,
 * which finds the item by newid and changes its counts in place before refreshing the adapter.
 * After each data load a per-item checked vector is resized and handed to the adapter.
 */
package com.brarerio.android.colleague.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.adapter.ShareListAdapter2;
import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.Vector;

public class ShareListFragment2 extends ColleagueListFragment {

	/**
	 * Created once in getDataSource and reused, so the items vector the adapter wraps and the
	 * listener set on it stay the same.
	 */
	private PagedLoader dataSource2;
	private JSONModel template;
	int actionType; // 1: comment, 2: praise / cancel praise, 3: forward
	/**
	 * Rebuilt by prepareActionParams for each praise, cancel or forward, then extended by
	 * ShareActionHandler before being submitted.
	 */
	RequestParams shareParams;
	private RelativeLayout commentView;
	private ItemPositionListener actionListener;
	/**
	 * Read from the activity on every createAdapter call, but it only matters when the adapter is
	 * first built.
	 */
	private boolean isSelf2;
	EditText commentInput;
	Button sendButton;
	private Dialog commentDialog;
	private ShareSubmitClickListener sendListener;
	ShareListAdapter2 shareAdapter;
	/**
	 * One selection flag per loaded item, resized by syncCheckedState after each load.
	 */
	private Vector<Boolean> checked = new Vector<Boolean>();

	/**
	 * Copies the old flags, then rebuilds the vector to the length of getItems: existing positions
	 * keep their flag, new ones start false and surplus ones are dropped. For example, 3 flags and
	 * 5 items give the 3 old flags followed by false, false.
	 */
	private void syncCheckedState() {
		Vector<Boolean> checked2 = new Vector<Boolean>(this.checked);
		this.checked.clear();
		for (int i = 0; i < getItems().size(); ++i) {
			if (i < checked2.size()) {
				checked.add(checked2.get(i));
			} else {
				this.checked.add(false);
			}
		}
	}

	/**
	 * Does nothing until createAdapter has built the adapter.
	 */
	private void pushCheckedState() {
		if (shareAdapter != null) {
			shareAdapter.setSelectedStates(checked);
		}
	}

	/**
	 * With fromApi, type chooses the change and server counts are copied in; otherwise the last
	 * actionType chooses it and one count moves by one locally. praisecnt 1 marks the item praised
	 * and adds a hit (7 becomes 8, counttype "01"), 2 unmarks it and subtracts one, and any other
	 * value keeps the hit count. A negative position changes no item.
	 */
	final void updateShareItem(int position, int praisecnt, int forwardcnt,
			int commentcnt, boolean fromApi, int type) {
		if (fromApi) {
			if (type == 2) {
				// praise
				if (position >= 0) {
					ShareModel shareModel = (ShareModel) getDataSource().items
							.get(position);
					int counthit = shareModel.getCounthit();

					if (praisecnt == 1) {
						shareModel.setCounttype("01");// 点赞
						counthit += 1;
					}

					else if (praisecnt == 2) {
						shareModel.setCounttype("00");// 取消点赞
						counthit -= 1;
					}

					shareModel.setCounthit(counthit);
					shareModel.setRepostcnt(forwardcnt);
					shareModel.setCommentcnt(commentcnt);
					actionType = 2; // praise/cancel praise
				}
			} else if (type == 1) {
				if (position >= 0) {
					ShareModel model = (ShareModel) getDataSource().items
							.get(position);
					model.setCommentcnt(commentcnt);
					actionType = 1; // comment
				}
			}
			// createAdapter returns the cached adapter once it exists, so this refreshes the
			// visible list instead of making a new one.
			createAdapter().notifyDataSetChanged();
		} else {
			if (actionType == 1) {
				// comment
				if (position >= 0) {
					ShareModel model = (ShareModel) getDataSource().items
							.get(position);
					model.setCommentcnt(model.getCommentcnt() + 1);
					createAdapter().notifyDataSetChanged();
				}
			} else if (actionType == 2) {
				// praise
				if (position >= 0) {
					ShareModel shareModel = (ShareModel) getDataSource().items
							.get(position);
					int counthit = shareModel.getCounthit();
					
					if (praisecnt == 1) {
						shareModel.setCounttype("01");// 点赞
						counthit += 1;
					} else if (praisecnt == 2) {
						shareModel.setCounttype("00");// 取消点赞
						counthit -= 1;
					}
					shareModel.setCounthit(counthit);
					createAdapter().notifyDataSetChanged();
				}
			} else if (actionType == 3) {
				// forward
				if (position >= 0) {
					ShareModel shareModel = (ShareModel) getDataSource().items
							.get(position);
					int repostcnt = shareModel.getRepostcnt();
					shareModel.setRepostcnt(repostcnt + 1);
					createAdapter().notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * The text comes in as a parameter, so getCommentDialog clearing the input before the dismiss
	 * does not change what is posted.
	 */
	void submitComment(ShareModel shareModel, String text) {
		final Dialog dialog = getCommentDialog();
		dialog.dismiss();
		postComment(shareModel, text);
	}

	/**
	 * Linear scan by newid that returns the index of the first match, or -1 when none matches; a
	 * null newId throws.
	 */
	final int findPositionById(String newId) {
		int i = 0;
		for (JSONModel m : getDataSource().items) {
			ShareModel shareModel = (ShareModel) m;
			if (newId.equals(shareModel.getNewid())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Comments as the current user; the loading dialog is shown before the request, and
	 * CommentSubmitCallback2 receives the item the comment belongs to.
	 */
	private void postComment(ShareModel item, String content) {
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser()
				.getAuthId());
		params.put("newid", item.getNewid());
		params.put("userid", CurrentUserHolder.getInstance().getCurrentUser()
				.getUserid());
		params.put("flid", "");
		params.put("touserid", "");
		params.put("comment", content);

		DialogUtil.showLoading((Context) getActivity(), "请稍等");
		ColleagueApi.getInstance().addComment(params,
				new CommentSubmitCallback2(this, item));
	}

	private void updateSelfFlag() {
		ActivityColleagueSpace activity = (ActivityColleagueSpace) getActivity();
		if (activity.isSelf()) {
			isSelf2 = true;
		} else {
			isSelf2 = false;
		}
	}

	/**
	 * Created once so that the adapter and every later use share one handler.
	 */
	private void initActionListener() {
		if (actionListener == null) {
			actionListener = new ShareActionHandler(this);
		}
	}

	/**
	 * The first call builds a bottom-aligned dialog around commentView with the keyboard shown and
	 * the window panning, so commentView must already be inflated. Later calls clear the input and
	 * return the same dialog.
	 */
	final Dialog getCommentDialog() {
		if (commentDialog != null) {
			commentInput.setText("");
			return commentDialog;
		} else {
			commentDialog = new Dialog(getActivity(), R.style.dialog_menu);
			commentDialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
							| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			commentDialog.getWindow().setGravity(Gravity.BOTTOM);
			commentDialog.setContentView(commentView);
			return commentDialog;
		}
	}

	final ShareSubmitClickListener getSendListener() {
		if (sendListener == null) {
			sendListener = new ShareSubmitClickListener(this);
		}
		return sendListener;
	}

	/**
	 * Asks the server to hide the share at position, which must be a valid index into the loaded
	 * items; DeleteCallback receives that position.
	 */
	public void removeShare(final int position) {
		final ShareModel shareModel = (ShareModel) getDataSource().items.get(position);
		RequestParams requestParams = new RequestParams();
		requestParams.put("authId", CurrentUserHolder.getInstance()
				.getCurrentUser().getAuthId());
		requestParams.put("newid", shareModel.getNewid());
		DialogUtil.showLoading((Context) getActivity());
		ColleagueApi.getInstance().hideMyShareNews(requestParams,
				new DeleteCallback(this, position));
	}

	/**
	 * Praise, cancel and forward all go through one endpoint; type 1, 2 or 3 from
	 * ShareActionHandler is passed to PraiseForwardCallback along with the ids.
	 */
	protected void submitAction(RequestParams params, final int type,
			String newId, String userid) {
		ColleagueApi.getInstance().addNewPraiseCount(params,
				new PraiseForwardCallback(this, type, userid, newId));
	}

	/**
	 * Calls updateCount for the item with type "02" and upflg "00"; ShareCallback receives the
	 * item.
	 */
	protected void submitShare(final ShareModel item) {
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser()
				.getAuthId());
		params.put("newid", item.getNewid());
		params.put("type", "02");
		params.put("upflg", "00");
		ColleagueApi.getInstance().updateCount(params,
				new ShareCallback(this, item));
	}

	/**
	 * Entry point for callbacks that carry server counts; the argument order differs from
	 * updateShareItem, which takes praisecnt before forwardcnt.
	 */
	public void updateShareCounts(String newId, int forwardcnt, int commentcnt,
			int praisecnt, int type) {
		updateShareItem(findPositionById(newId), praisecnt, forwardcnt,
				commentcnt, true, type);
	}

	/**
	 * A new parameter set per action keeps keys from an earlier action from carrying over. Callers
	 * add touserid themselves, under touserid for praise and touid for forward.
	 */
	protected void prepareActionParams(String newId, String touserid) {
		shareParams = new RequestParams();
		shareParams.put("authId", CurrentUserHolder.getInstance()
				.getCurrentUser().getAuthId());
		shareParams.put("newid", newId);
		shareParams.put("type", "01");
		shareParams.put("sfrm", "01");
		shareParams.put("lid", "");
		shareParams.put("querymoduleflag", "00");
	}

	/**
	 * Built once with authId and kept in the inherited params field, so the same object is
	 * returned and requestData adds its userid to it on every call.
	 */
	@Override
	RequestParams getRequestParams() {
		if (params == null) {
			params = new RequestParams();
			params.add("authId", CurrentUserHolder.getInstance().getCurrentUser()
					.getAuthId());
		}
		return params;
	}

	@Override
	String getUrl() {
		return "http://api.backend.example/findSelfMyShareList";
	}

	/**
	 * Called by initAdapter and again by updateShareItem to reach the adapter. The adapter is
	 * built only the first time, over the loader's live item vector, so later pages appear without
	 * rebuilding it.
	 */
	@Override
	JsonModelAdapter createAdapter() {
		initActionListener();
		updateSelfFlag();
		if (shareAdapter == null) {
			shareAdapter = new ShareListAdapter2(getActivity(),
					getDataSource().items, actionListener, isSelf2,
					new DeleteConfirmHandler(this));
		}
		return shareAdapter;
	}

	@Override
	PagedLoader getDataSource() {
		if (dataSource2 == null) {
			dataSource2 = new PagedLoader(getUrl());
		}
		return dataSource2;
	}

	@Override
	JSONModel createModel() {
		if (template == null) {
			template = new ShareModel();
		}
		return template;
	}

	/**
	 * Runs before the base fragment notifies the adapter, so the resized flags reach the adapter
	 * before it redraws.
	 */
	@Override
	protected void onDataChanged() {
		super.onDataChanged();
		syncCheckedState();
		pushCheckedState();
	};

	/**
	 * On first use this inflates the dialog content before getCommentDialog builds the dialog
	 * around it, makes the dialog full width, and attaches the watcher and the send listener once.
	 * Later calls reuse the dialog with the input cleared.
	 */
	protected void showCommentDialog() {
		if (commentDialog != null) {
			getCommentDialog().show();
		} else {
			commentView = (RelativeLayout) LayoutInflater.from(getActivity())
					.inflate(R.layout.item_dialog_comment,
							null);
			commentInput = (EditText) commentView
					.findViewById(R.id.edit_comment);
			sendButton = (Button) commentView.findViewById(R.id.btn_send);
			WindowManager windowManager = getCommentDialog().getWindow()
					.getWindowManager();
			WindowManager.LayoutParams params = commentDialog.getWindow()
					.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;

			getCommentDialog().getWindow().setAttributes(params);
			commentInput.addTextChangedListener(new CommentInputWatcher(this));
			sendButton.setOnClickListener(getSendListener());
			getCommentDialog().show();
		}
	}
}
