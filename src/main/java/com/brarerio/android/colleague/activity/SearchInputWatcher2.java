/*
 * Ties the visibility of HotSearchFragment's clear-button container to the search text. The
 * container is VISIBLE from one character on and GONE, giving up its space, when the box is empty.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear-input button only while the search box holds text.
 */
class SearchInputWatcher2 implements TextWatcher
{
    final HotSearchFragment fragment;

    SearchInputWatcher2(HotSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Only afterTextChanged acts, so the check runs once per edit on the final text.
        fragment.clearContainer.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
