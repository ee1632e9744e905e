/*
 * Result callback for an ExperienceEditFragment that ignores every result; the fragment it holds
 * is never read.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class EmptyCallback implements ResultCallback
{
    final ExperienceEditFragment fragment;

    EmptyCallback(ExperienceEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object model)
    {
    }
}
