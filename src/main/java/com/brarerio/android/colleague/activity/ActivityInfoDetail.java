/*
 * Supplies the layout for the detail screen built by ActivityDetailBase, with no extra views or
 * listeners of its own. On back it reports a result whose code depends on pageIndex.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.DetailActionListener;

/**
 * 信息详情页面
 */
public class ActivityInfoDetail extends ActivityDetailBase implements DetailActionListener {
    @Override
    void loadLayout() {
        layoutId = R.layout.layout_infodetailnew;
    }

    @Override
    void findViews() {

    }

    @Override
    void setupListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("sid", sourceId);
        // pageIndex 1 returns RESULT_OK and 2 returns 0 (the value of RESULT_CANCELED), both with
        // "sid"; any other value returns 110 with no data.
        if (pageIndex == 1) {
            setResult(Activity.RESULT_OK, intent);
        } else if (pageIndex == 2) {
            setResult(0, intent);
        } else {
            setResult(110);
        }
        super.onBackPressed();
    }
}
