package cn.sharesdk.sina.weibo;

/** Stand-in for ShareSDK's SinaWeibo platform: only its NAME, the key the share calls use. */
public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
