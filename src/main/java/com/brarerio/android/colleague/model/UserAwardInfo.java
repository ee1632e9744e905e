/*
 * Extends GiftInfo with the state of one award a user holds from an activity: which activity it
 * came from, when it was won and provided, and how it was provided. parseJson fills both the
 * inherited gift fields and these award fields from one flat JSON object. The getters expose the
 * result, and getProvideStateStr turns the state code into a display label. A field whose key is
 * absent keeps its default value.
 */
package com.brarerio.android.colleague.model;

import org.json.JSONObject;

public class UserAwardInfo extends GiftInfo {

    /**
     * 奖品领取状态，未发放
     */
    public static final String ACTIONGIFT_PROVIDETYPE_UNPROVIDE = "0";
    /**
     * 奖品领取状态，已领取奖品
     */
    public static final String ACTIONGIFT_PROVIDETYPE_PROVIDED = "1";
    /**
     * 奖品领取状态，已换成金币
     */
    public static final String ACTIONGIFT_PROVIDETYPE_COIN = "2";

    /**
     * State code for an award that was provided automatically; getProvideStateStr gives it its own
     * label.
     */
    public static final String ACTIONGIFT_PROVIDETYPE_AUTOPROVIDED = "3";

    /**
     * 用户和赠奖品的关系表ID
     */
    private int actionGiftId;
    private String actionTime;
    /**
     * 奖品发放时间
     */
    private String provideTime;
    /**
     * 奖品领取状态
     */
    private String providState;
    /**
     * 用户实体ID
     */
    private String appuserId;
    /**
     * 活动实体ID
     */
    private int actionId;
    /**
     * 活动名称
     */
    private String actionName;
    /**
     * 活动描述
     */
    private String actionDesc;
    /**
     * 抽奖活动每次抽奖设置的额外属性
     */
    private String extInfo;
    /**
     * 赠奖的uuid
     */
    private String giftUuid;
    private String regionType;
    /**
     * 购买虚拟赠奖的购买地址
     */
    private String purchaseUrl;
    private int discount;
    /**
     * Set from the "isGift" key in parseJson; only the text "1" makes it true.
     */
    private boolean isGift;


    public String getActionDesc() {
        return actionDesc;
    }

