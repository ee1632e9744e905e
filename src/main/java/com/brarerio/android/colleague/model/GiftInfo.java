/*
 * Holds one gift's values in private fields behind plain getters and setters; numeric fields
 * default to 0 and strings to null until set. extProp differs: it starts as an empty map that is
 * never replaced. getExtProp hands out that same map, and setExtPropFromJson empties it and
 * refills it from JSON text.
 */
package com.brarerio.android.colleague.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A gift (prize) of an activity, with the keys the server uses (actionGiftCounts, giftName, ...).
 * extProp arrives as JSON text and is kept as a key/value map.
 */
public class GiftInfo {

	private int actionGiftCounts;
	private int giftLevel;
	private int coins;
	private int amount;
	private int giftId;
	private int price;
	private int votes;
	private int isGoods;
	private String detailUrl;
	private String giftDesc;
	private String giftName;
	private String giftType;
	private String spicUrl;
	private String lpicUrl;
	private String expTime;
	/**
	 * Created once and only cleared and refilled afterwards, so a map obtained earlier from
	 * getExtProp sees later changes.
	 */
	private Map<String, String> extProp = new HashMap<String, String>();

	public int getActionGiftCounts() {
		return actionGiftCounts;
	}

	public void setActionGiftCounts(int actionGiftCounts) {
		this.actionGiftCounts = actionGiftCounts;
	}

	public int getGiftLevel() {
		return giftLevel;
	}

	public void setGiftLevel(int giftLevel) {
		this.giftLevel = giftLevel;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getVotes() {
		return votes;
	}

	public void setVotes(int votes) {
		this.votes = votes;
	}

	public int getIsGoods() {
		return isGoods;
	}

	public void setIsGoods(int isGoods) {
		this.isGoods = isGoods;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	public void setGiftDesc(String giftDesc) {
		this.giftDesc = giftDesc;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public String getSpicUrl() {
		return spicUrl;
	}

	public void setSpicUrl(String spicUrl) {
		this.spicUrl = spicUrl;
	}

	public String getLpicUrl() {
		return lpicUrl;
	}

	public void setLpicUrl(String lpicUrl) {
		this.lpicUrl = lpicUrl;
	}

	public String getExpTime() {
		return expTime;
	}

	public void setExpTime(String expTime) {
		this.expTime = expTime;
	}

	/**
	 * Returns the live map, not a copy; entries a caller puts or removes are kept in the gift.
	 */
	public Map<String, String> getExtProp() {
		return extProp;
	}

	/**
	 * Reads a JSON object text into extProp; text that is not a JSON object leaves it empty.
	 */
	public void setExtPropFromJson(String json) {
		// Cleared first so entries from an earlier call never survive, even when the new text is
		// null or empty.
		extProp.clear();
		if (json == null || json.length() == 0) {
			return;
		}
		try {
			// Text that is not a JSON object makes this constructor throw before anything is put,
			// so the catch leaves the map empty.
			JSONObject obj = new JSONObject(json);
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// optString turns every value into text; for example {"size":2,"tag":"x"} gives
				// size -> "2" and tag -> "x", and a nested object becomes its JSON text.
				extProp.put(key, obj.optString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
