/*
 * Click handler for the first three hot-word tags. Position 0 runs a random-colleague request with
 * the same steps as search(), but saves no history and leaves the input alone. Position 2 searches
 * the shortened lastHotWord, and position 1 searches the full hot word.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class HotWordClickListener implements View.OnClickListener
{
    final HotSearchFragment fragment;
    private final int position;

    HotWordClickListener(HotSearchFragment hotSearchFragment, int position)
    {
        this.fragment = hotSearchFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (position == 0)//第一位为随机搜索
        {
            // isRandom is set before loadPage so getUrl picks the random endpoint and no search
            // parameter is sent.
            fragment.isRandom = true;
            fragment.isSearching = true;
            fragment.resetHistoryView();
            fragment.historyContainer.setVisibility(View.GONE);
            fragment.historyList.setVisibility(View.GONE);
            fragment.loadPage(false);
            fragment.setupResultAdapter();
            fragment.hideKeyboard();
        }
        else if (position == 2)
        {
            fragment.isRandom = false;
            fragment.search(fragment.lastHotWord);
        }
        else
        {
            fragment.isRandom = false;
            fragment.search(fragment.hotWords.get(position));
        }
    }
}
