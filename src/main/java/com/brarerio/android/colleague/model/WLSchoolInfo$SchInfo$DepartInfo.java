/*
 * Pairs a department string with its sdid; getDepartNameByID matches on sdid.
 */
package com.brarerio.android.colleague.model;

/** 院系信息 */
public class WLSchoolInfo$SchInfo$DepartInfo
{
	public String department;
	public String sdid;
}
