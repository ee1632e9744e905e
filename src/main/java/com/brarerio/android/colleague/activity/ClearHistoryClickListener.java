/*
 * On click, clears the HotSearchFragment's search history. It hides the clear footer, empties the
 * list, saves the empty list and rebinds the history list to a fresh adapter.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.SharedPrefsObjectStore;
import com.brarerio.android.colleague.adapter.HotSearchAdapter;
import com.brarerio.android.colleague.model.ColleagueUser;

class ClearHistoryClickListener implements View.OnClickListener
{
    final HotSearchFragment fragment;

    ClearHistoryClickListener(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // searchHistory stays null until history has been loaded or saved, and then the click does
        // nothing.
        if (fragment.searchHistory != null)
        {
            fragment.clearHistoryFooter.setVisibility(View.GONE);
            fragment.searchHistory.clear();
            ColleagueUser currentUser = CurrentUserHolder.getInstance()
                  .getCurrentUser();
            String userId = "";
            if (currentUser != null)
            {
                userId = currentUser.getUserid();
            }
            // The key must match loadHistory and saveHistory: "hot_search" plus the user id, or
            // just "hot_search" with no signed-in user.
            SharedPrefsObjectStore
                  .saveObject(fragment.getActivity(), "hot_search" + userId,
                        fragment.searchHistory);
            fragment.historyList.setAdapter(new HotSearchAdapter(fragment.getActivity(),
                  fragment.searchHistory, fragment));
        }
    }
}
