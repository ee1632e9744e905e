/*
 * Screen for writing a reply to a problem, or editing an existing reply when the intent's "type"
 * is "edit". The submit button and the toolbar's right-hand text share one click path. It rejects
 * blank text, then calls editReply or submitReply; each shows a loading dialog, trims the text and
 * passes a callback built on this activity to ColleagueApi. The toolbar back icon and the hardware
 * Back key both go through confirmExit. finishWithResult hands the trimmed text back under
 * "content" with RESULT_OK.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

public class ActivityReply extends BaseActivity implements View.OnClickListener {
    private ColleagueUser user;
    private RequestParams params;
    TextView sendButton;
    EditText contentInput;
    private String replyType;
    private String replyContext;
    private String replyPid;
    private String problemId;
    private String problemTitle;
    private Button submitButton;
    private ImageView backButton;
    private TextView titleView;
    private String replyUserId;
    private void initViews() {
        replyUserId = getIntent().getStringExtra("userid");
        problemId = getIntent().getStringExtra("problemId");
        problemTitle = getIntent().getStringExtra("title");
        backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        sendButton = (TextView) findViewById(R.id.tv_toolbar_right);
        titleView.setText("回复问题");
        contentInput = (EditText) findViewById(R.id.et_reply_content);
        // Keeps the soft keyboard shown and resizes the window around it, so the input and submit
        // button stay reachable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        submitButton = (Button) findViewById(R.id.btn_reply_submit);
        replyType = getIntent().getStringExtra("type");
        // Only edit mode fills replyPid and prefills the field. In any other mode replyPid stays
        // null.
        if ("edit".equals(replyType)) {
            replyPid = getIntent().getStringExtra("pid");
            replyContext = getIntent().getStringExtra("context");
            contentInput.setText(replyContext);
            sendButton.setTextColor(getResources().getColor(R.color.blue_2));
        }
        // Puts the cursor after any prefilled text. With an empty field this is position 0.
        contentInput.setSelection(contentInput.getText().length());
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The watcher receives this activity and is attached only after initViews has bound
        // contentInput.
        contentInput.addTextChangedListener(new ReplyTextWatcher2(this));
    }

    /**
     * Used only in edit mode, where replyPid was read from the intent. It sends pid, the trimmed
     * text and authId to editProblemContext.
     */
    private void editReply() {
        DialogUtil.showLoading(this);
        user = CurrentUserHolder.getInstance().getCurrentUser();
        params = new RequestParams();
        params.add("pid", replyPid);
        params.add("context", contentInput.getText().toString().trim());
        params.add("authId", user.getAuthId());
        ColleagueApi.getInstance().editProblemContext(params,
                new ReplySubmitCallback(this));
    }

    /**
     * Sends problemid, problemtitle, the trimmed text, authId and the target userid to
     * addProblemReason.
     */
    private void submitReply() {
        DialogUtil.showLoading(this);
        user = CurrentUserHolder.getInstance().getCurrentUser();
        params = new RequestParams();
        params.add("problemid", problemId);
        params.add("problemtitle", problemTitle);
        params.add("context", contentInput.getText().toString().trim());
        params.add("authId", user.getAuthId());
        params.add("userid", replyUserId);
        ColleagueApi.getInstance().addProblemReason(params,
                new ReplyCommentCallback(this));
    }

    private void confirmExit() {
        // Whitespace-only text counts as empty and closes at once. Any other text asks for
        // confirmation, and the two callbacks passed to the dialog decide what happens next.
        if (!contentInput.getText().toString().trim().equals("")) {
            DialogUtil.showConfirmDialog(this, "", "确定放弃编辑？", true, true,
                    null, null, new ReplyFinishCallback(
                            this),
                    new ReplyNoopCallback(this));
        } else
            finish();
    }

    /**
     * setResult is called before finish so the caller receives the trimmed text.
     */
    final void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("content", contentInput.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                confirmExit();
                break;
            case R.id.btn_reply_submit:
            case R.id.tv_toolbar_right:
                // Trimming first means a reply of only spaces is rejected with a toast, and the
                // break keeps the screen open.
                if (TextUtils.isEmpty(contentInput.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请填写回答内容");
                    break;
                }
                // "edit".equals(...) is also false when the intent has no "type", so a missing
                // type posts a new reply.
                if ("edit".equals(replyType))
                    editReply();
                else
                    submitReply();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_reply);
        initViews();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the confirm dialog and consumes the key, so the dialog decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
