package com.brarerio.android.colleague.model;

/**
 * One home menu tile of findAppMenu: type "01" web page at request, "02" native screen matched
 * by name.
 */
public class HomepagerSearch extends JSONModel {

	public String name;
	public String icon;
	/**
	 * Compared as text: "01" and "02", not numbers.
	 */
	public String type;
	public String request;
	public int menuorder;
}
