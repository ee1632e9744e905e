// Stand-in for the Hyphenate chat SDK's EMImageMessageBody: an image file; its urls are set when sent.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
	private final String localUrl;
	private String remoteUrl = "";
	private String thumbnailUrl = "";

	EMImageMessageBody(String localUrl) {
		this.localUrl = localUrl;
	}

	/** Sending "uploads" the file: both urls then name the local file (file:// uri). */
	void uploaded() {
		remoteUrl = "file://" + new File(localUrl).getAbsolutePath();
		thumbnailUrl = remoteUrl;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
}
