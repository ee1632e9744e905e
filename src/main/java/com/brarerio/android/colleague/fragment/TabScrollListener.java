/*
 * Scroll listener for BaseListFragment lists that animates the activity's main scroll-to-top
 * button, but only while the Tabs widget's selected index is 1. A touch-driven scroll fades the
 * button out and hides it, and coming to rest fades it back in and shows it. Fling state changes
 * leave it as it is. The views are looked up on the host activity at every state change rather
 * than cached.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.Tabs;

class TabScrollListener implements AbsListView.OnScrollListener {
    final BaseListFragment fragment;

    TabScrollListener(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Tabs tabs = (Tabs) fragment.getActivity()
                .findViewById(R.id.tabs_container);
        // If the activity has no tabs container, the button is not changed.
        if (tabs != null && tabs.getCurSelected() == 1) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                ImageView scrollToTop = (ImageView) fragment.getActivity().findViewById(R.id.main_scroll_to_top);
                Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.scroll_to_top_out);
                scrollToTop.startAnimation(animation);
                scrollToTop.setVisibility(View.INVISIBLE);
            }
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                ImageView scrollToTop = (ImageView) fragment.getActivity().findViewById(R.id.main_scroll_to_top);
                Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.scroll_to_top_in);
                scrollToTop.startAnimation(animation);
                scrollToTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
