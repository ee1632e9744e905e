/*
 * Marks the activity's buttonTwo as selected by swapping its background drawable and text colour,
 * then makes the picture grid visible.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ButtonTwoHighlighter implements Runnable {
    /**
     * The activity whose views run() changes. Because run() touches views directly, it must
     * execute on the UI thread.
     */
    final ActivityJBCreateShare activity;

    ButtonTwoHighlighter(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.buttonTwo.setBackgroundResource(R.drawable.new_share_before_publish);
        this.activity.buttonTwo.setTextColor(this.activity.getResources().getColor(R.color.text_time));
        this.activity.picGrid.setVisibility(View.VISIBLE);
    }
}
