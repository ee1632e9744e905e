/*
 * Base fragment that turns visibility hints into onShow and onHide calls. During onCreate it runs
 * initArguments and then onLoadData. After startActivity it applies a transition animation when
 * AppPrefs.animationEnabled is set. Subclasses override the empty hooks.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.brarerio.android.colleague.AppPrefs;

public abstract class BaseFragment extends Fragment {

    Handler handler = new Handler();

    void initArguments() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            onShow();
        } else {
            onHide();
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments runs before onLoadData so loading can use the parsed arguments; both run
        // before any view exists.
        initArguments();
        onLoadData();
    }


    public void onLoadData() {
    }

    @Override
    public void startActivity(android.content.Intent intent) {
        super.startActivity(intent);
        // getActivity is null once detached, so the transition is skipped then.
        if(AppPrefs.animationEnabled && getActivity() != null) {
            getActivity().overridePendingTransition(2130968615, 2130968617);
        }
    }
}
