/*
 * Requests the next result page when the list comes to rest with the adapter's last item visible.
 */
package com.brarerio.android.colleague.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    final HotSearchFragment fragment;

    LoadMoreScrollListener(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int eventCode)
    {
        int lastVisiblePosition = view.getLastVisiblePosition();

        // resultAdapter is null until the first search, so scrolling the history list never loads
        // pages.
        if (fragment.resultAdapter != null)
        {
            if (eventCode == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            {
                if (lastVisiblePosition == fragment.resultAdapter.getCount() - 1)
                {
                    fragment.resultList.addFooterView(fragment.loadMoreFooter);
                    // On the last page, the footer is removed again at once; loadPage(true) is
                    // called either way.
                    if (fragment.pager != null && fragment.pager.currentPage == fragment.pager.totalPages)
                    {
                        fragment.resultList.removeFooterView(fragment.loadMoreFooter);
                    }
                    fragment.loadPage(true);
                }
            }
        }
    }
}
