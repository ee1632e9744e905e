/*
 * Public-field ImgItemBase record of one school story, with int ids and hint, text fields, and a
 * string comment count.
 */
package com.brarerio.android.colleague.model;

public class SchoolStory extends ImgItemBase {
    public int sid;

    public int uid;

    public int tid;

    public String title;

    public String summary;

    public String publishdate;

    public String departname;

    public String pname;// 发表姓名

    public String commentcnt;

    public String ontop;// 置顶标识

    public int hint;

    public int schid;

}
