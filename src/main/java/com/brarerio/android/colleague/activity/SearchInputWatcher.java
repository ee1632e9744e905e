/*
 * Text watcher for an ExperienceEditFragment. After any change, it resets startLabel and endLabel
 * to the normal title colour and, in edit mode, marks the fragment as edited. The other two
 * callbacks do nothing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.text.Editable;

class SearchInputWatcher implements android.text.TextWatcher
{
    final ExperienceEditFragment fragment;

    SearchInputWatcher(ExperienceEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {
  
        fragment.startLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_title_txt_color_1)) ;
        fragment.endLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_title_txt_color_1)) ;
        // Calling equals on the constant keeps this false, without throwing, when type is null.
        if(ExperienceEditFragment.MODE_EDIT.equals(fragment.type)) {
            fragment.edited = true;
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after)
    {

    }
    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count)
    {

    }
}
