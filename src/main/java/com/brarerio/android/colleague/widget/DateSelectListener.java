/*
 * Callback that receives a DatePicker together with the year, month and day read from it.
 */
package com.brarerio.android.colleague.widget;

import android.widget.DatePicker;

public interface DateSelectListener {
    public void onDateSelected(DatePicker view, int year, int monthOfYear,
                               int dayOfMonth);

}
