/*
 * Click handler for the comment dialog's submit button. The button's label serves as its mode:
 * CommentTextWatcher sets the submit label when there is text, so a click posts that text for the
 * model given through setModel. With the cancel label the click only closes the dialog.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class CommentSubmitClickListener implements View.OnClickListener {
	
	final ShareListFragment f;
	
	private ShareModel model;
	
	CommentSubmitClickListener(ShareListFragment s){
		f = s;
		model = null;
	}
	
	public void setModel(ShareModel m){
		model = m;
	}
	
	@Override
	public void onClick(View v) {
		
		// Concatenating with "" turns the label CharSequence into a String before comparing.
		if(("" + f.submitButton.getText()).equals("提交")){
			
			f.submitComment(model, f.commentEdit.getText().toString());
			
		}else{
			
			f.getCommentDialog().dismiss();
		}
	}
}
