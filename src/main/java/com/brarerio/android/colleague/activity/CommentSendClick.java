package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Send button of the comment dialog: posts the typed comment, or asks for one when it is empty.
 */
class CommentSendClick implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    CommentSendClick(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the emptiness check trims; the text is posted as typed, with its leading and
        // trailing spaces.
        String content = activity.commentEdit.getText().toString();
        if ("".equals(content.trim())) {
            Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.dismissAndComment(content);
    }
}
