package com.brarerio.android.colleague.model;

/**
 * A fan (findAllfans): the same record as a friend.
 */
public class FriendFans extends Friend {
}
