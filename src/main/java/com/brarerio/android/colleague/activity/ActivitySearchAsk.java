/*
 * Searches asks by title. Typing, the keyboard's editor action and a pull-up on the list each
 * reset pageNo to 1 and call submitAsk. submitAsk builds RequestParams from the current user's
 * authId, the text and pageNo, then hands them to ColleagueApi.searchProblemByTitle with an
 * AskListLoadCallback. updateListView shows either the result list or the empty view, depending on
 * askList. It creates the AskHelpAdapter once and only notifies it afterwards. The keyboard is
 * opened on a delay after setup. The clear button empties the field and reopens the keyboard, and
 * the cancel text finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.AskHelpAdapter;
import com.brarerio.android.colleague.adapter.PicPositionCallback;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ReplyCountData;
import com.brarerio.android.colleague.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivitySearchAsk extends BaseActivity implements OnClickListener {

	EditText searchInput;

	private TextView cancelText;
	
	LinearLayout clearButton;
	
	PullToRefreshListView resultList;
	
	private RelativeLayout emptyView;
	/**
	 * Both request methods assign a new RequestParams, so this only ever holds the parameters of
	 * the latest call.
	 */
	private RequestParams params;
	AskHelpAdapter adapter;
	
	private PicPositionCallback replyListener;
	
	/**
	 * Every path shown sets this back to 1 before calling submitAsk.
	 */
	int pageNo = 1;

	InputMethodManager im;
	/**
	 * These exact list instances are handed to AskHelpAdapter when it is first built. Later
	 * results must modify them in place rather than reassign the fields, because updateListView
	 * only calls notifyDataSetChanged on the existing adapter.
	 */
	List<AskHelpData> askList;
	
	/**
	 * Raw field text with spaces kept, captured on the editor action and on refresh. The adapter
	 * receives it only once, when updateListView first creates it.
	 */
	String keyword = "";
	
	List<ReplyCountData> replyCounts;

	List<AskHelpData> data2;

	List<ReplyCountData> replyCounts2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(R.color.colorPrimaryDark);
		StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
		setContentView(R.layout.activity_ask_help_search_result);
		
		// initViews must run first, because bindListeners dereferences the views it looks up.
		initViews();
		bindListeners();		
		
		
	}

	private void initViews(){

		askList = new ArrayList<>();
		replyCounts = new ArrayList<>();

		data2 = new ArrayList<AskHelpData>();
		replyCounts2 = new ArrayList<ReplyCountData>();
		
		im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		cancelText = (TextView) findViewById(R.id.text_cancel);
		
		emptyView = (RelativeLayout) findViewById(R.id.empty_view);
		
		clearButton = (LinearLayout) findViewById(R.id.btn_shop_search_clear);
		
		searchInput = (EditText) findViewById(R.id.search_input);
						 
		resultList = (PullToRefreshListView) findViewById(R.id.list_map_sepage);
		// PULL_FROM_END means only pulling up past the bottom of the list triggers onRefresh;
		// there is no pull-down refresh.
		resultList.setMode(Mode.PULL_FROM_END);
		
		// Delayed so the focus request and keyboard toggle run after onCreate has returned and the
		// layout is in place.
		showKeyboardDelayed(500);
	}
	
	/**
	 * The Handler binds to the calling thread's looper (the main thread here), so the Runnable
	 * runs on the UI thread after delayMillis. A delay of 0 still defers it to a later pass of the
	 * message loop.
	 */
	private void showKeyboardDelayed(long delayMillis){
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				searchInput.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput shows the keyboard when it is hidden and hides it when it is
				// shown, so calling this while the keyboard is already up closes it.
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
		}, delayMillis);//毫秒
	}
		
	/**
	 * The parameter shadows the keyword field and is sent as the "message" value; the field itself
	 * is not changed here. Requires a current user, since getCurrentUser() is dereferenced
	 * directly.
	 */
	void submitAsk(String keyword){
		params = new RequestParams();
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.add("message", keyword);
		params.add("pageNo", pageNo + "");
		ColleagueApi.getInstance().searchProblemByTitle(params, new AskListLoadCallback(ActivitySearchAsk.this));

	}
	
	/**
	 * Needs position within 0..askList.size()-1. Sends that ask's pid and the user's authId to
	 * deleteProblemByPid, with AskListLoadingCallback receiving the response.
	 */
	void loadReplies(int position){
		
		AskHelpData ask = askList.get(position);
		
		params = new RequestParams();
		params.add("pid", ask.getPid());
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		
		ColleagueApi.getInstance().deleteProblemByPid(params, new AskListLoadingCallback(ActivitySearchAsk.this));
	}

	private void bindListeners(){
		clearButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		
		searchInput.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// keyword keeps the raw text, while input has every space stripped for both the
				// emptiness test and the request. For example, " a b " stores " a b " in keyword
				// and submits "ab".
				keyword = searchInput.getText().toString();
				String input = searchInput.getText().toString();
				input = input.replaceAll(" ", "");
				// A blank field falls back to the hint as the query, unless the hint contains the
				// generic search or hot-keyword string. In that case input stays empty and the
				// toast below stops the search.
				if((input == null) || (input.length() <= 0)){
					String strHint = searchInput.getHint().toString();
					
					if(strHint.contains(getString(R.string.common_search))){
						input = "";
					}else if(strHint.contains(getString(R.string.common_hotkeyword))){
						input = "";
					}else{						
						input = strHint;
					}
					
				}
				
				if(TextUtils.isEmpty(input)){
					TipsToast.getInstance().showTips(ActivitySearchAsk.this, "搜索关键字不能为空");
					// Returns false on every path, so the editor also runs its default handling of
					// the action.
					return false;
				}
				
				pageNo = 1;

				submitAsk(input);				
				return false;
			}

			
		});
	    
		// Submits on every change, including deletions down to an empty field. Unlike the editor
		// action, the text is sent with its spaces and without the empty check.
		searchInput.addTextChangedListener(new TextWatcher() {	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, 
					int count) {

                pageNo = 1;
                String input = searchInput.getText().toString();
                submitAsk(input);

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		resultList.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				keyword = searchInput.getText().toString();
				String input = searchInput.getText().toString();
				input = input.replaceAll(" ", "");
				// Same hint fallback as the editor action, but an empty result is still submitted
				// rather than rejected with a toast.
				if((input == null) || (input.length() <= 0)){
					String strHint = searchInput.getHint().toString();
					
					if(strHint.contains(getString(R.string.common_search))){
						input = "";
					}else if(strHint.contains(getString(R.string.common_hotkeyword))){
						input = "";
					}else{						
						input = strHint;
					}
					
				}
				submitAsk(input);
			}
		});
		
		// The adapter captures this listener when it is first built, so it has to be assigned
		// before updateListView first sees a non-empty askList.
		replyListener = new AskListActionListener(ActivitySearchAsk.this);
	}
	
	/**
	 * Visibility depends on askList alone: null or empty hides the list and shows emptyView.
	 * keyword and replyListener are fixed into the adapter at the moment it is created.
	 */
	void updateListView() {
		if(askList != null && askList.size() != 0){
			resultList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if(adapter == null){
				adapter = new AskHelpAdapter(ActivitySearchAsk.this, askList, replyCounts, true, keyword, replyListener);
				resultList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			
		} else {
			resultList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.text_cancel:
			finish();
			break;
		case R.id.btn_shop_search_clear:
			// setText("") also fires the TextWatcher, which submits a search with an empty string.
			searchInput.setText("");
			keyword = "";
			
			// A delay of 0 still posts the focus request and keyboard toggle to run after this
			// click handler returns.
			showKeyboardDelayed(0);
			break;
		}
	}
	
	
}
