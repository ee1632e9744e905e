/*
 * ItemBase record of one school notice in which every field is a string, including ids, flags,
 * hint and leavemsgnum. Numeric use therefore needs parsing.
 */
package com.brarerio.android.colleague.model;

public class SchoolNoticeBean extends ItemBase {
    // 通知编码
    public String lid;
    // [!有效、null取消]
    public String delflg;
    // 学校编码
    public String schid;
    // 学院编码
    public String sdid;
    // [U:]个人、[C:]公司、[D:]教员、[S:]学生
    public String showlev;
    public String uid;
    // sql拼
    public String nick;
    public String nipicurl;
    // 分院/部门
    public String department;
    public String iknow;
    // 公告信息
    public String noticemsg;
    public String createdate;
    // 关注信息标识置顶置顶
    public String hint;
    // 未回应数(sql统计)
    public String leavemsgnum;
}
