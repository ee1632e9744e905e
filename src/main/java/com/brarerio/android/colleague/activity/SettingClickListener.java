package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.AppPrefs;

/**
 * Wired to the rl_resume row. It notifies the fragment and AppPrefs before opening
 * ActivitySetting.
 */
class SettingClickListener implements View.OnClickListener {
    final MineFragment owner;

    SettingClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onVisibilityChanged(false);
        AppPrefs.onSettingsOpened(owner.getActivity());

        Intent settingIntent = new Intent(owner.getActivity(), ActivitySetting.class);
        owner.startActivity(settingIntent);
    }
}
