/*
 * Four public int counters over JSONModel, each 0 until assigned.
 */
package com.brarerio.android.colleague.model;

public class StatisticCount extends JSONModel{
	public int attentionnum;
	public int visitorsnum;
	public int fansnum;
	public int friendnum;
	
}
