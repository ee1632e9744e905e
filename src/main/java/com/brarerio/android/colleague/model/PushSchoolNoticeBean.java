/*
 * Holds one incoming push notice as public strings, all null until assigned; it has no methods or
 * validation.
 */
package com.brarerio.android.colleague.model;

/**
 * 接受个推的消息
 * @path com.brarerio.android.colleague.model
 */
public class PushSchoolNoticeBean {

	public String logo;
	public String text;
	public String date;
	public String infotype;
	public String uid;
}
