package com.brarerio.android.colleague.model;

/**
 * 打招呼实体类
 */
public class SayHelloModel extends JSONModel {
	/**
	 * Plain field holder with public fields; sex uses "1" and "2" as strings.
	 */
	public String uid;
	public String curstatus;//当前状态
	public String description;//描述
	public String location;// 地区
	public String locationname;// 地区名称
	public String nick;// 用户名称
	public String nipicurl;// 用户头像
	public String sex;//性别 1男2女
	public String tag;

}
