/*
 * Shows a dialog for reporting a correction to a location address. It displays the address and
 * lets the user type a description of the error. submitReport shows a loading indicator and sends
 * the trimmed text, the current user's authId and the address through ColleagueApi.
 * ErrorReportCallback then hides the indicator and, on success, notifies the RefreshListener and
 * dismisses the dialog. The close icon dismisses it without sending anything.
 */
package com.brarerio.android.colleague.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 提交位置纠错信息
 *
 */
public class ConfirmDialog2 extends Dialog {

    private TextView titleView, contentView, cancelView;

    /**
     * Package-private so that ErrorReportCallback can show its toasts with this context.
     */
    Context context;

    private EditText inputView;

    private ImageView closeView;

    private String address;

    private RequestParams request;

    /**
     * Read by ErrorReportCallback, which calls onReportSuccess only after the server accepts the
     * report.
     */
    RefreshListener callback;

    public ConfirmDialog2(Context context, String address, RefreshListener callback) {
        super(context, R.style.QuitDialogStyle);

        this.context = context;

        this.address = address;

        this.callback = callback;

        initViews();
    }

    private void initViews() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_location, null);

        titleView = (TextView) view.findViewById(R.id.title_view);
        contentView = (TextView) view.findViewById(R.id.content_view);
        cancelView = (TextView) view.findViewById(R.id.cancel_view);

        inputView = (EditText) view.findViewById(R.id.input_view);
        closeView = (ImageView) view.findViewById(R.id.close_view);

        contentView.setText(address);
        titleView.setText(DialogUtil.getTitleText());

        // The back key and outside touches do not close it, so only the close icon or a successful
        // submission dismisses it.
        setCancelable(false);

        closeView.setOnClickListener(new ErrorReportDismissListener(this));
        // Despite its id, cancel_view submits the report instead of cancelling.
        cancelView.setOnClickListener(new ErrorReportSubmitListener(this));

        setContentView(view);
    }

    /**
     * Each call builds a fresh RequestParams, so every tap sends its own request. The authId
     * lookup needs CurrentUserHolder to hold a user.
     */
    final void submitReport() {
        DialogUtil.showLoading(context);

        request = new RequestParams();
        request.put("errorcontent", inputView.getText().toString()
                .trim());
        request.put("authId", CurrentUserHolder.getInstance()
                .getCurrentUser().getAuthId());
        request.put("address", address);
        ColleagueApi.getInstance().addErrorAttendRecord(request, new ErrorReportCallback(this));
    }

}
