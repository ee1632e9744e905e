/*
 * Plain data item over ItemBase: three public strings and an int height.
 */
package com.brarerio.android.colleague.model;

public class Story extends ItemBase{

	public String title;
	public String author;
	public String lastReply;
	public int height;
}
