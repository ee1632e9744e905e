/*
 * Opens ActivityAskHelpDetail for a tapped help item, passing its problem id, title, content,
 * creation time and user id as intent extras.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.activity.ActivityAskHelpDetail;
import com.brarerio.android.colleague.model.AskHelpData;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

    final AskHelpListFragment fragment;

    HelpItemClickListener(AskHelpListFragment askHelpListFragment) {
        fragment = askHelpListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
        // The pull-to-refresh list places its header at position 0, so position i maps to helpList
        // index i - 1. Tapping the first item gives i = 1 and index 0.
        AskHelpData data = fragment.helpList.get(i - 1);
        Intent intent = new Intent(
                fragment.getActivity(),
                ActivityAskHelpDetail.class);
        intent.putExtra("problemId", data.getProblemid());
        intent.putExtra("title", data.getProblemtitle());
        intent.putExtra("content", data.getContext());
        intent.putExtra("time", data.getCreatedate());
        intent.putExtra("userid", data.getUserid());

        fragment.startActivity(intent);
    }
}
