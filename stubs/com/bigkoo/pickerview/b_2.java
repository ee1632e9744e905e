// Stand-in for Android-PickerView's TimePopupWindow.OnTimeSelectListener under the obfuscated
// name b_2 (the slot between TimePopupWindow a_2 and Type c_2): a(date) = onTimeSelect(date).
package com.bigkoo.pickerview;

import java.util.Date;

public interface b_2 {
	void a(Date date);
}
