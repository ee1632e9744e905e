/*
 * Runs a manual search when the keyboard's search action fires with non-blank text. Unlike
 * search(), it keeps the typed text in the box, so getRequestParams sends the box text, and the
 * keyword field is not updated. The listener returns true for the search action, even when blank
 * input does nothing, and false for other actions so their default handling runs.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener
{
    final HotSearchFragment fragment;

    SearchEditorActionListener2(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean res = true;
        switch (actionId)
        {
            case EditorInfo.IME_ACTION_SEARCH:
                // Whitespace-only text counts as blank, but non-blank text is saved and sent
                // untrimmed.
                if (fragment.searchInput.getText() != null
                      && !fragment.searchInput.getText().toString().trim().equals(""))
                {
                    String keyword2 = "" + fragment.searchInput.getText();
                    fragment.saveHistory(keyword2);
                    fragment.isSearching = true;
                    fragment.isRandom = false;
                    fragment.resetHistoryView();
                    fragment.historyContainer.setVisibility(View.GONE);
                    fragment.historyList.setVisibility(View.GONE);
                    // The flags are set first so this load builds a manual search request.
                    fragment.loadPage(false);
                    fragment.setupResultAdapter();
                    fragment.hideKeyboard();
                }
                break;
            default:
                res = false;
        }
        return res;
    }
}