    /**
     * 用户和赠奖品的关系表ID
     */
    public int getActionGiftId() {
        return actionGiftId;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAppuserId() {
        return appuserId;
    }

    public int getDiscount() {
        return discount;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getGiftUuid() {
        return giftUuid;
    }

    public String getProvidState() {
        return providState;
    }

    /**
     * Maps the four state codes, the same values as the ACTIONGIFT_PROVIDETYPE constants, to
     * labels for not provided, prize claimed, converted to coins and auto provided. Comparison
     * uses equals on the literal, so a null or unknown state returns null; for example "2" gives
     * the coins label.
     */
    public String getProvideStateStr() {
        String strResult = null;

        if ("0".equals(providState)) {
            strResult = "未发放";
        } else if ("1".equals(providState)) {
            strResult = "已领取奖品";
        } else if ("2".equals(providState)) {
            strResult = "已换成金币";
        } else if ("3".equals(providState)) {
            strResult = "已自动发放";
        }

        return strResult;
    }

    public String getProvideTime() {
        return provideTime;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getRegionType() {
        return regionType;
    }


    /**
     * 判断是金币或者摇奖
     */
    public boolean isCoinOrCredit() {
        boolean isfalg = false;
        // Matches substrings of the name returned by getGiftName against the words for coins and
        // lottery draw. That name must not be null here, or contains throws.
        String giftName = this.getGiftName();
        if (giftName.contains("金币") || giftName.contains("摇奖")) {
            isfalg = true;
        }
        return isfalg;
    }


    public boolean isGift() {
        return isGift;
    }

    /**
     * Null input does nothing. Keys are applied in order and only when present. Because one try
     * block covers them all, the first value that getInt or getString cannot read stops the rest,
     * and values already set are kept. Keys read with optInt or optString fall back to defaults
     * instead of throwing. The first block fills GiftInfo through inherited setters, and the later
     * blocks fill this class.
     */
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has("actionGiftCounts")) {
                setActionGiftCounts(jsonObject.getInt("actionGiftCounts"));
            }

            if (jsonObject.has("detailUrl")) {
                setDetailUrl(jsonObject.getString("detailUrl"));
            }

            if (jsonObject.has("giftLevel")) {
                setGiftLevel(jsonObject.getInt("giftLevel"));
            }

            if (jsonObject.has("coins")) {
                setCoins(jsonObject.getInt("coins"));
            }

            if (jsonObject.has("giftDesc")) {
                setGiftDesc(jsonObject.getString("giftDesc"));
            }

            if (jsonObject.has("amount")) {
                setAmount(jsonObject.getInt("amount"));
            }

            if (jsonObject.has("giftName")) {
                setGiftName(jsonObject.getString("giftName"));
            }

            if (jsonObject.has("giftType")) {
                setGiftType(jsonObject.getString("giftType"));
            }

            if (jsonObject.has("giftId")) {
                setGiftId(jsonObject.getInt("giftId"));
            }

            if (jsonObject.has("spicUrl")) {
                setSpicUrl(jsonObject.getString("spicUrl"));
            }

            if (jsonObject.has("price")) {
                setPrice(jsonObject.getInt("price"));
            }

            if (jsonObject.has("votes")) {
                setVotes(jsonObject.getInt("votes"));
            }

            if (jsonObject.has("lpicUrl")) {
                setLpicUrl(jsonObject.getString("lpicUrl"));
            }

            if (jsonObject.has("isGoods")) {
                setIsGoods(jsonObject.optInt("isGoods"));
            }

            if (jsonObject.has("expTime")) {
                setExpTime(jsonObject.optString("expTime"));
            }

            if (jsonObject.has("extProp")) {
                setExtPropFromJson(jsonObject.optString("extProp"));
            }
            /********************************以上参数为对应的Gift***********************************************/
            if (jsonObject.has("regionType")) {
                setRegionType(jsonObject.getString("regionType"));
            }

            if (jsonObject.has("actionId")) {
                setActionId(jsonObject.getInt("actionId"));
            }

            if (jsonObject.has("actionName")) {
                setActionName(jsonObject.getString("actionName"));
            }
            if (jsonObject.has("actionDesc")) {
                setActionDesc(jsonObject.getString("actionDesc"));
            }
            if (jsonObject.has("appuserId")) {
                setAppuserId(jsonObject.getString("appuserId"));
            }

            if (jsonObject.has("giftUuid")) {
                setGiftUuid(jsonObject.getString("giftUuid"));
            }

            if (jsonObject.has("extInfo")) {
                setExtInfo(jsonObject.getString("extInfo"));
            }

            /**************************用户和赠奖关系****************************************************************/
            if (jsonObject.has("isProvided")) {
                // The state code arrives under "isProvided", not under a key named after the
                // field.
                setProvidState(jsonObject.getString("isProvided"));
            }

            if (jsonObject.has("actionTime")) {
                setActionTime(jsonObject.optString("actionTime"));
            }

            if (jsonObject.has("provideTime")) {
                setProvideTime(jsonObject.optString("provideTime"));
            }
            if (jsonObject.has("purchaseUrl")) {
                setPurchaseUrl(jsonObject.getString("purchaseUrl"));
            }
            if (jsonObject.has("actionGiftId")) {
                setActionGiftId(jsonObject.optInt("actionGiftId"));
            }
            if (jsonObject.has("isGift")) {
                // Any value other than "1" clears the flag, so an earlier true is overwritten.
                setGift("1".equals(jsonObject.getString("isGift")));
            }
            if (jsonObject.has("discount")) {
                setDiscount(jsonObject.getInt("discount"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionGiftId(int actionGiftId) {
        this.actionGiftId = actionGiftId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAppuserId(String appuserId) {
        this.appuserId = appuserId;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setGift(boolean isGift) {
        this.isGift = isGift;
    }

    public void setGiftUuid(String giftUuid) {
        this.giftUuid = giftUuid;
    }

    public void setProvidState(String providState) {
        this.providState = providState;
    }

    public void setProvideTime(String provideTime) {
        this.provideTime = provideTime;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
