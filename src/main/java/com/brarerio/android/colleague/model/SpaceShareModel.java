package com.brarerio.android.colleague.model;

/**
 * Share feed item; the fx_ fields depend on fx_distype, and jl_ fields carry notice extensions.
 */
public class SpaceShareModel extends JSONModel {
    public int lid;
    public int sid;
    public String sfrm;// 发表者	[C:公司发布][G:各组织][P:各用户]
    public String fx_distype;// 分享类型[C:]人脉[U:]用户 [S:]企业/组织[D:]资讯 [J:]职位
    public String fx_source;//分享源
    public String fx_title;//分享抬头
    public String fx_summary;//分享摘要 fx_discontent分享内容
    public String fx_picurl;
    public String fx_contentpicurl;//微众－人脉(C)、用户(U)、组织(S)、平台动态(D)
    public String fx_contentspicurl;//晒平台动态
    public String fx_linktitle;//资讯-平台动态-内容标题
    public String fx_linkpicurl;//资讯-平台动态-内容图片
    public String fx_url;//分享URL fx_disurl用户链接 (C):1001;(U):1002;(S):1003;(D):1004;
    public String fx_linkurl;//资讯-平台动态-内容链接
    public String createdate;
    /**
     * Counts are ints here, unlike the String counts in other school models.
     */
    public int commentcnt;//评论数fx_recmscnt表编码
    public int repostcnt;//转发数
    public int praisecnt;
    public String fx_school;

    //职位扩展
    public String fx_gradate;//人脉-学校-毕业时间

    //通告扩展
    public String jl_picurl;//通告扩展
    public String jl_summary;//通告摘要
    public String jl_title;//通告标题
    public String jl_url;//通告地址
    public String jl_sid;//通告ID
    public String jl_departname;//通告部分
    public String jl_pname;//通告发布人
}
