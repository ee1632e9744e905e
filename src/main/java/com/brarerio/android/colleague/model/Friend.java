package com.brarerio.android.colleague.model;

/**
 * A colleague in a friends/fans/following list ({userid,name,napicurl,descrip}). Public fields,
 * declared here, so both ReflectModelParser paths fill them.
 */
public class Friend extends JSONModel {

	/**
	 * Declared here so FriendActive and FriendFans need no fields of their own.
	 */
	public String userid;
	public String name;
	public String napicurl;
	public String descrip;
}
