/*
 * Package-private fields with non-null defaults ("" and false), so code outside this package
 * cannot reach them and code inside never reads null.
 */
package com.brarerio.android.colleague.model;

/**
 * 校园标签实体类
 */
public class SchoolCategoryBean {
	String label = "";
	String value = "";
    boolean selected=false;
}
