package com.brarerio.android.colleague.model;

/**
 * type and readNum are ints, so when unset they read as 0.
 */
public class Share extends ImgItemBase {
	public String title; // 分享标题
	public String desc; // 描述
	public String comments;// 点评，人脉动态展示
	public String from; // 信息来源
	public int readNum; // 阅读数
	public int type; // 分类类型
}
