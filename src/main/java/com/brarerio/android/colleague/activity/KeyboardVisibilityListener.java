package com.brarerio.android.colleague.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout: when the visible part of the window shrinks by more than a quarter (the soft
 * keyboard is up) the header is hidden, otherwise shown.
 */
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityMainInfoDetailAll activity;
    private final View layout;
    private final View header;

    KeyboardVisibilityListener(ActivityMainInfoDetailAll activity, View layout, View header) {
        this.activity = activity;
        this.layout = layout;
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        // Without a header there is nothing to hide or show.
        if (header == null) {
            return;
        }
        View root = layout.getRootView();
        int total = root.getHeight();
        // Before the first layout the root has no height; skipping keeps that from reading as a
        // shown keyboard.
        if (total <= 0) {
            return;
        }
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        // Example: total 1920, visible bottom 1100 gives 820 > 480, so the header hides; bottom
        // 1800 gives 120, so it shows.
        boolean keyboardShown = total - visible.bottom > total / 4;
        header.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    }
}
