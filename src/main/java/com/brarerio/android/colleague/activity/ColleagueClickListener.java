package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;

/**
 * Opens the colleague list only when a network is reported. Otherwise it shows the shared network
 * error toast.
 */
class ColleagueClickListener implements View.OnClickListener {
    final MineFragment owner;

    ColleagueClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isNetworkAvailable()) {
            Intent colleagueIntent = new Intent(owner.getActivity(), ActivityColleationMine.class);
            owner.startActivity(colleagueIntent);
        } else {
            Toast.makeText(owner.getActivity(), MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
