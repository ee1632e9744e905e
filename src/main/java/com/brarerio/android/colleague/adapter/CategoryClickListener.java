/*
 * Click handler that opens the category picker dialog for the notice list, passing it the
 * adapter's notice type names, read flags and category callback.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class CategoryClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;

    CategoryClickListener(NotifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View paramView) {
        DialogUtil.showCategoryDialog(adapter.activity, adapter.noticeTypes, adapter.readFlags, adapter.categoryCallback, "选择分类", 2);
    }
}
