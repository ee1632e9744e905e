/*
 * Shows a leader's evaluation of an employee, pre-filled from the fragment arguments, and lets the
 * user delete it. The delete row is visible only when the content argument holds real text.
 * Clicking it goes through DeleteClickListener's confirm dialog and DeleteConfirmListener to
 * delete(), which sends the ids and lets DeleteCallback report the result and close the activity.
 * setCallback needs onCreateView to have run, since it reads the edit text.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.network.RequestHelper;

@SuppressLint("ValidFragment")
public class LeaderEvaluationFragment extends BaseFragment {

	private View rootView;
	private EditText contentEdit;
	private ContentCallback callback;
	/**
	 * Saved in onAttach and used by DeleteCallback for its toasts.
	 */
	Context hostActivity;

	private String leaderId, pid, authId;
	private String originalContent;
	private String content;
	private RelativeLayout contentLayout;

	private void bindViews() {
		contentEdit = (EditText) rootView.findViewById(R.id.et_leader_evaluation);
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_delete_leader_evaluation);
	}

	private void bindClick() {
		contentLayout.setOnClickListener(new DeleteClickListener(this));
	}

	public void setCallback(ContentCallback callback) {
		this.callback = callback;
		readContent(); // Make sure content is up to date
		// The callback receives the text as it reads now, not the original argument.
		this.callback.onContentSelected(content);
	}

	private void readContent() {
		content = contentEdit.getText().toString();
	}

	/**
	 * Sends leaderid, pid and authId as read from the arguments; they stay null if there were no
	 * arguments.
	 */
	final void delete() {
		RequestParams params = new RequestParams();
		params.put("leaderid", leaderId);
		params.put("pid", pid);
		params.put("authId", authId);

		String url = "http://api.service.example/delLeaderevaluate";
		RequestHelper.send(url, params, new DeleteCallback(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView =inflater.inflate(2130903342, null);
		bindViews();

		if (getArguments() != null) {
			originalContent = getArguments().getString("content");
			leaderId = getArguments().getString("leaderid");
			pid = getArguments().getString("pid");
			authId = getArguments().getString("authId");
		}
		// An empty value, the literal string "null" and a missing value all count as no
		// evaluation: the delete row is hidden and the editor is left empty.
		if("".equals(originalContent) || "null".equals(originalContent) ||  originalContent == null){

			contentLayout.setVisibility(View.GONE);
		}else{
			contentEdit.setText(originalContent);
			contentLayout.setVisibility(View.VISIBLE);
		}

		bindClick();
		return rootView;
	}
}
