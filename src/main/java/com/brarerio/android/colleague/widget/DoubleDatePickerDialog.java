/*
 * Alert dialog holding two DatePickers from one layout, each seeded with its own date and paired
 * with its own optional listener. onDateChanged is empty, so nothing is reported while the user
 * scrolls. Both dates go out only when the confirm view is tapped, through ConfirmClickListener,
 * which reads the package-private pickers and listeners. Callers open it with showDialog, and only
 * the first picker's date is kept in saved state.
 */
package com.brarerio.android.colleague.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 能同时修改两个日期的dialog
 */
public class DoubleDatePickerDialog extends AlertDialog implements DatePicker.OnDateChangedListener {
    final DateSelectListener firstDateListener;
    final DateSelectListener secondDateListener;
    final DatePicker firstPicker;
    final DatePicker secondPicker;
    private TextView titleView;
    private TextView confirmButton;
    Context context;
    private View contentView;
    private LinearLayout bottomLayout;

    public DoubleDatePickerDialog(Context context, int themeResId,
                                  DateSelectListener dateSetListener1, int year1, int monthOfYear1,
                                  int dayOfMonth1, DateSelectListener dateSetListener2, int year2, int monthOfYear2,
                                  int dayOfMonth2) {
        super(context, themeResId);
        this.context = context;
        firstDateListener = dateSetListener1;
        secondDateListener = dateSetListener2;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.double_datepicker_dialog, null);
        firstPicker = (DatePicker) contentView.findViewById(R.id.date_picker1);
        secondPicker = (DatePicker) contentView.findViewById(R.id.date_picker2);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
        bottomLayout= (LinearLayout) contentView.findViewById(R.id.seperator_line);

        // Passing this ties both pickers to the empty onDateChanged. The month arguments use
        // DatePicker's zero-based months.
        firstPicker.init(year1, monthOfYear1, dayOfMonth1, this);
        secondPicker.init(year2, monthOfYear2, dayOfMonth2, this);
        setupListeners();
    }

    // 递归查找视图树中的第一个DatePicker
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search in child order, so a DatePicker child is returned before any later
        // sibling is searched. A null group, or a tree with no picker, yields null.
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    private void setupListeners() {
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public void hideHeaderChild() {

        // Searches from the window's decor view, so the window must already exist. It acts on the
        // first DatePicker found in tree order.
        DatePicker mDatePicker = findDatePicker((ViewGroup) getWindow()
                .getDecorView());
        if (mDatePicker != null) {
            // The path runs to the third child of the first child of the picker's first child, so
            // which view gets hidden depends on the platform DatePicker's internal view structure.
            View dateView = ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0))
                    .getChildAt(0)).getChildAt(2);
            if (dateView != null) {
                dateView.setVisibility(View.GONE);
            }
        }
    }

    public void showDialog(boolean showAll) {
        // show() comes first because AlertDialog installs its own layout when it is first created.
        // Setting contentView afterwards replaces that layout instead of being overwritten by it.
        show();
        setContentView(contentView);
        // With showAll true, the bottom layout stays and the header element is hidden. With false,
        // the header stays and the view with id seperator_line is hidden.
        if (showAll) {
            hideHeaderChild();
        } else {
            bottomLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key. These keys must match the ones written in
        // onSaveInstanceState.
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        firstPicker.init(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", firstPicker.getYear());
        state.putInt("month", firstPicker.getMonth());
        state.putInt("day", firstPicker.getDayOfMonth());
        return state;
    }

}
