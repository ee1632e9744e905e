package com.brarerio.android.colleague.model;

/**
 * A leader's evaluation of a colleague (findLeaderevaluateList: content, userid = author,
 * touserid = the one evaluated, pid).
 */
public class Eva {

	private String content;
	/**
	 * The evaluating leader, not the one evaluated.
	 */
	private String userid;
	/**
	 * The colleague the evaluation is about.
	 */
	private String touserid;
	private String pid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTouserid() {
		return touserid;
	}

	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
