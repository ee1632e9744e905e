/*
 * Base activity whose onCreate inflates layoutId, then calls initData and initViews; the default
 * initViews has the delegate build its pager and tabs.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;

public class BaseSubmitActivity extends BaseActivity {
    SubmitActivityDelegate delegate = new SubmitActivityDelegate(this);

    /**
     * Must be set by a subclass before onCreate, because setContentView reads it there.
     */
    int layoutId;

    int[] dimensions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        initData();
        initViews();
    }

    void initData() {
    }

    void initViews() {
        delegate.setupPager();
        delegate.setupTabs();
    }

    public boolean handleSelection(BaseFragment fragment) {
        return delegate.addPage(fragment);
    }

}
