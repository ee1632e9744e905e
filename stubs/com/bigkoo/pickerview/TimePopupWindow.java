// Stand-in for Android-PickerView's TimePopupWindow: a popup with platform date and/or time pickers
// (by type) and confirm/cancel buttons; confirm hands the chosen Date to the time-select listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PopupWindow {

	/** Which fields the picker shows. */
	public enum Type {
		ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private OnTimeSelectListener listener;

	public TimePopupWindow(Context context, Type type) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		LinearLayout buttons = new LinearLayout(context);
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		Button confirm = new Button(context);
		confirm.setText("确定");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date date = selectedDate();
				dismiss();
				if (listener != null) {
					listener.onTimeSelect(date);
				}
			}
		});
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		content.addView(buttons);

		// Platform pickers stand in for the library's wheels, and MONTH_DAY_HOUR_MIN shows the
		// year here just as ALL does, whereas the library hides its year wheel for that type.
		if (type != Type.HOURS_MINS) {
			datePicker = new DatePicker(context);
			datePicker.setCalendarViewShown(false);
			content.addView(datePicker);
		} else {
			datePicker = null;
		}
		if (type != Type.YEAR_MONTH_DAY) {
			timePicker = new TimePicker(context);
			timePicker.setIs24HourView(true);
			content.addView(timePicker);
		} else {
			timePicker = null;
		}

		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/** The years the date picker offers. */
	public void setRange(int startYear, int endYear) {
		if (datePicker == null) {
			return;
		}
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(startYear, Calendar.JANUARY, 1);
		long min = cal.getTimeInMillis();
		cal.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
		datePicker.setMinDate(min);
		datePicker.setMaxDate(cal.getTimeInMillis());
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	/** Shows the popup at the given place with the pickers set to date. */
	public void show(View parent, int gravity, int x, int y, Date date) {
		Calendar cal = Calendar.getInstance();
		if (date != null) {
			cal.setTime(date);
		}
		if (datePicker != null) {
			long millis = Math.max(datePicker.getMinDate(),
					Math.min(datePicker.getMaxDate(), cal.getTimeInMillis()));
			Calendar shown = Calendar.getInstance();
			shown.setTimeInMillis(millis);
			datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH),
					shown.get(Calendar.DAY_OF_MONTH));
		}
		if (timePicker != null) {
			timePicker.setHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(cal.get(Calendar.MINUTE));
		}
		showAtLocation(parent, gravity, x, y);
	}

	private Date selectedDate() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		if (datePicker != null) {
			cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		} else {
			Calendar now = Calendar.getInstance();
			cal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		}
		if (timePicker != null) {
			cal.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
			cal.set(Calendar.MINUTE, timePicker.getMinute());
		}
		return cal.getTime();
	}
}
