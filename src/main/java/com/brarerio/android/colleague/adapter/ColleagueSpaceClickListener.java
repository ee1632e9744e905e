/*
 * Click handler bound to one search result row; a tap hands the Search captured at bind time to
 * the adapter, which starts the colleague space screen for that user id.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.Search;

class ColleagueSpaceClickListener implements View.OnClickListener
{
    private final Search search;
    final SearchResultAdapter adapter;


    ColleagueSpaceClickListener(SearchResultAdapter adapter, Search search)
    {
        this.adapter = adapter;
        this.search = search;
    }

    public void onClick(View view)
    {
        adapter.openColleagueSpace(this.search);
    }
}
