// Stand-in for the Hyphenate chat SDK's EMOptions: the options EMClient.init keeps.
package com.hyphenate.chat;

public class EMOptions {
	boolean acceptInvitationAlways = true;

	public void setAcceptInvitationAlways(boolean value) {
		this.acceptInvitationAlways = value;
	}
}
