/*
 * Click handler for AskHelpListFragment's ask button that starts ActivityNewHelp through the
 * fragment, with no extras.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityNewHelp;

class NewHelpClickListener implements View.OnClickListener {

    final AskHelpListFragment fragment;

    NewHelpClickListener(AskHelpListFragment askHelpListFragment) {
        fragment = askHelpListFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivityNewHelp.class);
        fragment.startActivity(intent);
    }
}
