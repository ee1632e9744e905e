package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * InfoTitle whose child views are built in code (background container, left button, title,
 * right button) under the ids InfoTitle looks up, so both its setters and these getters work.
 * Callers reset it with init()/resetViews() and then show the parts they need.
 */
public class TopBar extends InfoTitle {
	private RelativeLayout backgroundRL;
	private ImageButton btnLeft;
	private ImageButton btnRight;
	private TextView title;

	public TopBar(Context context) {
		this(context, null);
		// Not inflated, so InfoTitle's lookup of the children runs here.
		onFinishInflate();
	}

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildViews(context);
	}

	private void buildViews(Context context) {
		// 48 dp; at density 2.0 the bar is 96 px high and each button is a 96 px square.
		int height = (int) (48 * getResources().getDisplayMetrics().density);
		backgroundRL = new RelativeLayout(context);
		backgroundRL.setId(R.id.container);
		addView(backgroundRL, new LayoutParams(LayoutParams.MATCH_PARENT, height));

		btnLeft = new ImageButton(context);
		btnLeft.setId(R.id.btn_left);
		btnLeft.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams lp = new LayoutParams(height, height);
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(CENTER_VERTICAL);
		backgroundRL.addView(btnLeft, lp);

		title = new TextView(context);
		title.setId(R.id.tv_top);
		title.setGravity(Gravity.CENTER);
		title.setSingleLine(true);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centered in the whole bar, not between the buttons, so it stays put when a button is
		// shown or hidden.
		lp.addRule(CENTER_IN_PARENT);
		backgroundRL.addView(title, lp);

		btnRight = new ImageButton(context);
		btnRight.setId(R.id.btnright);
		btnRight.setBackgroundColor(Color.TRANSPARENT);
		lp = new LayoutParams(height, height);
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(CENTER_VERTICAL);
		backgroundRL.addView(btnRight, lp);

		// Every part starts hidden; callers show what they need.
		resetViews();
	}

	/**
	 * Hides both buttons and the title and clears their listeners and text.
	 */
	public void resetViews() {
		btnLeft.setVisibility(View.GONE);
		// Clearing the listener keeps an earlier screen's handler from firing after the bar is
		// reused.
		btnLeft.setOnClickListener(null);
		btnRight.setVisibility(View.GONE);
		btnRight.setOnClickListener(null);
		title.setVisibility(View.GONE);
		title.setText("");
	}

	public void init() {
		resetViews();
	}

	public ImageButton getBtnLeft() {
		return btnLeft;
	}

	public ImageButton getBtnRight() {
		return btnRight;
	}

	public TextView getTitle() {
		return title;
	}

	public RelativeLayout getBackgroundRL() {
		return backgroundRL;
	}
}
