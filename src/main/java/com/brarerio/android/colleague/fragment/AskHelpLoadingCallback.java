/*
 * DataCallback for AskHelpFragment that dismisses the loading dialog on both outcomes. On success
 * it also puts the fragment's list into the refreshing state.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class AskHelpLoadingCallback implements DataCallback {

    final AskHelpFragment fragment;

    AskHelpLoadingCallback(AskHelpFragment askHelpFragment) {
        fragment = askHelpFragment;
    }

    @Override
    public void onSuccess(Object object) {

        DialogUtil.dismiss();
        fragment.listView.setRefreshing(true);
    }

    @Override
    public void onFailure(Object object) {
        DialogUtil.dismiss();
    }
}
