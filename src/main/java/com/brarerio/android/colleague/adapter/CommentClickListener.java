/*
 * Click handler for a row's evaluate button. When the row's user id equals the signed-in user's,
 * it only shows a short toast saying one cannot evaluate oneself. Otherwise it asks the adapter to
 * fetch that colleague's evaluations.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.Search;

class CommentClickListener implements View.OnClickListener
{
    private final Search search;
    final SearchResultAdapter adapter;

    CommentClickListener(SearchResultAdapter adapter, Search search)
    {
        this.adapter = adapter;
        this.search = search;
    }

    public void onClick(View view)
    {
        if (this.search.userid.equals(this.adapter.user.getUserid())){
            Toast.makeText(adapter.context, "您不能对自己进行评价", Toast.LENGTH_SHORT).show();
        } else {
            adapter.requestEvaluates(this.search);
        }
    }
}
