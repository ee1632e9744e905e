package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

/**
 * Say-hello page of ActivityHello: greets with the signed-in user's nick and the once-a-day rule.
 */
public class FragmentFriendQA extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 60, 0, 60);
		User user = UserManager.getInstance().getUser();
		String nick = user != null && user.nick != null ? user.nick : "";
		text.setText(nick + " 你好，每天只有一次打招呼的机会");
		return text;
	}
}
