/*
 * Pairs sectorname with sectorid, as read from each Schjiaoliulist entry.
 */
package com.brarerio.android.colleague.model;

/**
 * 交流数据 
 */
public class WLSchoolInfo$SchInfo$JiaoliuInfo
{
	public String sectorname;
	public String sectorid;
}
