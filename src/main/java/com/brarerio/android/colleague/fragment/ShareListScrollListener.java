/*
 * Loads the next page when the scroll state changes while the last row is visible and no load is
 * running. On the activity's back-to-top button, it hides the button with an animation when a
 * touch scroll starts and shows it again when scrolling stops. onScroll does nothing.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

class ShareListScrollListener implements android.widget.AbsListView.OnScrollListener {
	
	final ShareListFragment f;
	
	ShareListScrollListener(ShareListFragment s){
		f = s;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// getCount includes footer views, so the check fires when the footer row is the last
		// visible position.
		if(view.getLastVisiblePosition() == view.getCount()-1 && !f.loading){
			f.loadData(true);
		}
		
		//开始滑动时将返回顶部按钮隐藏
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			// The button is looked up in the activity rather than the fragment. Because the states
			// are exclusive, returning here skips nothing else.
			final ImageView hide = (ImageView) f.getActivity().findViewById(R.id.img_activity_top);
			Animation hideAni = AnimationUtils.loadAnimation(f.getActivity(), R.anim.hide_up);
			if(hide == null) return;
			hide.startAnimation(hideAni);
			hide.setVisibility(View.INVISIBLE);
		}
		
		// 停止滑动时显示返回顶部按钮
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			final ImageView visible = (ImageView) f.getActivity().findViewById(R.id.img_activity_top);
			Animation vis = AnimationUtils.loadAnimation(f.getActivity(), R.anim.visiable_buttom);
			if(visible == null) return;
			visible.startAnimation(vis);
			visible.setVisibility(View.VISIBLE);
		}
	}
}
