// Stand-in for the Hyphenate chat SDK's EMMessageBody: the common type of message contents.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
