/*
 * Builds a title-less confirmation dialog from the dialog_confirm layout, and a constructor flag
 * decides whether its title view is shown. Tapping the title view only closes the dialog. Tapping
 * the submit view calls MenuItemCallback.onConfirm and then closes it. A touch outside the dialog
 * also closes it.
 */
package com.brarerio.android.colleague.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 确认对话框
 * 
 *
 */
public class ConfirmDialog extends Dialog {
	
	/**
	 * 是否显示标题
	 */
	private boolean showTitle;
	
	private TextView titleView, confirmView;
	
    /**
     * Package-private so that ConfirmClickListener2 can call onConfirm on it.
     */
    MenuItemCallback callback;
	
	public ConfirmDialog(Context context, MenuItemCallback callback, boolean showTitle) {
		super(context, R.style.QuitDialogStyle);
		
		this.callback = callback;
		this.showTitle = showTitle;
		
		setupViews();
	}

	private void setupViews() {
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        
        setContentView(R.layout.dialog_confirm);
        
        titleView = (TextView)findViewById(R.id.confirm_title);
        confirmView = (TextView)findViewById(R.id.confirm_submit);
        
        if(showTitle) {
        	titleView.setVisibility(View.VISIBLE);
        }else {
        	titleView.setVisibility(View.GONE);
        }
        
        // A title view set to GONE takes no clicks, so with showTitle false only the submit view
        // and outside touches respond.
        titleView.setOnClickListener(new ConfirmDismissListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener2(this));
	}

}
