/*
 * Shows the current user's help problems in a pull-to-refresh list, and switches to an empty
 * layout when there are none. onCreateView runs initViews, bindListeners and loadAskHelp in that
 * order. The list objects and pageNo are shared with the listener classes, which read askHelpList
 * by index and change pageNo before calling loadAskHelp again. Requests go through ColleagueApi
 * with the user's authId, and results come back through callback objects that hold this fragment.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.AskHelpAdapter;
import com.brarerio.android.colleague.adapter.PicPositionCallback;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ReplyCountData;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class AskHelpFragment extends Fragment{

	//列表view
		PullToRefreshListView listView;
		//空布局
		private LinearLayout emptyLayout;
		private View rootView;
		private Button newHelpButton;
		AskHelpAdapter adapter;
		private RequestParams requestParams;
		/**
		 * Page requested by loadAskHelp; it starts at 1, is reset to 1 on pull-down and is raised
		 * by one on pull-up.
		 */
		int pageNo = 1;
		List<AskHelpData> askHelpList;
		List<AskHelpData> askHelpHistory;
		List<ReplyCountData> replyCounts;
		List<ReplyCountData> replyHistory;
		private PicPositionCallback itemListener;

		/**
		 * Needs initViews first, since it dereferences the button and the list view; it also
		 * creates itemListener, which refreshList hands to a new adapter.
		 */
		private void bindListeners() {
			newHelpButton.setOnClickListener(new NewHelpClickListener2(this));
			listView.setOnRefreshListener(new AskHelpRefreshListener(this));
			itemListener = new AskHelpItemListener(this);
		}
		
		/**
		 * index must be a valid position in askHelpList; the deletion request carries that entry's
		 * pid and the user's authId.
		 */
		void deleteProblem(int index){
			AskHelpData askhelpData = askHelpList.get(index);
			requestParams = new RequestParams();
			requestParams.add("pid", askhelpData.getPid());
			requestParams.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
			ColleagueApi.getInstance().deleteProblemByPid(requestParams, new AskHelpLoadingCallback(this));
		}
		
		/**
		 * rootView must already be assigned: the list is found through the view parameter, but the
		 * empty layout and the button are found through rootView. The loading dialog is shown
		 * here, before any request is sent.
		 */
		private void initViews(View view) {
			askHelpList = new ArrayList<AskHelpData>();
			replyCounts = new ArrayList<ReplyCountData>();
			askHelpHistory = new ArrayList<AskHelpData>();
			replyHistory = new ArrayList<ReplyCountData>();
			DialogUtil.showLoading((Context) getActivity());
			listView = (PullToRefreshListView) view.findViewById(R.id.askhelp_listview);
			// BOTH lets the user pull from the start to get page 1 and from the end to get the
			// next page.
			listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout); 
			newHelpButton = (Button) rootView.findViewById(R.id.btn_toning_new);
		}
		
		/**
		 * Sends the current pageNo, so callers set pageNo before calling this.
		 */
		final void loadAskHelp(){
			requestParams = new RequestParams();
			requestParams.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
			requestParams.add("pageNo", String.valueOf(pageNo));
			ColleagueApi.getInstance().searchProblemList(requestParams, new AskHelpRefreshCallback(this));
		}
		
		/**
		 * A null or empty list shows the empty layout instead. The adapter is built only when none
		 * exists; otherwise the existing one is told that its data changed.
		 */
		final void refreshList(){
			if(askHelpList!= null && askHelpList.size()!=0){
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				if(adapter == null){
					
					adapter = new AskHelpAdapter(getActivity(), askHelpList, replyCounts, itemListener);
					listView.setAdapter(adapter);
				}
				else{
					adapter.notifyDataSetChanged();
				}
				
			}
			else{
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			rootView = inflater.inflate(R.layout.fg_ask_help, null);
			
			initViews(rootView);
			
			bindListeners();
			
			loadAskHelp();
			return rootView;
		}


		@Override
		public void onResume() {
			// Dropping the adapter makes the next refreshList build a new one and set it on the
			// list.
			adapter = null;
			// Puts the list in its refreshing state each time the fragment resumes, for example on
			// returning from the new-help screen.
			listView.setRefreshing(true);
			super.onResume();
		}
}
