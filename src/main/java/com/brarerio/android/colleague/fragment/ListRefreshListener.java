/*
 * Turns pulls on a BaseListFragment2 list into loads: a pull from the start calls loadData(false),
 * and a pull from the end calls loadData(true). Before either load, a pending mode reset restores
 * both pull directions.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class ListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final BaseListFragment2 owner;

	ListRefreshListener(BaseListFragment2 owner){
		this.owner = owner;
	}


	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// Acts only when the mode is not BOTH and footerPending is set; the flag is cleared so
		// that the reset happens once.
		if(!owner.listView.getMode().equals(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH)){
			if(owner.footerPending){
				owner.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				owner.footerPending = false;
			}
		}
		owner.loadData(false);
		
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		if(!owner.listView.getMode().equals(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH)){
			if(owner.footerPending){
				owner.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				owner.footerPending = false;
			}
		}
		// loadData skips a clearing load once loaded is true.
		owner.loadData(true);
		
	}
}
