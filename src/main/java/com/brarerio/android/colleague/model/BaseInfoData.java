/*
 * Holds one employee's profile as twenty-six String fields, each with a getter and setter and
 * nothing else: no parsing, defaults or checks. Every field reads null until set and keeps exactly
 * what was passed. Dates, counts and phone numbers are all text, which leaves conversion to the
 * code that reads them.
 */
package com.brarerio.android.colleague.model;

/**
 * Fields are reachable only through the public accessors below.
 */
public class BaseInfoData{
	/**
	 * address : 家庭住址
	 * city : 城市
	 * companyemail : 公司邮箱
	 * contractenddate : 合同到期日
	 * departhead : 部门负责人
	 * departmentleader : 部门领导
	 * departmentname : 部门
	 * edubackground : 学历
	 * employeenum : 员工编号
	 * englishname : 英文名
	 * entrydate : 入职日期
	 * gradate : 毕业日期
	 * hrname : hr
	 * loginphone : 登录手机
	 * members : 下属人数
	 * name : 名字
	 * position : 职位
	 * positionlevel : 职级
	 * positivedate : 转正日期
	 * profession : 专业
	 * project : 所在项目
	 * qq : 常用qq
	 * school : 毕业院校
	 * urgentcontact : 紧急联系人
	 * urgentcontactphone : 紧急联系人电话
	 */
	private String address;
	private String city;
	private String companyemail;
	private String contractenddate;
	/**
	 * departhead and departmentleader are two separate fields; nothing here derives one from the
	 * other or from departmentname.
	 */
	private String departhead;
	private String departmentleader;
	private String departmentname;
	private String edubackground;
	private String employeenum;
	private String englishname;
	/**
	 * entrydate, gradate, positivedate and contractenddate are free-form strings with no format
	 * enforced. Comparing two of them as strings orders them correctly only when both share a
	 * zero-padded, year-first layout.
	 */
	private String entrydate;
	private String gradate;
	private String hrname;
	/**
	 * Phone fields are Strings, so leading zeros and a plus sign survive; turning one into a
	 * number would drop them.
	 */
	private String loginphone;
	/**
	 * members is a count held as text: "12" must be parsed before use, and a null or empty value
	 * needs a guard before Integer.parseInt, which throws on both.
	 */
	private String members;
	/**
	 * name and englishname are independent; setting one never fills the other.
	 */
	private String name;
	private String position;
	private String positionlevel;
	private String positivedate;
	private String profession;
	private String project;
	/**
	 * qq is text as well, so it is neither range-checked nor trimmed.
	 */
	private String qq;
	/**
	 * The only field absent from the list above; it is stored and returned like the others.
	 */
	private String realnapicurl;
	private String school;
	private String urgentcontact;
	private String urgentcontactphone;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCompanyemail() {
		return companyemail;
	}
	public void setCompanyemail(String companyemail) {
		this.companyemail = companyemail;
	}
	public String getContractenddate() {
		return contractenddate;
	}
	public void setContractenddate(String contractenddate) {
		this.contractenddate = contractenddate;
	}
	public String getDeparthead() {
		return departhead;
	}
	public void setDeparthead(String departhead) {
		this.departhead = departhead;
	}
	public String getDepartmentleader() {
		return departmentleader;
	}
	public void setDepartmentleader(String departmentleader) {
		this.departmentleader = departmentleader;
	}
	public String getDepartmentname() {
		return departmentname;
	}
	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}
	public String getEdubackground() {
		return edubackground;
	}
	public void setEdubackground(String edubackground) {
		this.edubackground = edubackground;
	}
	public String getEmployeenum() {
		return employeenum;
	}
	public void setEmployeenum(String employeenum) {
		this.employeenum = employeenum;
	}
	public String getEnglishname() {
		return englishname;
	}
	public void setEnglishname(String englishname) {
		this.englishname = englishname;
	}
	public String getEntrydate() {
		return entrydate;
	}
	public void setEntrydate(String entrydate) {
		this.entrydate = entrydate;
	}
	public String getGradate() {
		return gradate;
	}
	public void setGradate(String gradate) {
		this.gradate = gradate;
	}
	public String getHrname() {
		return hrname;
	}
	public void setHrname(String hrname) {
		this.hrname = hrname;
	}
	public String getLoginphone() {
		return loginphone;
	}
	public void setLoginphone(String loginphone) {
		this.loginphone = loginphone;
	}
	public String getMembers() {
		return members;
	}
	public void setMembers(String members) {
		this.members = members;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getPositionlevel() {
		return positionlevel;
	}
	public void setPositionlevel(String positionlevel) {
		this.positionlevel = positionlevel;
	}
	public String getPositivedate() {
		return positivedate;
	}
	public void setPositivedate(String positivedate) {
		this.positivedate = positivedate;
	}
	public String getProfession() {
		return profession;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public String getProject() {
		return project;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getRealnapicurl() {
		return realnapicurl;
	}
	public void setRealnapicurl(String realnapicurl) {
		this.realnapicurl = realnapicurl;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getUrgentcontact() {
		return urgentcontact;
	}
	public void setUrgentcontact(String urgentcontact) {
		this.urgentcontact = urgentcontact;
	}
	public String getUrgentcontactphone() {
		return urgentcontactphone;
	}
	/**
	 * Stores the reference given, null included; no link to urgentcontact is checked.
	 */
	public void setUrgentcontactphone(String urgentcontactphone) {
		this.urgentcontactphone = urgentcontactphone;
	}
}
