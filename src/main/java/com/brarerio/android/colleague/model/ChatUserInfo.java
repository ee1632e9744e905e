/*
 * Three public String fields for a chat user, each null until assigned.
 */
package com.brarerio.android.colleague.model;

public class ChatUserInfo {
	public String uid;
	public String nick;
	public String nipicurl;
}
