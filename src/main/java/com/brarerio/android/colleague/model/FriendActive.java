package com.brarerio.android.colleague.model;

/**
 * A followed colleague (findAllattentions): the same record as a friend.
 */
public class FriendActive extends Friend {
}
