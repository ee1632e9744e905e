/*
 * Holds one user's profile as a mutable bean: personal details, company and department membership,
 * payroll and contract dates, login data and group-chat ids, almost all stored as raw Strings.
 * Private fields are read and written through get/set pairs that store whatever they are given,
 * with no validation, trimming or conversion, so null passes straight through and a field stays
 * null until its setter runs. Six public fields have no accessors and are used directly. The class
 * extends JSONModel and implements Serializable, and its only numeric instance fields are two int
 * counters.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * 个人资料
 */
public class ColleagueUser extends JSONModel implements Serializable {

	/**
	 * Fixed at 1L, so serialized instances stay readable after compatible edits. A field added
	 * later is left at its default (null or 0) when an older stream is read. Changing an existing
	 * field's type, such as unreadnum from int to String, makes those older streams fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String userid;   // 用户ID
	private String companyid;  // 公司ID
	private String departmentid;  // 部门ID
	private String identity;  // 用户身份
	private String departhead;  // 部门负责人
	private String ability;   // 个人能力
	private String marital;  // 婚姻状况
	/**
	 * A yes/no value held as a String rather than a boolean. Test it with equals, since ==
	 * compares String references, and expect null when it was never set.
	 */
	private String exworkplace;   // 是否驻外
	private String parentid;
	private String name;   // 姓名
	private String companynick;  //   公司昵称
	private String napicurl;  // 头像
	/**
	 * Public and without accessors, unlike the neighbouring napicurl, so code reaches it as
	 * user.realnapicurl. Nothing in this class derives it from napicurl or keeps the two in step,
	 * so each must be assigned on its own.
	 */
	public String realnapicurl; // 没有尺寸的头像
	private String sex;  // 性别
	private String urgentcontact;  // 紧急联系人
	private String urgentcontactphone;   // 紧急联系号码
	private String birthday; //  生日
	private String nationality; // 国籍
	private String nation; // 民族
	private String bankcard;  // 银行卡号
	private String bankname;  // 开户银行
	/**
	 * This field and the other dates below (gradate, contractenddate, positivedate, turnoverdate,
	 * createdate and the login times) are kept as unparsed Strings. Text order matches date order
	 * only when every value shares one zero-padded format, so parse them before comparing.
	 */
	private String entrydate;   // 入职日期
	private String political;   // 政治面貌
	/**
	 * height and the payroll fields are numbers held as text. Arithmetic on them needs
	 * Integer.parseInt or similar first, which throws NumberFormatException on null or non-numeric
	 * input. Compared as Strings, "10" sorts before "9".
	 */
	private String height;   // 身高
	private String school;  // 毕业学校
	private String gradate; // 毕业日期
	private String profession;  // 专业
	private String professiontype;  // 专业类型
	private String edubackground;  // 学历
	private String testimonials; // 自我评价
	private String employeenum;  // 员工编号
	private String expayroll;
	private String attendaddress; // 考勤地点
	private String trypayroll; //  试用期工资
	private String formalpayroll;  //  转正工资
	private String hrname;  // HR的姓名
	private String hrpath;   // hr的头像
	private String roleid;   // 公司权限id
	private String contractenddate; // 合同到期时间
	private String insurancedate;   // 社保保险
	private String bankcarddate; //  银行卡生效时间
	private String location;// 地点id
	/**
	 * One of the two int instance fields, with praisenum. It starts at 0, so an object whose
	 * counter was never set cannot be told apart from one whose count really is zero.
	 */
	private int unreadnum; // 未读信息
	private String locationname;  // 地点名字
	private int praisenum;
	private String positiontype;
	private String lastlogintime;// 上次登录时间
	private String levelcode;  // 等级代码
	private String levellev;  // 等级
	private String logintime; // 这次登录时间
	private String loginnum;
	private String probation;
	private String hktype;
	private String exposition;
	private String hkaddress; // 户口地址
	private String employeetype; // 员工类型
	private String overseasexp;
	private String archives;
	private String industrytype;
	private String email;// 邮箱
	private String authId; // 推送的id
	private String password; //  密码
	private String descrip; //  描述
	private String departmentname;   // 部门名称
	private String qq;  //   qq
	private String levelnum;  // 等级num
	private String industry; //   行业信息
	private String exindustry; //  期望行业
	private String address;  // 地址
	private String workexp;   //   工作经验
	private String characters;   // 性格
	private String status;
	private String position;   //  职位
	private String positionlevel;   // 工作等级
	private String workaddress; // 工作地址
	private String companyname;   // 公司名称
	private String companyemail;  //   公司邮箱
	private String employeestatus;    //    雇员状态
	private String positivedate; //   转正日期
	private String turnoverdate; //转岗日期
	private String companylogo;   // 公司logo
	private String companysize;   // 公司大小
	/**
	 * Stored separately from departhead, and setting one never updates the other. A caller that
	 * changes one has to set the other itself if both should agree.
	 */
	private String departheadid;  //   部门负责人的id
	private String companyheadid; //  公司负责人的id
	private String companyqunliaoid; // 公司群聊标志
	private String locationqunliaoid; //  地址群聊标志
	private String depqunliaoid;     //   部门群聊标志
	private String companytype; // 公司类型
	private String bootinterfaceurl;
	private String gps;
	private String ip;
	private String rulesstatus;
	private String back;
	private String createdate; // 创建时间
	private String yearvacation; // 年假
	/**
	 * Like realnapicurl, these public fields and stamp are read and assigned directly. They are
	 * still non-transient instance fields, so they are written along with the private ones when
	 * the object is serialized.
	 */
	public String accessmessage; //分享的链接
	public String accessmyshareflg; //是否分享内容
	public String accessresume; //简历链接
	public String accessworkspace; //工作组群分享链接
	public String stamp;


