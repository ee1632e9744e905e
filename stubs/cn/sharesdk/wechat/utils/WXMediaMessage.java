package cn.sharesdk.wechat.utils;

/** Stand-in for the WeChat SDK's WXMediaMessage (as ShareSDK repackages it): a message and its media. */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
}
