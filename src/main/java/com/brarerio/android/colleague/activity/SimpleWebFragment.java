/*
 * Shows the fragment_simple_web layout as is. Unlike WebFragment, it reads no arguments and
 * configures no WebView.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;

public class SimpleWebFragment extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _rootView = inflater.inflate(R.layout.fragment_simple_web, null);
        return _rootView;
    }
}
