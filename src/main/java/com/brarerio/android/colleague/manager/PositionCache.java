/*
 * Keeps one PositionDetail reference in a lazily created shared instance, so separate callers of
 * getInstance read and replace the same object.
 */
package com.brarerio.android.colleague.manager;

import com.brarerio.android.colleague.model.PositionDetail;

/**
 * Holds the job posting the position detail screen shows.
 */
public class PositionCache
{
	private static PositionCache instance;

	private PositionDetail positionDetail;

	public static synchronized PositionCache getInstance()
	{
		if (instance == null)
		{
			instance = new PositionCache();
		}
		return instance;
	}

	/**
	 * Null until setPositionDetail runs; returns the stored reference itself.
	 */
	public PositionDetail getPositionDetail()
	{
		return positionDetail;
	}

	public void setPositionDetail(PositionDetail detail)
	{
		positionDetail = detail;
	}
}
