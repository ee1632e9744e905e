/*
 * Runs after a pull-down and redraws the list, then puts it into the refreshing state. adapter4
 * must already exist.
 */
package com.brarerio.android.colleague.fragment;

class ShareListRefreshTask implements Runnable {
	
	final ShareListRefreshListener r;
	
	ShareListRefreshTask(ShareListRefreshListener s){
		r = s;
	}
	
	@Override
	public void run() {
		
		r.f.adapter4.notifyDataSetChanged();
		
		r.f.listView.setRefreshing();
	}
}
