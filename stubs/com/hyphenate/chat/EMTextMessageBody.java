// Stand-in for the Hyphenate chat SDK's EMTextMessageBody: a text message's content.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
	private final String message;

	EMTextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
