/*
 * Starts a new search on ActivitySearchAsk from the keyboard's editor action. On action id 3 with
 * non-blank input it stores the keyword, shows progress, empties the result lists, sets adapter to
 * null, hides the keyboard and calls submitAsk; AskListLoadCallback then fills the lists.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brarerio.android.colleague.util.DialogUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ActivitySearchAsk activity;

    SearchEditorActionListener(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action id leaves the event to default handling.
        if (actionId != 3) {
            return false;
        }
        // Blank input still reaches the return true below, consuming the action without searching.
        if (!(this.activity.searchInput.getText() == null || this.activity.searchInput.getText().toString().trim().equals(""))) {
            // The keyword is stored untrimmed, though blankness was tested on the trimmed text.
            this.activity.keyword = this.activity.searchInput.getText().toString();
            DialogUtil.showProgress(this.activity);
            // The lists are emptied here as well as on page 1 in AskListLoadCallback, so old rows
            // are gone before the response arrives.
            this.activity.askList.clear();
            this.activity.replyCounts.clear();
            this.activity.adapter = null;
            this.activity.im.hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.activity.submitAsk(this.activity.keyword);
        }
        return true;
    }
}
