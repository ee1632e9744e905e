/*
 * Focusable, full-width menu popup built from the popup_menu layout, with eight item rows sharing
 * one caller-supplied click listener plus a cancel row. Construction passes 0.5f to
 * ActivityMainInfoDetailAll.setWindowAlpha for the activity, so it takes effect even before the
 * popup is shown. Every dismissal passes 1f back through onDismiss. A constructor flag can remove
 * the eighth row from the layout.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;

public class MoreMenuPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private RelativeLayout menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8;
    Activity activity;
    private LinearLayout cancelLayout;


    public MoreMenuPopup(Activity context, View.OnClickListener itemClickListener, boolean showMenuItem8) {
        super(context);
        this.activity = context;
        // 获得布局文件填充出来的View
        View view = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        // 创建一个以该View为内容的PopupWindow(未使用)
        new PopupWindow(view);
        // All eight rows share one listener, which can tell them apart only through the clicked
        // view, such as its id.
        menuItem1 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_1);
        menuItem1.setOnClickListener(itemClickListener);
        menuItem2 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_2);
        menuItem2.setOnClickListener(itemClickListener);
        menuItem3 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_3);
        menuItem3.setOnClickListener(itemClickListener);
        menuItem4 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_4);
        menuItem4.setOnClickListener(itemClickListener);
        menuItem5 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_5);
        menuItem5.setOnClickListener(itemClickListener);
        menuItem6 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_6);
        menuItem6.setOnClickListener(itemClickListener);
        menuItem7 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_7);
        menuItem7.setOnClickListener(itemClickListener);
        menuItem8 = (RelativeLayout) view.findViewById(R.id.popwindow_menu_item_8);
        menuItem8.setOnClickListener(itemClickListener);

        if(!showMenuItem8){
            // GONE rather than INVISIBLE, so the hidden row takes no space and the menu gets
            // shorter.
            menuItem8.setVisibility(View.GONE);
        }

        cancelLayout = (LinearLayout) view.findViewById(R.id.popwindow_menu_cancel);
        cancelLayout.setOnClickListener(new MenuCancelListener(this, context));
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BottomPopupMenuAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 拦截内容视图的触摸事件
        view.setOnTouchListener(new PopupTouchListener());
        // Registering itself makes the alpha reset run however the popup closes, including an
        // outside tap or back press, since the popup is focusable.
        setOnDismissListener(this);
        ActivityMainInfoDetailAll.setWindowAlpha(activity, 0.5f);
    }

    @Override
    public void onDismiss() {
        ActivityMainInfoDetailAll.setWindowAlpha(activity, 1f);
    }
}
