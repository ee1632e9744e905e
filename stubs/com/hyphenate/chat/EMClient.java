// Stand-in for the Hyphenate chat SDK's EMClient: accounts, login and the managers, all in memory in this JVM.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
	// error codes of the SDK
	static final int USER_NOT_LOGIN = 201;
	static final int USER_AUTHENTICATION_FAILED = 202;
	static final int USER_ALREADY_EXIST = 203;
	static final int USER_NOT_FOUND = 204;
	static final int USER_ILLEGAL_ARGUMENT = 205;

	private static final EMClient INSTANCE = new EMClient();

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final EMChatManager chatManager = new EMChatManager();
	private final EMGroupManager groupManager = new EMGroupManager();
	private volatile String currentUser;
	Context context;
	EMOptions options;
	boolean debugMode;

	public static EMClient getInstance() {
		return INSTANCE;
	}

	public void init(Context context, EMOptions options) {
		this.context = context;
		this.options = options;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * Accounts live only in this map for the JVM's lifetime, while the SDK registers them on the
	 * chat server.
	 */
	public void createAccount(String username, String password) throws HyphenateException {
		if (username == null || username.length() == 0 || password == null || password.length() == 0)
			throw new HyphenateException(USER_ILLEGAL_ARGUMENT, "illegal user name or password");
		synchronized (passwords) {
			if (passwords.containsKey(username))
				throw new HyphenateException(USER_ALREADY_EXIST, "user already exists: " + username);
			passwords.put(username, password);
		}
	}

	/** Checks the password and reports on the callback, on the caller's thread. */
	public void login(String username, String password, EMCallBack callback) {
		String stored;
		synchronized (passwords) {
			stored = username == null ? null : passwords.get(username);
		}
		if (stored == null) {
			callback.onError(USER_NOT_FOUND, "user not found: " + username);
		} else if (!stored.equals(password)) {
			callback.onError(USER_AUTHENTICATION_FAILED, "wrong password");
		} else {
			currentUser = username;
			callback.onSuccess();
			chatManager.deliver(username);
		}
	}

	/**
	 * The unbindToken argument is ignored and only the user is cleared; the SDK, given true, also
	 * unbinds the device's push token.
	 */
	public void logout(boolean unbindToken) {
		currentUser = null;
	}

	/** The logged-in user, or null. */
	public String getCurrentUser() {
		return currentUser;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	public EMGroupManager groupManager() {
		return groupManager;
	}

	boolean accountExists(String username) {
		synchronized (passwords) {
			return passwords.containsKey(username);
		}
	}

	String requireUser() throws HyphenateException {
		String user = currentUser;
		if (user == null)
			throw new HyphenateException(USER_NOT_LOGIN, "not logged in");
		return user;
	}
}
