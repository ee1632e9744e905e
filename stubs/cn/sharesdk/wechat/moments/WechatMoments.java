package cn.sharesdk.wechat.moments;

/** Stand-in for ShareSDK's WechatMoments platform: only its NAME, the key the share calls use. */
public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
