/*
 * Forwards success and failure results unchanged to the wrapped DataCallback when it is non-null;
 * on success, after forwarding, it also creates a CMD-type EMMessage for sending.
 */
package com.brarerio.android.colleague.count;

import com.hyphenate.chat.EMMessage;

class CmdMessageCallback implements DataCallback
{
	
	final ColleagueApi manager;
	private final DataCallback delegate;
	
	CmdMessageCallback(ColleagueApi manager, DataCallback delegate)
	{
		this.manager = manager;
		this.delegate = delegate;
	}
	
	@Override
	public void onSuccess(Object result)
	{
		if (delegate != null)
		{
			delegate.onSuccess(result);
			EMMessage message = EMMessage
					.createSendMessage(EMMessage.Type.CMD);
		}
		
	}
	
	@Override
	public void onFailure(Object result)
	{
		if (delegate != null)
		{
			delegate.onFailure(result);
		}
	}
	
}
