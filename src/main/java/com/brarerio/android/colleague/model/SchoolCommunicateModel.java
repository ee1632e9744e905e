/*
 * Public-field JSONModel for one school communication post, with int ids, title, summary, date,
 * links, author and department names, and string comment count.
 */
package com.brarerio.android.colleague.model;

public class SchoolCommunicateModel extends JSONModel {
    public int sid;

    public int uid;

    public int tid;

    public String title;

    public String summary;

    public String publishdate;

    public String url;

    public String picurl;

    public String departname;

    public String pname;

    public String commentcnt;

    public String ontop;// 置顶标识

    public int hint;

    public int schid;

}
