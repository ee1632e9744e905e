package com.brarerio.android.colleague.model;

/**
 * 搜索数据库数据对象
 */
public class Search extends JSONModel {

	public String userid; // 用户id
	public String departmentname;// -部门名称
	public String loginphone;//手机号码
	public String workaddress; //公司地址
	public String napicurl; // 头像
	public String name; // 用户名称
	public String position; // 职业
	public String logintime; //登录时间
	public String sex;     //性别1:男2:女
	/**
	 * The date string has no zone of its own; it is read in the zone the user set, Beijing time by
	 * default.
	 */
	public String birthday;//个人生日yyyyMMdd 此业务日期字符窜：时区由用户添加的zoneid决定-默认北京时间
	public String englishname; //英文名字
	public String companyid; //公司
	public String descrip; //个人描述
	public String project; //成就
	/**
	 * Level code as a string, from "1" (president) to "4" (staff).
	 */
	public String positionlevel; //职务级别1总裁2高管3部门主管4普通员工
}
