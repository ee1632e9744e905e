/*
 * Offline variant of UserStatusBase whose enterSpace always returns "offLineStatus".
 */
package com.brarerio.android.colleague.model;

public class OfflineStatus extends UserStatusBase  {
	public OfflineStatus() {
		 
	}

	@Override
	public String enterSpace() {
		return "offLineStatus";
	}
 
}
