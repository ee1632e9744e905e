package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click handler for a timeline edit button. The stored flag ("04" or "05") is forwarded to
 * ActivityMineResume.
 */
class ResumeFlagClickListener implements View.OnClickListener {
    final ResumeSectionFragment fragment;
    private final String flag;

    ResumeFlagClickListener(ResumeSectionFragment fragment, String flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        fragment.openMineResume(flag);
    }
}
