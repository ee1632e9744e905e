package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.view.View;
import android.widget.TextView;

/**
 * Copies the current text of the given view, the employee number, to the clipboard as plain text.
 */
class CopyTextClickListener implements View.OnClickListener {
    final MineFragment owner;
    private final TextView textView;

    CopyTextClickListener(MineFragment owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        CharSequence content = textView.getText();

        owner.clipData = ClipData.newPlainText("text", content.toString());
        owner.cm.setPrimaryClip(owner.clipData);
    }
}
