/*
 * Handles pull-to-refresh on the list. Pulling down, when callback2 and the list view both exist,
 * tells the presenter, posts a ShareListRefreshTask with a 1 ms delay and loads the first page.
 * Pulling up does nothing.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShareListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final ShareListFragment f;
	
	ShareListRefreshListener(ShareListFragment s){
		f = s;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		if(f.callback2 != null && f.listView != null){
			
			f.callback2.onPullRefresh();
			
			// Posting the task lets the redraw and refreshing state run after this callback
			// returns.
			f.listView.postDelayed(new ShareListRefreshTask(this), 1);
			
			f.loadData(false);
		}
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		
	}
}
