/*
 * Marks the activity's buttonOne as selected by swapping its background drawable and text colour,
 * then makes optionsLayout visible.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ButtonOneHighlighter implements Runnable {
    /**
     * The activity whose views run() changes. Because run() touches views directly, it must
     * execute on the UI thread.
     */
    final ActivityJBCreateShare activity;

    ButtonOneHighlighter(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.buttonOne.setBackgroundResource(R.drawable.new_share_before_publish);
        this.activity.buttonOne.setTextColor(this.activity.getResources().getColor(R.color.text_time));
        this.activity.optionsLayout.setVisibility(View.VISIBLE);
    }
}
