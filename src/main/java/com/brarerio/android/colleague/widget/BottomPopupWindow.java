/*
 * Full-width bottom popup built from the pop_order_type layout that forwards taps on its two
 * option rows to a PopupActionListener. The constructor stores the activity and listener before
 * initView runs, because initView needs the activity's inflater and the click listeners read the
 * listener back through this popup.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brarerio.android.colleague.R;

public class BottomPopupWindow extends PopupWindow {
    LinearLayout firstOption;
    LinearLayout secondOption;
    Activity activity;
    /**
     * Read by FirstOptionClickListener and SecondOptionClickListener at click time, not when they
     * are created, so changing it later redirects later taps.
     */
    PopupActionListener listener;

    public BottomPopupWindow(Activity context, PopupActionListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater =activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_order_type, null);
        firstOption= (LinearLayout) view.findViewById(R.id.popwindow_order_type_layout1);
        secondOption= (LinearLayout) view.findViewById(R.id.popwindow_order_type_layout2);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(false);
        firstOption.setOnClickListener(new FirstOptionClickListener(this));
        secondOption.setOnClickListener(new SecondOptionClickListener(this));
    }

}
