/*
 * Handles the result of logging in to the chat server. On error it logs the failure and calls
 * manager.loginIm() again. On success it loads groups and conversations, registers
 * manager.messageListener, then tries to join up to three groups whose ids come from manager.user:
 * company, department and location. Each join that is attempted, whether it succeeds or throws
 * HyphenateException, is followed by manager.onGroupsJoined with all three ids, so that method can
 * run up to three times in one login.
 */
package com.brarerio.android.colleague.count;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.colleague.util.Logger;

class ChatLoginCallback implements EMCallBack
{
	final ColleagueApi manager;
	
	ChatLoginCallback(ColleagueApi manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onError(int code, String message)
	{
		Logger.logError("TAG", "登录聊天服务器失败！");
		manager.loginIm();
		
	}
	
	@Override
	public void onProgress(int progress, String status)
	{
		
	}
	
	@Override
	public void onSuccess()
	{
		Logger.logError("TAG", "登录聊天服务器成功！");
		// 加载所有群信息
		EMClient.getInstance().groupManager().loadAllGroups();
		try
		{
			// A failure to fetch the joined groups is only printed; the rest of the login steps
			// still run.
			EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
		}
		catch (HyphenateException e1)
		{
			e1.printStackTrace();
		}
		// 加载所有会话到内存,获取所有的聊天会话
		EMClient.getInstance().chatManager().loadAllConversations();
		EMClient.getInstance().chatManager().addMessageListener(manager.messageListener);
		String companyQunliaoid = manager.user.getCompanyqunliaoid();
		String depQunliaoid = manager.user.getDepqunliaoid();
		String locationQunliaoid = manager.user.getLocationqunliaoid();
		final String companyQunliaoid2 = companyQunliaoid;
		final String locationQunliaoid2 = locationQunliaoid;
		final String depQunliaoid2 = depQunliaoid;
		// An id is used only when it is non-null, non-empty and not the text "null"; a skipped id
		// triggers no join and no onGroupsJoined call.
		if (companyQunliaoid != null
				&& !"".equals(companyQunliaoid)
				&& !"null".equals(companyQunliaoid))
		{
			
			try
			{
				EMClient.getInstance().groupManager().joinGroup(companyQunliaoid);
				manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
			}
			catch (HyphenateException e)
			{
				e.printStackTrace();
				manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
			}
			
		}
		
		try
		{
			if (depQunliaoid != null
					&& !"".equals(depQunliaoid)
					&& !"null".equals(depQunliaoid))
			{
				// 尝试将该用户加入部门群聊天
				EMClient.getInstance().groupManager().joinGroup(depQunliaoid);
				manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
			}
			
		}
		catch (HyphenateException e)
		{
			e.printStackTrace();
			manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
		}
		try
		{
			if (locationQunliaoid != null
					&& !"".equals(locationQunliaoid)
					&& !"null".equals(locationQunliaoid))
			{
				// 加入区位群
				EMClient.getInstance().groupManager().joinGroup(locationQunliaoid);
				manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
			}
			
		}
		catch (HyphenateException e)
		{
			e.printStackTrace();
			manager.onGroupsJoined(companyQunliaoid2, locationQunliaoid2, depQunliaoid2);
		}
		
	}
	
}
