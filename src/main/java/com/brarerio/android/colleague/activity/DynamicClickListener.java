package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;

/**
 * Needs a network; without one it shows a toast. The dynamics are marked read only while their
 * badge is visible, and new dynamics are fetched before the list opens.
 */
class DynamicClickListener implements View.OnClickListener {
    final MineFragment owner;

    DynamicClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isNetworkAvailable()) {
            if (owner.badgeView.getVisibility() == View.VISIBLE) {
                owner.messageManager.markDynamicRead(owner.getActivity());
            }
            owner.messageManager.fetchNewDynamic("FragmentMainNew", owner.getActivity());
            Intent dynamicIntent = new Intent(owner.getActivity(), ActivityColleagueDynamic.class);
            owner.startActivity(dynamicIntent);
        } else {
            Toast.makeText(owner.getActivity(), MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
