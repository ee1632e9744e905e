/*
 * Finishes the activity hosting a HotSearchFragment on click; register attaches it to the
 * hot-words label.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final HotSearchFragment fragment;

    FinishClickListener(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getActivity().finish();
    }
}
