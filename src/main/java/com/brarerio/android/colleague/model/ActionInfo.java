/*
 * Builds an action bean from a JSONObject through the static parser, which copies each key that is
 * present into its field via the setters. The parser never fills the gift list; only setGiftList
 * changes it.
 */
package com.brarerio.android.colleague.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionInfo{
	private String actionDesc;
	private int actionId;
	private String actionName;
	private String beginTime;
	private String endTime;
	private boolean isCurrent;
	private String regionType;
	/**
	 * Starts as an empty list, so getGiftList returns non-null until setGiftList stores another
	 * reference, which may be null.
	 */
	private List<GiftInfo> giftList = new ArrayList<GiftInfo>();
	
	
	/**
	 * Always returns a new object and never null. A null jo gives an object with every field at
	 * its default. Keys are read in the order shown, and the first getter that throws ends
	 * parsing. If actionId holds "abc", then beginTime, actionDesc and regionType are kept, while
	 * actionName, isCurrent and endTime stay unset.
	 */
	public static ActionInfo parseActionInfoFromJson(JSONObject jo){
		ActionInfo actionInfo = new ActionInfo();
		try {
			if(jo!=null){
				if(jo.has("beginTime")) actionInfo.setBeginTime(jo.getString("beginTime"));
				if(jo.has("actionDesc")) actionInfo.setActionDesc(jo.getString("actionDesc"));
				if(jo.has("regionType")) actionInfo.setRegionType(jo.getString("regionType"));
				if(jo.has("actionId")) actionInfo.setActionId(jo.getInt("actionId"));
				if(jo.has("actionName")) actionInfo.setActionName(jo.getString("actionName"));
				// Only the string "1" sets true; "0", "true" or any other text gives false.
				if(jo.has("isCurrent")) actionInfo.setCurrent("1".equals(jo.getString("isCurrent"))?true:false);
				if(jo.has("endTime")) actionInfo.setEndTime(jo.getString("endTime")); 
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return actionInfo;
	}

	public String getActionDesc() {
		return actionDesc;
	}

	public int getActionId() {
		return actionId;
	}

	public String getActionName() {
		return actionName;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public List<GiftInfo> getGiftList() {
		return giftList;
	}

	public String getRegionType() {
		return regionType;
	}

	public boolean isCurrent() {
		return isCurrent;
	}

	public void setActionDesc(String actionDesc) {
		this.actionDesc = actionDesc;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setGiftList(List<GiftInfo> giftList) {
		this.giftList = giftList;
	}

	public void setRegionType(String regionType) {
		this.regionType = regionType;
	}

}
