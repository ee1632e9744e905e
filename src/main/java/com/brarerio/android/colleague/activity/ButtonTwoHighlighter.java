package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Changes option two's background and text colour and shows its mark.
 */
class ButtonTwoHighlighter implements Runnable {
    final ActivityJBCreateShare activity;

    ButtonTwoHighlighter(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.optionTwoButton.setBackgroundResource(R.drawable.new_share_before_publish);
        this.activity.optionTwoButton.setTextColor(this.activity.getResources().getColor(R.color.text_time));
        this.activity.optionTwoMark.setVisibility(View.VISIBLE);
    }
}
