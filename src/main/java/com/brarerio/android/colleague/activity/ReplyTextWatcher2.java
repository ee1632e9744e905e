/*
 * Recolors the reply send button as the content input changes: grey when the text is empty or only
 * whitespace, the normal color otherwise. Only afterTextChanged acts; the other two callbacks are
 * empty.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class ReplyTextWatcher2 implements TextWatcher {

    final ActivityReply replyActivity;

    ReplyTextWatcher2(ActivityReply activityreply)
    {
        super();
        replyActivity = activityreply;
    }

    @Override
    public void afterTextChanged(Editable paramAnonymousEditable)
    {
        // The text is read from contentInput rather than from the Editable argument and trimmed
        // first, so a string of spaces counts as empty.
        if (TextUtils.isEmpty(replyActivity.contentInput.getText().toString()
                .trim()))
        {
            replyActivity.sendButton.setTextColor(replyActivity.getResources()
                    .getColor(R.color.activity_reply_send_btn_grey));
            // The early return keeps the normal color from overwriting grey.
            return;
        }
        replyActivity.sendButton.setTextColor(replyActivity.getResources()
                .getColor(R.color.activity_reply_send_btn_normal));
    }

    @Override
    public void beforeTextChanged(CharSequence paramAnonymousCharSequence,
            int paramAnonymousInt1, int paramAnonymousInt2,
            int paramAnonymousInt3)
    {
        
    }

    @Override
    public void onTextChanged(CharSequence paramAnonymousCharSequence,
            int paramAnonymousInt1, int paramAnonymousInt2,
            int paramAnonymousInt3)
    {
        
    }
}
