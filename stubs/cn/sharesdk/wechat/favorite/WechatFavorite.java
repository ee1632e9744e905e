package cn.sharesdk.wechat.favorite;

/** Stand-in for ShareSDK's WechatFavorite platform: only its NAME, the key the share calls use. */
public class WechatFavorite {
	public static final String NAME = "WechatFavorite";
}
