/*
 * Lays out a white vertical panel with a centred title and two padded text rows, all spaced by one
 * pad value; option() builds each row with a flag that picks which listener method its click
 * calls.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * Feedback type chooser ("company" or "personal"), built in code. It shows itself when created;
 * a choice calls the listener and then dismisses the dialog.
 */
public class TypeSelectDialog extends Dialog {
	private final OnTypeSelectedListener listener;

	public TypeSelectDialog(Activity activity, OnTypeSelectedListener listener) {
		super(activity);
		this.listener = listener;
		// Has to come before setContentView below, because requesting a window feature after
		// content has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels, e.g. 32 at density 2.0; used for the panel padding and for each row.
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(activity);
		title.setText(R.string.select_type);
		title.setTextSize(18);
		title.setGravity(Gravity.CENTER);
		root.addView(title);
		root.addView(option(activity, "公司反馈", true, pad));
		root.addView(option(activity, "个人反馈", false, pad));
		setContentView(root);
		show();
	}

	/**
	 * company is final so the click handler can read it; the first row passes true and the second
	 * false.
	 */
	private TextView option(Activity activity, String text, final boolean company, int pad) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextSize(16);
		view.setGravity(Gravity.CENTER);
		view.setPadding(pad, pad, pad, pad);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null listener still lets the dialog close.
				if (listener != null) {
					if (company) {
						listener.onCompanySelected();
					} else {
						listener.onPersonalSelected();
					}
				}
				// Runs after the callback, so the dialog is still showing while the listener runs.
				dismiss();
			}
		});
		return view;
	}
}
