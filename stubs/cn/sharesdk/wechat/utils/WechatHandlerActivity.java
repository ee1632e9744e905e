package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity: the screen WeChat opens in the app. It reads the
 * request from the intent (extra "_wxapi_command_type": 3 = get message, 4 = show message; the
 * message's app data in "_wxappextendobject_extInfo"), hands it to the subclass and finishes.
 */
public class WechatHandlerActivity extends Activity {
	private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
	private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
		finish();
	}

	private void handleIntent(Intent intent) {
		if (intent == null)
			return;
		int command = intent.getIntExtra("_wxapi_command_type", 0);
		// Only the app data is read into the message here, while WeChat's own request also carries
		// a title, description and thumbnail.
		WXMediaMessage message = new WXMediaMessage();
		String extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
		if (extInfo != null)
			message.mediaObject = new WXAppExtendObject(extInfo);
		if (command == COMMAND_GETMESSAGE_FROM_WX)
			onGetMessageFromWXReq(message);
		else if (command == COMMAND_SHOWMESSAGE_FROM_WX)
			onShowMessageFromWXReq(message);
	}

	/** WeChat asks the app for a message to send. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat asks the app to show a message. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
