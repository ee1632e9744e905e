/*
 * Plain holder of four public string fields, with no behavior or checks.
 */
package com.brarerio.android.colleague.model;

public class Shiled {
	public String createdate;
	public String nick;
	public String nipicurl;
	public String shielduid;
}
