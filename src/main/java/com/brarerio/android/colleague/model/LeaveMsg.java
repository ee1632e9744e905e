package com.brarerio.android.colleague.model;

/**
 * A consultation message of the legacy leave-a-message screen: the same record as a message-board
 * entry (name, userid, messageid, messagetext).
 */
public class LeaveMsg extends MessageBoardData {
}
