package com.brarerio.android.colleague.fragment;

/**
 * Say-hello page of ActivityHello: the friends one may greet, loaded and shown as the friend list
 * shows them (a row's arrow opens the chat with that friend, the row his space).
 */
public class FragmentFriendQA extends FriendsFragment {
}
