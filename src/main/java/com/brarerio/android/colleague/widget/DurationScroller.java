/*
 * Scroller that ignores any duration passed by its caller and runs every scroll for the value
 * given to setDuration, which is 1 ms until set.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * 切换时间可设定的滚动器
 */
public class DurationScroller extends Scroller {

    /**
     * In milliseconds, the unit Scroller uses.
     */
    private int duration = 1; // 默认切换的时间

    public DurationScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {// 设置滚动时间
        this.duration = duration;
    }

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// 始终使用设定的滚动时间
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
