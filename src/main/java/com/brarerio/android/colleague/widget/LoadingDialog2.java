/*
 * Builds and immediately shows a dialog with the current user's company short name next to a
 * cancel view. Tapping the name calls TypeSelectListener.onConfirm and tapping cancel calls
 * onCancel. Either tap then dismisses the dialog, and outside touches are ignored.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;

/**
 * 公司简称
 *
 */
public class LoadingDialog2 extends Dialog {

    private TextView nickView, cancelView;

    private Activity activity;

    TypeSelectListener callback;

    public LoadingDialog2(Activity activity, TypeSelectListener callback) {
        super(activity, R.style.QuitDialogStyle);

        this.activity = activity;

        this.callback = callback;

        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_company_nick);

        nickView = (TextView) findViewById(R.id.company_nick);
        cancelView = (TextView) findViewById(R.id.nick_cancel);

        // Needs CurrentUserHolder to hold a user at the moment the dialog is built.
        nickView.setText(CurrentUserHolder.getInstance().getCurrentUser().getCompanynick());

        setCanceledOnTouchOutside(false);

        cancelView.setOnClickListener(new CompanyNickCancelListener(this));
        nickView.setOnClickListener(new CompanyNickConfirmListener(this));

        // Creating an instance is enough to display it, because show runs from the constructor.
        show();
    }

}
