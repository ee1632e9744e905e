package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Does nothing when the activity is gone or finishing, so no Intent is built on a null context.
 */
class FeedbackClickListener implements View.OnClickListener {
    final MineFragment owner;

    FeedbackClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.getActivity()==null || owner.getActivity().isFinishing()) {
            return;
        }
        Intent intent=new Intent(owner.getActivity(),ActivityFeedback.class);
        owner.startActivity(intent);
    }
}