	/**
	 * The accessors that follow are plain pass-throughs: each getter returns the stored reference
	 * and each setter overwrites it with no checks. So setX(null) clears a value, and a later
	 * getX() returns null.
	 */
	public String getRulesstatus() {
		return rulesstatus;
	}

	public void setRulesstatus(String rulesstatus) {
		this.rulesstatus = rulesstatus;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public String getBootinterfaceurl() {
		return bootinterfaceurl;
	}

	public void setBootinterfaceurl(String bootinterfaceurl) {
		this.bootinterfaceurl = bootinterfaceurl;
	}

	public String getCompanytype() {
		return companytype;
	}

	public void setCompanytype(String companytype) {
		this.companytype = companytype;
	}

	public String getDepqunliaoid() {
		return depqunliaoid;
	}

	public void setDepqunliaoid(String depqunliaoid) {
		this.depqunliaoid = depqunliaoid;
	}

	public String getLocationqunliaoid() {
		return locationqunliaoid;
	}

	public void setLocationqunliaoid(String locationqunliaoid) {
		this.locationqunliaoid = locationqunliaoid;
	}

	public String getCompanyqunliaoid() {
		return companyqunliaoid;
	}

	public void setCompanyqunliaoid(String companyqunliaoid) {
		this.companyqunliaoid = companyqunliaoid;
	}

	public String getCompanyheadid() {
		return companyheadid;
	}

	public void setCompanyheadid(String companyheadid) {
		this.companyheadid = companyheadid;
	}

	public String getDepartheadid() {
		return departheadid;
	}

	public void setDepartheadid(String departheadid) {
		this.departheadid = departheadid;
	}

	public String getCompanysize() {
		return companysize;
	}

	public void setCompanysize(String companysize) {
		this.companysize = companysize;
	}

	public String getCompanylogo() {
		return companylogo;
	}

	public void setCompanylogo(String companylogo) {
		this.companylogo = companylogo;
	}

	public String getTurnoverdate() {
		return turnoverdate;
	}

	public void setTurnoverdate(String turnoverdate) {
		this.turnoverdate = turnoverdate;
	}

	public String getPositivedate() {
		return positivedate;
	}

	public void setPositivedate(String positivedate) {
		this.positivedate = positivedate;
	}

	public String getEmployeestatus() {
		return employeestatus;
	}

	public void setEmployeestatus(String employeestatus) {
		this.employeestatus = employeestatus;
	}

	public String getCompanyemail() {
		return companyemail;
	}

	public void setCompanyemail(String companyemail) {
		this.companyemail = companyemail;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getWorkaddress() {
		return workaddress;
	}

	public void setWorkaddress(String workaddress) {
		this.workaddress = workaddress;
	}

	public String getPositionlevel() {
		return positionlevel;
	}

	public void setPositionlevel(String positionlevel) {
		this.positionlevel = positionlevel;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCharacters() {
		return characters;
	}

	public void setCharacters(String characters) {
		this.characters = characters;
	}

	public String getWorkexp() {
		return workexp;
	}

	public void setWorkexp(String workexp) {
		this.workexp = workexp;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmployeenum() {
		return employeenum;
	}

	public void setEmployeenum(String employeenum) {
		this.employeenum = employeenum;
	}

	public String getExworkplace() {
		return exworkplace;
	}

	public void setExworkplace(String exworkplace) {
		this.exworkplace = exworkplace;
	}

	public String getExindustry() {
		return exindustry;
	}

	public void setExindustry(String exindustry) {
		this.exindustry = exindustry;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getLevelnum() {
		return levelnum;
	}

	public void setLevelnum(String levelnum) {
		this.levelnum = levelnum;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getDepartmentname() {
		return departmentname;
	}

	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}

	public String getDescrip() {
		return descrip;
	}

	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}

	public String getLoginphone() {
		return loginphone;
	}

	public void setLoginphone(String loginphone) {
		this.loginphone = loginphone;
	}

	/**
	 * Declared below its own getter and setter. Where a field sits in a class body does not affect
	 * the methods that use it, so it behaves like the fields at the top and is serialized with
	 * them.
	 */
	private String loginphone;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLevelcode() {
		return levelcode;
	}

	public void setLevelcode(String levelcode) {
		this.levelcode = levelcode;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getIndustrytype() {
		return industrytype;
	}

	public void setIndustrytype(String industrytype) {
		this.industrytype = industrytype;
	}

	public String getInsurancedate() {
		return insurancedate;
	}

	public void setInsurancedate(String insurancedate) {
		this.insurancedate = insurancedate;
	}

	public String getContractenddate() {
		return contractenddate;
	}

	public void setContractenddate(String contractenddate) {
		this.contractenddate = contractenddate;
	}

	public String getBankcard() {
		return bankcard;
	}

	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}

	public String getBankcarddate() {
		return bankcarddate;
	}

	public void setBankcarddate(String bankcarddate) {
		this.bankcarddate = bankcarddate;
	}

	public String getTrypayroll() {
		return trypayroll;
	}

	public void setTrypayroll(String trypayroll) {
		this.trypayroll = trypayroll;
	}

	public String getFormalpayroll() {
		return formalpayroll;
	}

	public void setFormalpayroll(String formalpayroll) {
		this.formalpayroll = formalpayroll;
	}

	public String getEdubackground() {
		return edubackground;
	}

	public void setEdubackground(String edubackground) {
		this.edubackground = edubackground;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getGradate() {
		return gradate;
	}

	public void setGradate(String gradate) {
		this.gradate = gradate;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getHrpath() {
		return hrpath;
	}

	public void setHrpath(String hrpath) {
		this.hrpath = hrpath;
	}

	public String getHrname() {
		return hrname;
	}

	public void setHrname(String hrname) {
		this.hrname = hrname;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getHkaddress() {
		return hkaddress;
	}

	public void setHkaddress(String hkaddress) {
		this.hkaddress = hkaddress;
	}

	public String getEmployeetype() {
		return employeetype;
	}

	public void setEmployeetype(String employeetype) {
		this.employeetype = employeetype;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getExposition() {
		return exposition;
	}

	public void setExposition(String exposition) {
		this.exposition = exposition;
	}

	public String getOverseasexp() {
		return overseasexp;
	}

	public void setOverseasexp(String overseasexp) {
		this.overseasexp = overseasexp;
	}

	public String getArchives() {
		return archives;
	}

	public void setArchives(String archives) {
		this.archives = archives;
	}

	public String getProbation() {
		return probation;
	}

	public void setProbation(String probation) {
		this.probation = probation;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getExpayroll() {
		return expayroll;
	}

	public void setExpayroll(String expayroll) {
		this.expayroll = expayroll;
	}

	public String getAbility() {
		return ability;
	}

	public void setAbility(String ability) {
		this.ability = ability;
	}

	public String getDepartmentid() {
		return departmentid;
	}

	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNapicurl() {
		return napicurl;
	}

	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}

	public String getTestimonials() {
		return testimonials;
	}

	public void setTestimonials(String testimonials) {
		this.testimonials = testimonials;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUrgentcontactphone() {
		return urgentcontactphone;
	}

	public void setUrgentcontactphone(String urgentcontactphone) {
		this.urgentcontactphone = urgentcontactphone;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getDeparthead() {
		return departhead;
	}

	public void setDeparthead(String departhead) {
		this.departhead = departhead;
	}

	public String getMarital() {
		return marital;
	}

	public void setMarital(String marital) {
		this.marital = marital;
	}

	public String getCompanynick() {
		return companynick;
	}

	public void setCompanynick(String companynick) {
		this.companynick = companynick;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getUrgentcontact() {
		return urgentcontact;
	}

	public void setUrgentcontact(String urgentcontact) {
		this.urgentcontact = urgentcontact;
	}

	/**
	 * Returns a primitive, so a caller never sees null here; a value that was never set reads as
	 * 0.
	 */
	public int getUnreadnum() {
		return unreadnum;
	}

	/**
	 * Takes any int, including negatives; nothing clamps the unread count to zero or above.
	 */
	public void setUnreadnum(int unreadnum) {
		this.unreadnum = unreadnum;
	}

	public String getLocationname() {
		return locationname;
	}

	public void setLocationname(String locationname) {
		this.locationname = locationname;
	}

	/**
	 * Same int rules as unreadnum: it defaults to 0 and accepts any value. Adding one at
	 * Integer.MAX_VALUE (2147483647) wraps to -2147483648.
	 */
	public int getPraisenum() {
		return praisenum;
	}

	public void setPraisenum(int praisenum) {
		this.praisenum = praisenum;
	}

	public String getHktype() {
		return hktype;
	}

	public void setHktype(String hktype) {
		this.hktype = hktype;
	}

	public String getEntrydate() {
		return entrydate;
	}

	public void setEntrydate(String entrydate) {
		this.entrydate = entrydate;
	}

	public String getPositiontype() {
		return positiontype;
	}

	public void setPositiontype(String positiontype) {
		this.positiontype = positiontype;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getPolitical() {
		return political;
	}

	public void setPolitical(String political) {
		this.political = political;
	}

	public String getLastlogintime() {
		return lastlogintime;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public String getLogintime() {
		return logintime;
	}

	public void setLogintime(String logintime) {
		this.logintime = logintime;
	}

	/**
	 * loginnum is a String, unlike the int counters. To add one, parse it first: "4" parses to 4
	 * and is written back as "5". In Java, "4" + 1 yields "41".
	 */
	public String getLoginnum() {
		return loginnum;
	}

	public void setLoginnum(String loginnum) {
		this.loginnum = loginnum;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getAttendaddress() {
		return attendaddress;
	}

	public void setAttendaddress(String attendaddress) {
		this.attendaddress = attendaddress;
	}

	public String getBack() {
		return back;
	}

	public void setBack(String back) {
		this.back = back;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getLevellev() {
		return levellev;
	}

	public void setLevellev(String levellev) {
		this.levellev = levellev;
	}

	public String getProfessiontype() {
		return professiontype;
	}

	public void setProfessiontype(String professiontype) {
		this.professiontype = professiontype;
	}

	public String getYearvacation() {
		return yearvacation;
	}

	public void setYearvacation(String yearvacation) {
		this.yearvacation = yearvacation;
	}

	/**
	 * Static accessor for the serialization id. It always returns the constant 1L and reads no
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
