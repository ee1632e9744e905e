/*
 * A detail screen that only chooses its layout resource; view lookup and listener setup are empty,
 * so the base class handles everything else.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.DetailActionListener;

public class ActivityCompanyDetail extends ActivityDetailBase implements DetailActionListener {
    @Override
    void loadLayout() {
        this.layoutId = R.layout.act_company_detail;
    }

    @Override
    void findViews() {
    }

    @Override
    void setupListeners() {
    }
}
