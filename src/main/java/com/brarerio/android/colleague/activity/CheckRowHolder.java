package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the multi-choice pickers (built in code, tagged with this holder): a name, an
 * optional text box for a custom value, and a check box that the row click toggles.
 */
class CheckRowHolder {

	final LinearLayout root;
	final TextView name;
	final CheckBox checkBox;
	EditText customInput;

	CheckRowHolder(Context context, boolean withInput) {
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.HORIZONTAL);
		root.setGravity(Gravity.CENTER_VERTICAL);
		// 12 dp in pixels, truncated by the cast; at density 2.0 that is 24 px on each side.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);
		name = new TextView(context);
		root.addView(name, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		if (withInput) {
			customInput = new EditText(context);
			customInput.setSingleLine(true);
			root.addView(customInput, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		} else {
			// Without a text box, an empty weighted view takes the same space, so the check box
			// stays at the right edge.
			root.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1f));
		}
		checkBox = new CheckBox(context);
		// The row handles the click, so the list's item click sees it.
		checkBox.setFocusable(false);
		checkBox.setClickable(false);
		root.addView(checkBox);
		// The tag lets the list's item click find this holder from the row view.
		root.setTag(this);
	}

	/** The custom text box takes focus only while its row is checked. */
	void setInputEnabled(boolean enabled) {
		if (customInput != null) {
			customInput.setFocusable(enabled);
			customInput.setFocusableInTouchMode(enabled);
		}
	}
}
