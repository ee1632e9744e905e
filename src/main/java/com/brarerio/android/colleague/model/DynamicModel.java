package com.brarerio.android.colleague.model;

/**
 * One interaction ("dynamic") of findNewDynamic/findAllDynamic: someone commented, praised or
 * left a message on one of my items. Filled by ReflectModelParser.fillModel (JSON key = field).
 */
public class DynamicModel extends JSONModel {

	/**
	 * Each field is named exactly as its JSON key; renaming one leaves it unfilled.
	 */
	public String comment;
	public String commentcnt;
	public String commenttype;
	public String contentpicurl;
	public String contenttext;
	public String contenturl;
	public String counttype;
	public String createdate;
	public String distype;
	public String hostid;
	public String lid;
	public String name;
	public String napicurl;
	public String newid;
	public String news_name;
	public String news_napicurl;
	public String news_userid;
	public String picurl;
	public String sfrm;
	public String title;
	public String to_name;
	public String type;
	public String userid;
}
