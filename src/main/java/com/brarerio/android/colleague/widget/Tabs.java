package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * Bottom tab bar of four tabs (ids tab_bar_home, tab_bar_publish, tab_bar_comment, tab_bar_me,
 * indexes 0 to 3), built in code. A click goes through TabClickListener to tabClickCallback.
 */
public class Tabs extends LinearLayout {
	/**
	 * Order fixes each tab's index: curSelected, setCurSelected and the two refresh setters use
	 * these positions. TAB_LABELS must have the same length.
	 */
	private static final int[] TAB_IDS = { R.id.tab_bar_home, R.id.tab_bar_publish,
			R.id.tab_bar_comment, R.id.tab_bar_me };
	private static final String[] TAB_LABELS = { "通知", "分享", "应用", "我" };
	private static final int COLOR_SELECTED = 0xff00b19d;
	private static final int COLOR_NORMAL = 0xff888888;

	int curSelected;
	public OnTabSelectListener tabClickCallback;
	/** Icons of the first two tabs, which the main screen animates. */
	public ImageView firstTabIcon;
	public ImageView secondTabIcon;
	/** Set by TabClickListener: true while the first (notice) tab is the one chosen. */
	boolean notifySelect;
	/**
	 * Filled by buildTabs. The constructors call it after these initializers have run, so the
	 * arrays are never null there.
	 */
	private final LinearLayout[] tabViews = new LinearLayout[TAB_IDS.length];
	private final TextView[] tabLabels = new TextView[TAB_IDS.length];

	public Tabs(Context context) {
		super(context);
		buildTabs(context);
	}

	public Tabs(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildTabs(context);
	}

	private void buildTabs(Context context) {
		setOrientation(HORIZONTAL);
		TabClickListener clickListener = new TabClickListener(this);
		// 24 dp in pixels; at density 3.0 an icon is 72 x 72 px.
		int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < TAB_IDS.length; i++) {
			LinearLayout tab = new LinearLayout(context);
			tab.setId(TAB_IDS[i]);
			tab.setOrientation(VERTICAL);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(clickListener);
			ImageView icon = new ImageView(context);
			tab.addView(icon, new LayoutParams(iconSize, iconSize));
			TextView label = new TextView(context);
			label.setText(TAB_LABELS[i]);
			tab.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Width 0 with weight 1 gives the four tabs equal shares of the bar.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tabViews[i] = tab;
			tabLabels[i] = label;
			if (i == 0) {
				firstTabIcon = icon;
			} else if (i == 1) {
				secondTabIcon = icon;
			}
		}
		setBackgroundColor(Color.WHITE);
		// The first tab starts selected, without calling tabClickCallback.
		setCurSelected(0);
	}

	/** Marks the tab at index as selected; does not call tabClickCallback. */
	public void setCurSelected(int index) {
		// An index outside 0 to 3 is stored but leaves every tab unselected.
		curSelected = index;
		for (int i = 0; i < tabViews.length; i++) {
			// The selected state lets state-list backgrounds or icons follow the choice.
			tabViews[i].setSelected(i == index);
			tabLabels[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
		}
	}

	public int getCurSelected() {
		return curSelected;
	}

	public void setNotifySelect(boolean notifySelect) {
		this.notifySelect = notifySelect;
	}

	/** While the notice list reloads, the first tab reads "刷新" instead of its name. */
	public void setNoticeRefresh(boolean refreshing) {
		tabLabels[0].setText(refreshing ? "刷新" : TAB_LABELS[0]);
	}

	/** While the share list reloads, the second tab reads "刷新" instead of its name. */
	public void setShareRefresh(boolean refreshing) {
		tabLabels[1].setText(refreshing ? "刷新" : TAB_LABELS[1]);
	}
}
