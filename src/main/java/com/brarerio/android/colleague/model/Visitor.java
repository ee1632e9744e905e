/*
 * Public-field data holder over JSONModel. It implements Serializable, so instances can go through
 * standard Java object serialization.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

public class Visitor extends JSONModel  implements Serializable{

	public int visitorscnt;
	public String status;
	public String descrip;
	public String createdata;
	public String hostuserid;
	public String name;
	public String napicurl;
	public String visitorsuid;
}
