/*
 * Abstract base whose subclasses each supply enterSpace, returning a string.
 */
package com.brarerio.android.colleague.model;

public abstract class UserStatusBase{

	/**
	 * 进入个人空间
	 */
	public abstract  String enterSpace();
	
}
