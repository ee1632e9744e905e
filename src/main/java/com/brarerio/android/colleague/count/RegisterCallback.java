/*
 * Reacts to chat-account creation: success is logged and followed by manager.loginIm(). Error code
 * 203, logged as an already existing user, also leads to loginIm, while every other code is logged
 * and calls manager.registerDevice().
 */
package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.callback.ProgressCallback;
import com.brarerio.android.colleague.util.Logger;

class RegisterCallback implements ProgressCallback
{
	final ColleagueApi manager;
	
	RegisterCallback(ColleagueApi manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onStart()
	{
		Logger.logError("TAG", "注册成功");
		manager.loginIm();
	}
	
	@Override
	public void onProgress(int errorCode)
	{
		if (errorCode == 2)
		{
			Logger.logError("TAG", "网络错误");
			manager.registerDevice();
		}
		else if (errorCode == 203)
		{
			Logger.logError("TAG", "用户已经存在");
			manager.loginIm();
		}
		else if (errorCode == 202)
		{
			Logger.logError("TAG", "没有权限，注册失败");
			manager.registerDevice();
		}
		else if (errorCode == 205)
		{
			Logger.logError("TAG", "不合法的用户名");
			manager.registerDevice();
		}
		else
		{
			Logger.logError("TAG", "注册失败");
			manager.registerDevice();
		}
		
	}
	
}
