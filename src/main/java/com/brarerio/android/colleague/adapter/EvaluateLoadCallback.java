/*
 * Receives the result of the evaluation-list request made by SearchResultAdapter.requestEvaluates.
 * Both paths first close the progress dialog. Failure shows the app's network-error toast. Success
 * passes the response text and the captured Search to openEvaluate, which parses it and starts the
 * evaluate screen.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.Search;
import com.brarerio.android.colleague.util.DialogUtil;

class EvaluateLoadCallback implements DataCallback
{
    private final Search search;
    final SearchResultAdapter adapter;
    EvaluateLoadCallback(SearchResultAdapter adapter, Search search)
    {
        this.adapter = adapter;
        this.search = search;
    }

    public void onFailure(Object error)
    {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(adapter.context, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(Object result)
    {
    	DialogUtil.dismissProgressDialog();
        adapter.openEvaluate(result.toString(), this.search);
    }
}
