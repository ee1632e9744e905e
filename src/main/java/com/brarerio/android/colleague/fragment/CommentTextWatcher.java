/*
 * Keeps the comment dialog's button in step with whether the comment box is empty. An empty box
 * gives the cancel label with gray text and one background. Any text gives the submit label with
 * white text and the login-button selector. CommentSubmitClickListener decides by this label, so
 * this watcher is what switches a click between posting and dismissing.
 */
package com.brarerio.android.colleague.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class CommentTextWatcher implements TextWatcher {
	
	final ShareListFragment f;
	
	CommentTextWatcher(ShareListFragment s){
		f = s;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		
		// Reads the edit box rather than the Editable argument. Whitespace counts as text, so a
		// single space already shows the submit label.
		if(f.commentEdit.getText().toString().isEmpty()){
			f.submitButton.setText("取消");
			f.submitButton.setTextColor(f.getResources().getColor(R.color.lightgray666666));
			f.submitButton.setBackgroundResource(R.drawable.abc_ab_share_pack_holo_dark);
		}else{
			f.submitButton.setText("提交");
			f.submitButton.setTextColor(f.getResources().getColor(R.color.white));
			f.submitButton.setBackgroundResource(R.drawable.btn_login_selector);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
}
