package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click handler for an "add" placeholder. It opens the editor with the placeholder title and
 * section code, passing type "00".
 */
class ResumeEntryClickListener implements View.OnClickListener {
    final ResumeSectionFragment fragment;
    private final String itemTitle;
    private final String itemDesc;

    ResumeEntryClickListener(ResumeSectionFragment fragment, String itemTitle, String itemDesc) {
        this.fragment = fragment;
        this.itemTitle = itemTitle;
        this.itemDesc = itemDesc;
    }

    @Override
    public void onClick(View v) {
        fragment.openResumeEdit(itemTitle, itemDesc, "00");
    }
}
