package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Tap on the text panel: folds it away and shows the expand button.
 */
class HideCommentBarClick implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    HideCommentBarClick(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentContainer.setVisibility(View.GONE);
        // Shown in place of the panel, so the panel can be opened again.
        activity.expandButton.setVisibility(View.VISIBLE);
    }
}
