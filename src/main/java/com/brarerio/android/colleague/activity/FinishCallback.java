/*
 * Closes the activity hosting an ExperienceEditFragment whenever a result arrives, whatever the
 * result is.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class FinishCallback implements ResultCallback
{
    final ExperienceEditFragment fragment;

    FinishCallback(ExperienceEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object model)
    {
         // Requires the fragment to still be attached, since getActivity is used directly.
         fragment.getActivity().finish();
    }
}
