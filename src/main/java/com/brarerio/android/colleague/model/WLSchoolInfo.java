/*
 * Holds one process-wide SchInfo in a static field, null until assigned.
 */
package com.brarerio.android.colleague.model;

/**
 * Welearn学校信息相关数据
 */
public class WLSchoolInfo {
	
	public static WLSchoolInfo$SchInfo mSchoolInfo;
}
