/*
 * Empties the HotSearchFragment's search box on click and restores its hint text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener
{
    final HotSearchFragment fragment;

    ClearInputClickListener(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.searchInput.setText("");
        fragment.searchInput.setHint("请输入姓名或关键字");
    }
}
