/*
 * Describes one region feature built from JSON, with an activation time that ties it to the
 * device's default SharedPreferences. parseRegionInfoFromJson fills the text fields and the open
 * flag, while the action list and action count only change through setters. activeRegion stamps
 * the current time and writes it under a key derived from the type. isActive and
 * getActiveExpireTime both measure that stamp against a one-day window.
 */
package com.brarerio.android.colleague.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegionInfo {
	
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000. The long field type matters because the
     * time arithmetic below is done in long.
     */
    private static final long ONE_DAY_MILLIS_SECONDS = 24 * 60 * 60 * 1000;
    
    private static final int ACTIVIE_EXPIRE_DAYS = 1;
    
	private String type;
	private String comments;
	private String iconLink;
	private String appId;
	private boolean isOpen;
	private int actionTimes;
	private List<ActionInfo> actionList = new ArrayList<ActionInfo>();
	private String links;
	private String helpLink;
	private long activeTime;

	/**
	 * Never returns null: a null object yields an empty instance, and absent keys keep their
	 * defaults. If a getString call throws, the exception is only printed, and fields set before
	 * the failure are kept.
	 */
	public static RegionInfo parseRegionInfoFromJson(JSONObject jsonRes) {
		RegionInfo regionInfo = new RegionInfo();
		if (jsonRes == null) {
			return regionInfo;
		}
		try {
			if (jsonRes.has("type")) {
				regionInfo.setType(jsonRes.getString("type"));
			}
			if (jsonRes.has("comments")) {
				regionInfo.setComments(jsonRes.getString("comments"));
			}
			if (jsonRes.has("iconLink")) {
				regionInfo.setIconLink(jsonRes.getString("iconLink"));
			}
			if (jsonRes.has("appId")) {
				regionInfo.setAppId(jsonRes.getString("appId"));
			}
			if (jsonRes.has("isOpen")) {
				// Only the exact string "1" counts as open; any other value, such as "true" or
				// "0", sets the flag to false.
				regionInfo.setOpen("1".equals(jsonRes.getString("isOpen")));
			}
			if (jsonRes.has("helpLink")) {
				regionInfo.setHelpLink(jsonRes.getString("helpLink"));
			}
			if (jsonRes.has("links")) {
				regionInfo.setLinks(jsonRes.getString("links"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return regionInfo;
	}
	
	/**
	 * Saves the stamp under "region_active_time_" plus the type, so regions of the same type share
	 * one key, and a null type makes the key end in "null". commit writes synchronously.
	 */
	public void activeRegion(Context context) {
		this.activeTime = System.currentTimeMillis();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong("region_active_time_" + this.getType(), activeTime).commit();
	}
	
	public List<ActionInfo> getActionList() {
		return actionList;
	}

	public int getActionTimes() {
		return actionTimes;
	}
	
	public int getActiveExpireTime() {
	    // Integer division truncates whole days. A stamp 30 hours old gives 108,000,000/86,400,000
	    // = 1, so the method returns 0. An unset stamp of 0 yields a large negative number.
	    int expireDays = (int) ((System.currentTimeMillis() - activeTime) / ONE_DAY_MILLIS_SECONDS);
	    return ACTIVIE_EXPIRE_DAYS - expireDays;
	}
	
	public long getActiveTime() {
		return activeTime;
	}

	public String getAppId() {
		return appId;
	}

	public String getComments() {
		return comments;
	}

	public String getHelpLink() {
		return helpLink;
	}

	public String getIconLink() {
		return iconLink;
	}

	public String getLinks() {
		return links;
	}

	public String getType() {
		return type;
	}

	public boolean isActive() {
		// A stamp of 0, meaning never activated, is always inactive; otherwise the region counts
		// as active for under 86,400,000 ms after activation.
		return activeTime > 0 && System.currentTimeMillis() - activeTime < ONE_DAY_MILLIS_SECONDS;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setActionList(List<ActionInfo> actionList) {
		this.actionList = actionList;
	}

	public void setActionTimes(int actionTimes) {
		this.actionTimes = actionTimes;
	}

	public void setActiveTime(long activeTime) {
		this.activeTime = activeTime;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setHelpLink(String helpLink) {
		this.helpLink = helpLink;
	}

	public void setIconLink(String iconLink) {
		this.iconLink = iconLink;
	}

	public void setLinks(String links) {
		this.links = links;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setType(String type) {
		this.type = type;
	}
}
