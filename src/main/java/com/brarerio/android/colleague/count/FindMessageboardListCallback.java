/*
 * Relays the outcome of one request to the caller's DataCallback without changing it; with a null
 * delegate, both the success and the failure results are dropped.
 */
package com.brarerio.android.colleague.count;

class FindMessageboardListCallback implements DataCallback
{
	final ColleagueApi manager;
	private final DataCallback delegate;
	
	FindMessageboardListCallback(ColleagueApi manager, DataCallback delegate)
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
