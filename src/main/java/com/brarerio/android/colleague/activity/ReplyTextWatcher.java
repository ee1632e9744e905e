/*
 * Makes the submit button reflect the reply input. Empty input shows the 取消 label with unselected
 * styling, and any text shows 提交 with selected styling.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class ReplyTextWatcher implements TextWatcher {
    final ActivityMessageBoard owner;
    ReplyTextWatcher(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable input) {
        // ReplySubmitClickListener reads this label, so while it reads 取消 a click closes the board
        // instead of sending. Text made only of spaces still counts as non-empty here, because it
        // is not trimmed.
        if (owner.replyInput.getText().toString().isEmpty()) {
            owner.submitButton.setText("取消");
            owner.submitButton.setTextColor(owner.getResources().getColor(R.color.tab_item_unselect));
            owner.submitButton.setBackgroundResource(R.drawable.btn_normal_s);
        } else {
            owner.submitButton.setText("提交");
            owner.submitButton.setTextColor(owner.getResources().getColor(R.color.tab_item_select));
            owner.submitButton.setBackgroundResource(R.drawable.btn_blue_s);
        }
    }
}
