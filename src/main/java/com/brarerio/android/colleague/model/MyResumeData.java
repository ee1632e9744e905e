/*
 * Holds one user's résumé as a JSON-backed model: private fields with getters and setters, plus
 * two public fields outside that pattern. Callers fill it through the setters, or through whatever
 * JSONModel supplies, and read it back through the getters. toString gives a one-line dump for
 * logging. No method checks or converts a value, so each field holds exactly what was last stored.
 */
package com.brarerio.android.colleague.model;

/**
 * Inherits from JSONModel, whose code is not shown here, so any JSON mapping of these field names
 * lives there.
 */
public class MyResumeData  extends JSONModel{
	private String position;// 招聘岗位
	private String loginphone;// 绑定的手机号
	private String edubackground;// 学历
	/**
	 * Stored as a string code rather than an int or enum, so callers must compare it with string
	 * equality.
	 */
	private String sex;//性别1男2女
	private String political;// 政治面貌
	private String projectexp;// 实践经验
	private String trainexp;// 实习经验
	private String educationexp;// 教育经历
	private String workexp;// 工作经验
	private String napicurl;// 头像地址
	private String nation;// 民族
	private String hkaddress;// 户口地址
	private String proudexp;// 得意的作品
	/**
	 * The only numeric field; it reads 0 until set, so 0 cannot be told apart from a missing
	 * height.
	 */
	private int height;// 身高
	private String address;// 联系地址
	private String email;// 邮箱
	private String name;// 姓名
	private String schoolpractice;// 校内实践
	private String winningexp;// 大赛获奖经历
	private String characters;// 性格特点
	private String ability;// 个人能力
	private String qq;// QQ号
	private String marital;// 婚姻状况
	private String overseasexp;// 海外经历
	
	/**
	 * Public and without accessors, so the getter/setter pair for napicurl never touches it.
	 * Editing code can change napicurl while this keeps the first value.
	 */
	public String realnapicurl;//用来存原来的图片,不做修改
	/**
	 * Public like realnapicurl and likewise left out of toString.
	 */
	public String foreignlanguage;//外语水平
	/**
	 * Leaves every String null and height 0 until setters or JSON filling run.
	 */
	public MyResumeData(){
		
	}
	public String getAbility() {
		return ability;
	}


	public String getAddress() {
		return address;
	}


	public String getCharacters() {
		return characters;
	}


	public String getEdubackground() {
		return edubackground;
	}


	public String getEducationexp() {
		return educationexp;
	}


	public String getEmail() {
		return email;
	}


	public int getHeight() {
		return height;
	}


	public String getHkaddress() {
		return hkaddress;
	}

	public String getLoginphone() {
		return loginphone;
	}


	public String getMarital() {
		return marital;
	}


	public String getName() {
		return name;
	}


	public String getNapicurl() {
		return napicurl;
	}


	public String getNation() {
		return nation;
	}


	public String getOverseasexp() {
		return overseasexp;
	}


	public String getPolitical() {
		return political;
	}


	public String getPosition() {
		return position;
	}


	public String getProjectexp() {
		return projectexp;
	}


	public String getProudexp() {
		return proudexp;
	}


	public String getQq() {
		return qq;
	}


	public String getSchoolpractice() {
		return schoolpractice;
	}


	public String getSex() {
		return sex;
	}


	public String getTrainexp() {
		return trainexp;
	}


	public String getWinningexp() {
		return winningexp;
	}

	public String getWorkexp() {
		return workexp;
	}

	public void setAbility(String ability) {
		this.ability = ability;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public void setCharacters(String characters) {
		this.characters = characters;
	}


	public void setEdubackground(String edubackground) {
		this.edubackground = edubackground;
	}


	public void setEducationexp(String educationexp) {
		this.educationexp = educationexp;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setHeight(int height) {
		this.height = height;
	}


	public void setHkaddress(String hkaddress) {
		this.hkaddress = hkaddress;
	}


	public void setLoginphone(String loginphone) {
		this.loginphone = loginphone;
	}


	public void setMarital(String marital) {
		this.marital = marital;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}


	public void setNation(String nation) {
		this.nation = nation;
	}


	public void setOverseasexp(String overseasexp) {
		this.overseasexp = overseasexp;
	}


	public void setPolitical(String political) {
		this.political = political;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setProjectexp(String projectexp) {
		this.projectexp = projectexp;
	}


	public void setProudexp(String proudexp) {
		this.proudexp = proudexp;
	}


	public void setQq(String qq) {
		this.qq = qq;
	}


	public void setSchoolpractice(String schoolpractice) {
		this.schoolpractice = schoolpractice;
	}


	/**
	 * Takes any string as is; nothing limits it to the two documented codes.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTrainexp(String trainexp) {
		this.trainexp = trainexp;
	}

	public void setWinningexp(String winningexp) {
		this.winningexp = winningexp;
	}
	public void setWorkexp(String workexp) {
		this.workexp = workexp;
	}

	
	@Override
	public String toString() {
		// Lists the 24 private fields in declaration order. realnapicurl and foreignlanguage are
		// left out, so log output never shows them.
		return "MyResumeData [position=" + position + ", loginphone="
				+ loginphone + ", edubackground=" + edubackground + ", sex="
				+ sex + ", political=" + political + ", projectexp="
				+ projectexp + ", trainexp=" + trainexp + ", educationexp="
				+ educationexp + ", workexp=" + workexp + ", napicurl="
				+ napicurl + ", nation=" + nation + ", hkaddress=" + hkaddress
				+ ", proudexp=" + proudexp + ", height=" + height + ", address="
				+ address + ", email=" + email + ", name=" + name
				+ ", schoolpractice=" + schoolpractice + ", winningexp="
				+ winningexp + ", characters=" + characters + ", ability="
				+ ability + ", qq=" + qq + ", marital=" + marital
				+ ", overseasexp=" + overseasexp + "]";
	}



}
