/*
 * Drop-down popup shown below a host view, rebuilt from a layout resource each time it opens, with
 * the window behind it dimmed. toggle either closes the open popup or, if enough time has passed
 * since the last recorded dismissal, creates, shows and dims a new one. PopupCallback receives the
 * fresh content view, may veto dismissal and is told when it happens.
 */
package com.brarerio.android.colleague.widget;

import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DropDownPopup {
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private PopupCallback callback;
    private int layoutRes;
    private int animStyle;
    private int popupWidth;
    private int popupHeight;
    /**
     * Minimum gap in milliseconds between a recorded dismissal and the next opening. It is static,
     * so every instance shares it.
     */
    static int clickIntervalMs = 500;
    long lastDismissTime;

    public DropDownPopup(LayoutInflater inflater, PopupCallback callback, int layoutResId, int animStyle, int width, int height) {
        this.inflater = inflater;
        this.callback = callback;
        layoutRes = layoutResId;
        this.animStyle = animStyle;
        this.popupWidth = width;
        this.popupHeight = height;
    }

    void createPopup() {
        View contentView = inflater.inflate(layoutRes, null, false);
        popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new DropDownDismissListener(this));
        // A non-null background lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.update();

        // onPop runs after the window is built but before toggle shows it, so the callback can
        // fill in or wire up the content view.
        if (callback != null) {
            callback.onPop(contentView);
        }
    }

    public void applyDim(WindowManager windowManager, float dimAmount) {
        if (windowManager != null) {
            // the window's root (the content's parent is its background view on newer Android)
            View container = popupWindow.getContentView().getRootView();
            // The root of a shown popup is a window root, so its params are
            // WindowManager.LayoutParams. toggle calls this only after showAsDropDown.
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
            p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = dimAmount;
            windowManager.updateViewLayout(container, p);
        }
    }

    public boolean toggle(WindowManager windowManager, View host, int offsetX, int offsetY) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return false;
        } else {
            // 关闭后短时间内不再重新弹出
            boolean intervalPassed = (System.currentTimeMillis() - lastDismissTime) >= clickIntervalMs;
            if (intervalPassed) {
                createPopup();
                popupWindow.showAsDropDown(host, offsetX, offsetY);
                popupWindow.setFocusable(true);
                applyDim(windowManager, 0.2f);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same as toggle.
     */
    public boolean show(WindowManager windowManager, View host, int offsetX, int offsetY) {
        return toggle(windowManager, host, offsetX, offsetY);
    }

    public int getLayoutId() {
        return layoutRes;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPopup() {
        // A canDismiss of false blocks the whole cleanup, including onDismissed and the timestamp.
        // With no callback, dismissal always proceeds.
        if (callback == null || callback.canDismiss()) {
            // When reached from the dismiss listener, the window is no longer showing. popupWindow
            // then stays non-null until toggle sees it is not showing and builds a new one.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow.setFocusable(false);
                popupWindow = null;
            }
            if (callback != null) {
                callback.onDismissed();
            }
            lastDismissTime = System.currentTimeMillis();
        }
    }
}
