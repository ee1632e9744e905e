package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Tap on the expand button: shows the text panel again.
 */
class ShowCommentBarClick implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    ShowCommentBarClick(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The panel and the button swap. GONE frees the button's space, which INVISIBLE would not.
        activity.contentContainer.setVisibility(View.VISIBLE);
        activity.expandButton.setVisibility(View.GONE);
    }
}
