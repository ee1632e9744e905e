/*
 * Click handler for hot-word tags from the fourth onward. It runs a manual search for the full
 * word at its index, which search() also saves to history.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class HotWordItemClickListener implements View.OnClickListener
{
    final HotSearchFragment fragment;
    private final int position;

    HotWordItemClickListener(HotSearchFragment hotSearchFragment, int position)
    {
        this.fragment = hotSearchFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        fragment.isRandom = false;
        fragment.search(fragment.hotWords.get(position));
    }
}
