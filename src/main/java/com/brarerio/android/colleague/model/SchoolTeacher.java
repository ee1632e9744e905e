/*
 * Public-field ImgItemBase record of one school teacher item, with an int stype, title, URL and
 * publisher name.
 */
package com.brarerio.android.colleague.model;

public class SchoolTeacher extends ImgItemBase {
    public int sid;

    public int stype;//图片标题 1rtl 2impformcont

    public int uid;

    public String title;

    public String url;

    public String departname;

    public String pname;// 发表姓名

    public int hint;

    public int schid;

}
