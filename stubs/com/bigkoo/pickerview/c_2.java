// Stand-in for Android-PickerView's TimePopupWindow.Type under its obfuscated name c_2: which
// fields the picker shows.
package com.bigkoo.pickerview;

public enum c_2 {
	ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN
}
