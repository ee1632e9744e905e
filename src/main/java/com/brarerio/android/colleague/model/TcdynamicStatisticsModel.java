/*
 * JSONModel subclass carrying a school's name and logo plus aggregate int counts of inquiries,
 * reads, comments, praises and reposts.
 */
package com.brarerio.android.colleague.model;

public class TcdynamicStatisticsModel extends JSONModel {
    public String schname;
    public String schlogo;
    public int schzxallnum;//咨询量
    public int sumhintcnt;//阅读量hint
    public int sumcommentcnt;//总评论数commentcnt
    public int sumpraisecnt;//总赞数praisecnt
    public int sumrepostcnt;//总转发数
}
