/*
 * Robolectric tests pass a push intent from push() to PushDemoReceiver.onReceive, then check which
 * screen nextScreen reports as launched. One test signs a user in first and expects the item
 * detail screen and the stored client id. The other clears the user, expects the login screen,
 * then a login from the saved phone and password.
 */
package com.getui.demo;

import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.util.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** A Getui pass-through message: it opens the pushed item, after an automatic login if needed. */
@RunWith(RobolectricTestRunner.class)
public class PushDemoReceiverTest {

	/**
	 * JSON sent as the payload bytes; its newid and title are the values the detail screen must
	 * receive as newsid and titile.
	 */
	static final String PAYLOAD = "{\"newid\":\"n1\",\"title\":\"放假通知\",\"contenttext\":\"国庆放假七天\","
			+ "\"distype\":\"00\",\"userid\":\"u1\",\"napicurl\":\"\",\"name\":\"张三\",\"contenturl\":\"\"}";

	@Test
	public void opensThePushedItemForTheSignedInUser() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900070081", "pass0081");
		new PushDemoReceiver().onReceive(RuntimeEnvironment.getApplication(), push("cid-81"));

		Intent detail = nextScreen(ActivityMainInfoDetailAll.class);
		assertEquals("n1", detail.getStringExtra("newsid"));
		assertEquals("放假通知", detail.getStringExtra("titile"));
		assertTrue(detail.getBooleanExtra("fromPush", false));
		// The clientid extra must be persisted, and each test uses its own id so the stored value
		// shows which push wrote it.
		assertEquals("cid-81", AppPrefs.getClientId(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void withoutAUserItLogsInWithTheSavedAccountOrOpensTheLoginScreen() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070082", "pass0082");
		// With no current user and an empty saved phone there is nothing to log in with, so the
		// login screen is expected.
		CurrentUserHolder.getInstance().setCurrentUser(null);
		AppPrefs.saveLoginPhone("");
		new PushDemoReceiver().onReceive(RuntimeEnvironment.getApplication(), push("cid-82"));
		nextScreen(ActivityInstructionLogin.class);

		// the phone and password the login screen saved
		AppPrefs.saveLoginPhone("13900070082");
		// The password is saved in the encrypted form DialogUtil produces.
		AppPrefs.savePassword(DialogUtil.encryptPassword("pass0082"));
		new PushDemoReceiver().onReceive(RuntimeEnvironment.getApplication(), push("cid-82"));
		assertEquals("n1", nextScreen(ActivityMainInfoDetailAll.class).getStringExtra("newsid"));
		assertEquals("13900070082", CurrentUserHolder.getInstance().getCurrentUser().getLoginphone());
	}

	static Intent push(String clientId) {
		Bundle extras = new Bundle();
		extras.putInt("action", 10001);
		extras.putString("clientid", clientId);
		extras.putString("taskid", "t1");
		extras.putString("messageid", "m1");
		// UTF-8 bytes keep the non-ASCII title and text intact when decoded.
		extras.putByteArray("payload", PAYLOAD.getBytes(StandardCharsets.UTF_8));
		return new Intent("com.igexin.sdk.action.colleague").putExtras(extras);
	}
}
