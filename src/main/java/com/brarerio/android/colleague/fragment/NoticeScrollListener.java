/*
 * Reacts to scroll-state changes on the notice list. Reaching the last row while not loading
 * requests the next page. For users whose role id is not "99", the floating main button slides out
 * when touch scrolling starts and back in when scrolling goes idle. onScroll is left empty.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;

class NoticeScrollListener implements OnScrollListener {

	final NoticeListFragment fragment;

	NoticeScrollListener(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checked on every state change, so a scroll that ends at the last row loads more; the
		// check is skipped while loading is true.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& !fragment.loading) {
			fragment.loadData(true);
		}
		String roleid = CurrentUserHolder.getInstance().getCurrentUser()
				.getRoleid();
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& !"99".equals(roleid)) {
			ImageView floatView = (ImageView) fragment.getActivity()
					.findViewById(R.id.iv_main_float);
			Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(),
					R.anim.slide_put_left);
			// Without a float view in the activity the handler returns, even though the animation
			// has already been loaded.
			if (floatView == null) {
				return;
			}
			floatView.startAnimation(anim);
			floatView.setVisibility(View.INVISIBLE);
		}

		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& !"99".equals(roleid)) {
			ImageView floatView = (ImageView) fragment.getActivity()
					.findViewById(R.id.iv_main_float);
			Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(),
					R.anim.slide_in_left);
			if (floatView != null) {
				floatView.startAnimation(anim);
				floatView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
