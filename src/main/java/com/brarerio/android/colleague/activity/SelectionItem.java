package com.brarerio.android.colleague.activity;

/**
 * One entry of a code table or pick list: the shown name and its code.
 */
public class SelectionItem
{
	/**
	 * Text shown in the list.
	 */
	public String name;
	/**
	 * Code that goes with the name.
	 */
	public String value;

	public SelectionItem(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
