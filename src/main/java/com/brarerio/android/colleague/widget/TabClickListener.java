/*
 * Maps taps on the four tab bar views to indexes 0 to 3 and ignores any other view. It then either
 * switches tabs or reports a reselection.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

import com.brarerio.android.colleague.R;

class TabClickListener implements View.OnClickListener {
    final Tabs tabs;

    TabClickListener(Tabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        int index;
        if(v.getId() == R.id.tab_bar_home) {
        	index	=0;
        } else if(v.getId() == R.id.tab_bar_publish) {
        	index	=1;
        } else if(v.getId() == R.id.tab_bar_comment) {
        	index	=2;
        } else if(v.getId() == R.id.tab_bar_me) {
        	index=3;
        }else {
        	return;
        }
		// setCurSelected runs whether or not a callback exists. The callback and setNotifySelect
		// (true only for index 0) run only when tabClickCallback is non-null.
		if (tabs.curSelected != index) {
			tabs.setCurSelected(index);
			if(tabs.tabClickCallback!=null){
				tabs.tabClickCallback.onTabChanged(index);
				if(index==0){
				tabs.setNotifySelect(true);
				}else {
					tabs.setNotifySelect(false);
				}
				}
		}else{
			if(tabs.tabClickCallback!=null){
				tabs.tabClickCallback.onTabReselected(index);
				if(index==0){
					tabs.setNotifySelect(true);
				}else {
					tabs.setNotifySelect(false);
				}
				}
		}
    }
}
