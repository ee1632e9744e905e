/*
 * Creates the chat account on its own thread, with the user id as login name and DialogUtil.encode
 * of that id as password, both kept on the manager; the listener hears onStart or onProgress with
 * the SDK error code.
 */
package com.brarerio.android.colleague.count;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.colleague.callback.ProgressCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class CreateAccountThread extends Thread
{
	
	final ColleagueApi manager;
	private final ProgressCallback listener;
	
	CreateAccountThread(ColleagueApi manager, ProgressCallback listener)
	{
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		try
		{
			// A null manager.user throws NullPointerException here, which is swallowed, so the
			// listener gets no call.
			manager.loginName = manager.user.getUserid();
			manager.password = DialogUtil.encode(manager.user
					.getUserid());
			EMClient.getInstance().createAccount(manager.loginName,
					manager.password);
			listener.onStart();
			
		}
		catch (NullPointerException e)
		{
			
		}
		catch (HyphenateException e)
		{
			e.printStackTrace();
			int error = e.getErrorCode();
			listener.onProgress(error);

		}
		
	}
	
}
