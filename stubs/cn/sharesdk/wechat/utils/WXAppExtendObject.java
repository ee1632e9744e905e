package cn.sharesdk.wechat.utils;

/** Stand-in for the WeChat SDK's WXAppExtendObject: app data carried in a WeChat message. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;

	public WXAppExtendObject() {
	}

	public WXAppExtendObject(String extInfo) {
		this.extInfo = extInfo;
	}
}
