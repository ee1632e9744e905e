/*
 * ResultCallback that ignores the result it receives and asks the fragment held by its
 * AskHelpItemListener to delete the problem at the position captured when the callback was built.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.util.ResultCallback;

class ItemCallback implements ResultCallback {

    final AskHelpItemListener fragment;

    private final int position;

    ItemCallback(AskHelpItemListener askHelpItemListener, int position) {
        fragment = askHelpItemListener;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        fragment.fragment.deleteProblem(position);
    }
}
