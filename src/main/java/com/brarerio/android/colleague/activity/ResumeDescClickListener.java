package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click handler for a section that already has text. It opens the editor with the current text and
 * section code, passing type "01".
 */
class ResumeDescClickListener implements View.OnClickListener {
    final ResumeSectionFragment fragment;
    private final String itemTitle;
    private final String itemDesc;

    ResumeDescClickListener(ResumeSectionFragment fragment, String itemTitle, String itemDesc) {
        this.fragment = fragment;
        this.itemTitle = itemTitle;
        this.itemDesc = itemDesc;
    }

    @Override
    public void onClick(View v) {
        fragment.openResumeEdit(itemTitle, itemDesc, "01");
    }
}
