/*
 * Adds a package-private content string, initialised empty, to SchoolCategoryBean.
 */
package com.brarerio.android.colleague.model;

public class SchoolBBSBean extends SchoolCategoryBean {
	String content = "";
}
