/*
 * Online variant of UserStatusBase whose enterSpace always returns "onLineStatus".
 */
package com.brarerio.android.colleague.model;

public class OnlineStatus extends UserStatusBase  {
	 public OnlineStatus() {
     }
	 
	@Override
	public String enterSpace() {
		return "onLineStatus";
	}
	 
	 
}
