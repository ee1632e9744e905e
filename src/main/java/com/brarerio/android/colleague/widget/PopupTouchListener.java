/*
 * Consumes every touch event delivered to its view by always returning true.
 */
package com.brarerio.android.colleague.widget;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 消费所有触摸事件
        return true;
    }
}
