/*
 * Keeps school data: a static list of sector entries shared by all instances, plus per-instance
 * status flags and a department list. createFromJSON is the only code here that fills the static
 * list, so it must run before getJiaoliuNameByID can find anything. The department lookup reads
 * departList, which callers must assign first. Both lookups scan linearly, match IDs
 * case-insensitively and return the first hit.
 */
package com.brarerio.android.colleague.model;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLSchoolInfo$SchInfo
{
	/** 院系交流全列表 */
	public static Vector<WLSchoolInfo$SchInfo$JiaoliuInfo> jiaoliuList;
	
	/** 锁定 活动状态 */
	public String activeflg;
	/** 身份 */
	public String identy;
	
	/**
	 * 判断帐号是否已激活
	 */
	public boolean isActived()
	{
		// True only for "00" in any letter case; a null flag counts as not active.
		return (activeflg != null && activeflg.equalsIgnoreCase("00"));
	}
	
	/**
	 * 判断 用户是否已认证
	 */
	public boolean isIdentied()
	{
		return (identy != null && identy.equalsIgnoreCase("00"));
	}
	
	/** 学校名称 */
	public String schname;
	
	/** 院系列表 */
	public Vector<WLSchoolInfo$SchInfo$DepartInfo> departList;
	
	
	public static WLSchoolInfo$SchInfo createFromJSON(JSONObject jsnObjSchInfo)
	{
		// Only the static list is filled from the JSON; this instance keeps default field values.
		WLSchoolInfo$SchInfo info = new WLSchoolInfo$SchInfo();
		try {
			// Under org.json, a missing key or a missing entry field throws, so the catch returns
			// null. A failure partway through the loop leaves jiaoliuList already replaced by a
			// partly filled list.
			JSONArray jsnArrayJiaoliu = jsnObjSchInfo.getJSONArray("Schjiaoliulist");
			if (jsnArrayJiaoliu != null)
			{
				jiaoliuList = new Vector<WLSchoolInfo$SchInfo$JiaoliuInfo>();
				for (int i = 0; i < jsnArrayJiaoliu.length(); i++)
				{
					WLSchoolInfo$SchInfo$JiaoliuInfo jinfo = new WLSchoolInfo$SchInfo$JiaoliuInfo();
					jinfo.sectorname = jsnArrayJiaoliu.getJSONObject(i).getString("sectorname");
					jinfo.sectorid = jsnArrayJiaoliu.getJSONObject(i).getString("sectorid");
					jiaoliuList.add(jinfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
	
	/**
	 * 根据 jiaoliuid获取jiaoliuname
	 * @param jiaoliuid
	 */
	public static String getJiaoliuNameByID(String jiaoliuid)
	{
		if (jiaoliuList == null || jiaoliuid == null)
			return null;
		else
		{
			for (int i = 0; i < jiaoliuList.size(); i++)
			{
				WLSchoolInfo$SchInfo$JiaoliuInfo jinfo = jiaoliuList.get(i);
				if (jiaoliuid.equalsIgnoreCase(jinfo.sectorid))
				{
					return jinfo.sectorname;
				}
			}
		}
		return null;
	}
	
	/**
	 * 根据 departmentid获取 departname
	 * @param departid
	 */
	public String getDepartNameByID(String departid)
	{
		if (departList == null || departid == null)
			return null;
		else
		{
			for (int i = 0; i < departList.size(); i++)
			{
				WLSchoolInfo$SchInfo$DepartInfo departInfo = departList.get(i);
				if (departid.equalsIgnoreCase(departInfo.sdid))
					return departInfo.department;
			}
		}
		return null;
	}
}
