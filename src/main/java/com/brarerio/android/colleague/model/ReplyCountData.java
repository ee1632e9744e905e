/*
 * Pairs a post id with its comment count and prints both in toString. count is an int that reads 0
 * until set, while problemid may stay null.
 */
package com.brarerio.android.colleague.model;

public class ReplyCountData {
	private String problemid;//帖子id	可空VARCHAR(22)
	private int count;//评论数	 

	public int getCount() {
		return count;
	}

	public String getProblemid() {
		return problemid;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setProblemid(String problemid) {
		this.problemid = problemid;
	}

	@Override
	public String toString() {
		// Prints count before problemid, the reverse of declaration order.
		return "ReplyCountData [count=" + count + ", problemid=" + problemid
				+ "]";
	}

}
