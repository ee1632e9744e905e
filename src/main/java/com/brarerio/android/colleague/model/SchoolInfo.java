/*
 * Public-field ImgItemBase record of one school posting with int ids, an address, dates, job type
 * and department. Its counts and flags, commentcnt, ontop and stype, are held as strings.
 */
package com.brarerio.android.colleague.model;

public class SchoolInfo extends ImgItemBase {
    public int sid;

    public int uid;

    public String title;

    public String address;

    public String summary;

    public String publishdate;

    public String startdate;

    public String jobtype;

    public String departname;

    public String pname;

    public String url;

    public String hrmaile;// 公开查看发布者

    public String hrflg;// 是否公开招聘信息判断

    public String commentcnt;

    public String ontop;// 置顶标识

    public String stype;//类型([Y]有效[N]取消)

    public int hint;

    public int schid;
}
