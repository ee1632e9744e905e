/*
 * Holds one user's profile as a serializable set of public fields, with nested holders for school,
 * teacher, student, HR and school-notice data. The static createFromJSON methods build a User by
 * passing one or two JSON objects through UserManager's parse steps. The two-object form also
 * stores a ChatUserInfo for any user other than the one UserManager.getCurrentUser returns.
 * mUserType decides which holder getSchid and getSdid read, and mSchoolInfo's department list lets
 * getDepartName turn that sdid into a name. The remaining methods derive answers from string flags
 * (hiddenflg, zjflg) and from gradate and birthday compared with the current clock.
 */
package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.manager.ChatUserDao;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.DialogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class User implements Serializable {
	
	public Vector<String> Relatedschs;
	
	public Vector<String> selfcommunity;
	
	public Vector<String> uid_nobbssubscription;
	
	/**
	 * Student, Teacher and HR are non-static inner classes, so each instance needs an enclosing
	 * User, and serializing one also serializes that User.
	 */
	public class Student implements Serializable {
		public String schid;
        public String sdid;
    }
	
	public class Teacher implements Serializable {
		public String schid;
		public String sdid;
		public String department;
		
        public Teacher() {
            super();
        }
    }
	
	public class HR implements Serializable {
		public int id;
		public int corpid;
		public String defaultschid;
		public String corpname;
		public String description;
		public int isadmin;
		public int identy;
		public int techval;
		public int hotval;
		public int uid;
	}
	
	public static class SchoolNoticeInfo implements Serializable {
		public String createdate;
		public String noticemsg;
		public String logo;
		public String lid;
		public String nick;
		public String department;
		public String Unread;
		
		/**
		 * Reads only the nested "data" object, and copies each key only when it is present, so a
		 * missing key leaves its field null. A null argument returns null, and an object without
		 * "data" returns an instance with all fields null. A JSONException, for example when
		 * "data" is not an object, is printed and the partly filled instance is still returned.
		 */
		public static SchoolNoticeInfo createFromJSON(JSONObject object) {
			SchoolNoticeInfo info = null;
			
			try {
				info = new SchoolNoticeInfo();
				
				if (object == null)
			          return null;
				
				JSONObject dataJason = null;
				if(object.has("data")){
					dataJason = object.getJSONObject("data");
					if(dataJason.has("logo")){
						info.logo = dataJason.getString("logo");
					}
					if(dataJason.has("createdate")){
						info.createdate = dataJason.getString("createdate");
					}
					if(dataJason.has("noticemsg")){
						info.noticemsg = dataJason.getString("noticemsg");
					}
					if(dataJason.has("lid")){
						info.lid = dataJason.getString("lid");
					}
					if(dataJason.has("nick")){
						info.nick = dataJason.getString("nick");
					}
					if(dataJason.has("department")){
						info.department = dataJason.getString("department");
					}
					
					if(dataJason.has("Unread")){
						info.Unread = dataJason.getString("Unread");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return info;
		}
	}
	
	public static class SchInfo implements Serializable {
		public String schname;
		public String activeflg;
		public String identy;
		public String logo;
		
		public Vector<DepartInfo> departList;
		public Vector<JiaoliuInfo> jiaoliuList;
		
		public static class DepartInfo implements Serializable {
			public String sdid;
			public String department;
		}
		
		public static class JiaoliuInfo implements Serializable {
			public String sectorid;
			public String sectorname;
		}
		
		/**
		 * Unlike SchoolNoticeInfo, the four SchInfo keys and both keys of each list item are read
		 * with getString, so they are required once their parent is present. Any exception,
		 * including one from a null object, is printed and the method returns null rather than a
		 * partial result. A list stays null when its key is missing, which differs from an empty
		 * list when the array is present but empty.
		 */
		public static SchInfo createFromJSON(JSONObject object) {
			SchInfo info = new SchInfo();
			 try {

		          JSONObject jSchinfo = null;
		          JSONArray jDeptList = null;
		          JSONArray jJiaoliuList = null;

		          if (object.has("SchInfo"))
		        	  jSchinfo = object.getJSONObject("SchInfo");
		          if (jSchinfo != null) {
		        	  info.schname = jSchinfo.getString("schname");
		        	  info.identy = jSchinfo.getString("identy");
		        	  info.activeflg = jSchinfo.getString("activeflg");
		        	  info.logo = jSchinfo.getString("logo");
		          }

		          if (object.has("Schdeptlist")) {
		        	  jDeptList = object.getJSONArray("Schdeptlist");
		          }

		          if(jDeptList != null){
		        	  info.departList = new Vector<DepartInfo>();
		        	  for (int i = 0; i < jDeptList.length(); i++) {
		        		  DepartInfo item = new DepartInfo();
		        		  // Each element is fetched twice; an element that is not a JSON object
		        		  // makes getJSONObject throw, and the whole parse returns null.
		        		  item.sdid = jDeptList.getJSONObject(i).getString("sdid");
		        		  item.department = jDeptList.getJSONObject(i).getString("department");
		        		  info.departList.add(item);
		              }
		          }
		          
		          if (object.has("Schjiaoliulist")) {
		        	  jJiaoliuList = object.getJSONArray("Schjiaoliulist");
		          }
		          if(jJiaoliuList != null){
		        	  
		        	  info.jiaoliuList = new Vector<JiaoliuInfo>();
		        	  for (int i = 0; i < jJiaoliuList.length(); i++) {
		        		  JiaoliuInfo item = new JiaoliuInfo();
		        		  item.sectorname = jJiaoliuList.getJSONObject(i).getString("sectorname");
		        		  item.sectorid = jJiaoliuList.getJSONObject(i).getString("sectorid");
		        		  info.jiaoliuList.add(item);	              
		              }
		          }
			} catch (Exception e) {
			  e.printStackTrace();
			  info = null;
		    }
			
			return info;
		}
		
		
		/**
		 * True only when activeflg equals "00", ignoring case; null or any other value gives
		 * false.
		 */
		public boolean isActived(){
			boolean bResult = false;
			if(activeflg == null)
				bResult = false;
			else if(activeflg.equalsIgnoreCase("00"))
				bResult = true;
			
			return bResult;
		}
		
		/**
		 * Same rule as isActived, applied to identy.
		 */
		public boolean isIdentied(){
			boolean bResult = false;
			if(identy == null)
				bResult = false;
			else if(identy.equalsIgnoreCase("00"))
				bResult = true;
			
			return bResult;
		}
		
		/**
		 * Linear search that returns the first department whose sdid matches case-insensitively.
		 * Returns null when the list was never parsed, when id is null, or when nothing matches.
		 */
		public String getDepartNameByID(String id){
			
			if(departList != null && id != null){
				for(int i=0;i<departList.size();i++){
					if(id.equalsIgnoreCase(departList.get(i).sdid)){
						return departList.get(i).department;
					}
				}
			}
			
			return null;
		}
		
		/**
		 * Same search as getDepartNameByID, over jiaoliuList by sectorid.
		 */
		public String getJiaoliuNameByID(String id){
			
			if(jiaoliuList != null && id != null){
				for(int i=0;i<jiaoliuList.size();i++){
					if(id.equalsIgnoreCase(jiaoliuList.get(i).sectorid)){
						return jiaoliuList.get(i).sectorname;
					}
				}
			}
			
			return null;
		}
	}
	
	/**
	 * Selects the branch taken in getSchid and getSdid; the code here handles the values 0, 1, 2,
	 * 3 and 5.
	 */
	public int mUserType ;
	
	public int mUserStatus ;
	
	public SchInfo mSchoolInfo;
	public Teacher mTeacher;//用户的职业信息，key为老师
	public Student mStudent;//用户的职业信息，key为学生
	public HR mHR;//用户的HR信息
	public SchoolNoticeInfo noticeInfo;//校方通知信息
	
	public String status;
	/**
	 * Stays -2 until parsing sets it; sendChatUserInfo compares it with the current user's uid.
	 */
	public int uid = -2;
	public String orgid; //机构id
	public String companyid; //企业id
	public String loginname;
	
	public static class Reresume implements Serializable {
		public String sdid;
		public String schid;
	}
	
	public String rid; //当前使用的简历id
	public String rids;
	public Reresume mReresume;
	
	public String pfschids;
	public String pfjobtypes;
    public String pflocations;
    public String pfsfrms;
    public String pfindustrytypes;
    
	public String phone;  
    public String email;   
    public String nick;    //用户的昵称
    public String backname;//用户反设置昵称
    public String qq;    
    public String weixin;   
    public String weibo; 
    
    public String stdno;
    public String job;//用户的职业，比如web前端   
    public String profession;
    
    /**
     * Positions read by the isShow methods: 0 name, 1 age, 2 phone, 3 space, 4 true head, 5 sex. A
     * string too short to reach a position counts as hidden.
     */
    public String hiddenflg; //隐藏的标志，每一位为0时显示对应项

    
    public String nipicurl; //名片里用户头像的地址
    public String nipicsurl;//名片里缩略图用户头像的地址
    public String napicurl; //用户的头像地址
    public String napicsurl;//用户小图头像的地址
    
    public int friendscnt;
    public int concernscnt;
    public int funscnt;
    public int accesscnt;
    public String height; //用户身高
    public String marsta;
    public String industrytype; //行业
    public String ability;//个人技能
    public String characters; 
    public String fwplace; //意向地域
    public String noteinfo;
    public String hometown; //用户的家乡 
    public String poliout; //政治面貌
    public String sex;  
    public String folk; //民族名称
    public String folkid; //民族id
    public String nationality; //国籍
    public String nation;//国籍id
    public String birthday;
    public String zjflg;
    public String name;
    public String bbslev;
    public String school;
    public String location;//用户所在的城市名称
    public String locationname;
    public String schid;
    public String gradate;
    public String gradateflg;
    public String professionflg;
    public String professions;
    public String professionsflg;
    public String grade;
    public String gradeflg;
    public String resumeid;
    public String industry;//行业，互联网等
    public String jobtype; //用户的工作范围，比如美术设计   
    public String workexp; //用户的技能，比如建站工具 
    public String company;  //公司ID
    public String expjob;
    public String expcareer;
    public String contphone;     
    public String expsalary;
    public String exp; //经验，工作几年
    public String curstatus;     
    public String oseaexp;
    public String whitelist;
    public String privacylevel;
    public String description; //描述
    public String eindustry;
    public String sdid;
    public String jobdream;
    public String schidflg;
    public String infocomflg;
    
    public int logincnt;
    public int sharecnt;
    public int delflg;
    public String praise;
    public String hintlimit;
	
	
   /**
    * 
    * 引用外部User信息时，用此方法直接创建一个内存联系人
    */
	public static User createFromJSON(JSONObject object) {
          // Reads user, bbs, profile and privacy data from the one object, and skips the job,
          // extra and teacher steps of the two-object form. Any exception discards the partly
          // filled user and returns null, and no chat contact is saved.
          User user = new User();
          try {
        	  //获取user JSON
        	  UserManager.parseUser(user, object);
        	  //获取bbs相关信息
        	  UserManager.parseBbsInfo(user, object);
        	  
        	  //获取用户个人资料
        	  UserManager.parseProfile(user, object);
        	  

        	  //获取用户隐私状态
        	  UserManager.parsePrivacy(user, object);
        	  
          } catch (Exception e) {
              e.printStackTrace();
              user = null;
          }
          return user;
    }
	
	/**
	 * 
	 * 引用外部User信息时，用此方法直接创建一个内存联系人
	 */
	public static User createFromJSON(JSONObject longobj, JSONObject shortobj) {
		User user = new User();
		try {
			//获取user JSON
			if(longobj.has("praise") && (!shortobj.has("praise"))){
				UserManager.parseUser(user, longobj);
				//获取bbs相关信息
				UserManager.parseBbsInfo(user, longobj);
				//获取用户求职信息
				UserManager.parseJobInfo(user, shortobj);
				UserManager.parseExtraInfo(user, shortobj);
				UserManager.parseProfile(user, shortobj);
				//获取用户隐私状态
				UserManager.parsePrivacy(user, shortobj);
			}else{
				//获取user JSON
				UserManager.parseUser(user, longobj);
				//获取bbs相关信息
				UserManager.parseBbsInfo(user, longobj);
				//获取用户求职信息
				UserManager.parseJobInfo(user, shortobj);
				UserManager.parseExtraInfo(user, shortobj);
				//获取用户老师的信息
				UserManager.parseTeacherInfo(user, shortobj);
				UserManager.parseProfile(user, shortobj);
				//获取用户隐私状态
				UserManager.parsePrivacy(user, shortobj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		}
		// Runs even when parsing failed; sendChatUserInfo returns at once for a null user.
		sendChatUserInfo(user);
		return user;
	}
	
	// 非当前登录用户时，保存其聊天联系人信息
	private static void sendChatUserInfo(User user){
		if(user == null)
			return;
		
		// Saves a contact when there is no current user or the uids differ, so parsing the
		// logged-in user's own record does not add that user as a chat contact. The chat uid comes
		// from DialogUtils.loginNameToUid on loginname, not from the uid field.
		User tm = UserManager.getInstance().getCurrentUser();
		if( tm == null || user.uid != tm.uid){
			//添加聊天表
			ChatUserInfo chatuser = new ChatUserInfo();
			chatuser.nick = user.nick;
			chatuser.nipicurl = user.nipicurl;
			chatuser.uid = DialogUtils.loginNameToUid(user.loginname);
			
			ChatUserDao.save(chatuser, MyApplication.getInstance().getApplicationContext());
		}	
	}
	
	/**
	 * The alumni label is chosen only when gradate is non-empty and isUserGradated returns true.
	 * For example, gradate "2015" checked in 2016 gives the alumni label. A non-numeric gradate
	 * makes isUserGradated throw NumberFormatException out of this method.
	 */
	public String getSchoolNoticeDisplayName(){
		String strResult = "校内通知";

		if (gradate == null || gradate.isEmpty()) {
			strResult = "校内通知";
		} else if (isUserGradated(gradate)) {
			strResult = "校友消息";
		} else {
			strResult = "校内通知";
		}

		return strResult;
	}
	/**
	 * Prefers backname when it is non-empty, and otherwise returns nick, which may itself be null.
	 */
	public String getDisplayName(){
		if(backname == null || backname.isEmpty()){
			return nick;
		}
		else{
			return backname;
		}
	}
	
	/**
	 * Types 0 and 1 read this user's schid, and type 2 reads the Teacher holder, or null if there
	 * is none. Types 3 and 5 read mHR.defaultschid, so mHR must be set for them. Any other type
	 * returns null.
	 */
	public String getSchid(){
		String schid = null;
		
		if(mUserType == 0){
			schid = this.schid;
		}
		else if(mUserType == 1){
			schid = this.schid;
		}
		else if(mUserType == 2){		
			if(mTeacher != null)
				schid = mTeacher.schid; 
		}	
		else if((mUserType == 3) || (mUserType == 5)){
			schid = mHR.defaultschid; 
		}
			
		return schid;
	} 
	
	/**
	 * Unlike getSchid, type 1 reads the Student holder, and type 5 is not handled, so it returns
	 * null. Types 0 and 3 read this user's sdid.
	 */
	public String getSdid(){
		String sdid = null;
		if(mUserType == 0){
			sdid = this.sdid;
		}
		else if(mUserType == 1){
			if(mStudent != null)
				sdid = mStudent.sdid;
		}
		else if(mUserType == 2){
			if(mTeacher != null)
				sdid = mTeacher.sdid;
		}	
		else if(mUserType == 3){
			sdid = this.sdid;
		}
		return sdid;
	} 
	
	/**
	 * Reads the counter from the current logged-in user, not from this object, and stores that
	 * value plus one on this object. For example, a current schidflg of "2" sets this.schidflg to
	 * "3". A current user must exist, and its schidflg must be a decimal integer.
	 */
	public void addEditSchoolCount(){
		User self = UserManager.getInstance().getCurrentUser();
		int icnt = Integer.parseInt(self.schidflg);
	    this.schidflg = "" + (icnt + 1); 
	}
	
	/**
	 * Compares the current year and month with the year in the gradate parameter, which hides the
	 * field of the same name. A later current year counts as graduated, and the same year counts
	 * only from August on (month > 7). For example, gradate "2016" gives false in July 2016 and
	 * true in August 2016.
	 */
	public boolean isUserGradated(String gradate) {
		String strCurYearMonth = null;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Date curDate = new Date(); 
	      strCurYearMonth = sdf.format(curDate);

		int in_year = Integer.parseInt(strCurYearMonth.substring(0, 4));
		int in_month = Integer.parseInt(strCurYearMonth.substring(5, 7));

		int out_year = Integer.parseInt(gradate);

		if (in_year > out_year) {
			return true;
		} else if (in_year == out_year) {
			if (in_month > 7)
				return true;
		}
		return false;
	}
	
	/*
	 * 判断用户资料是否完善
	 * */
	public boolean isMyUserInfoComplete() {
		// All ten items must be non-null and non-empty; the trailing comma in the array literal
		// adds no element.
		String qItem[] = { nipicurl, nick, sex, // 性别
				birthday, // 生日
				location, // 地点
				schid, // 学校名
				gradate, // 毕业时间
				professions, // 职业
				grade, // 年级
				curstatus,// 教学状态
		};
		
		return allNonEmpty(qItem);
	}
	
	/*
	 * 判断老师资料是否完善
	 * */
	public boolean isMyTeacherInfoComplete(){
		// Five items are checked; contphone and email replace the school and study items of the
		// user check.
		String qItem[] = { nipicurl, nick, sex, // 性别
				birthday, // 生日
				location, // 地点
				contphone, // 手机号
				email, 

		};
		return allNonEmpty(qItem);
	}
	
    /*
     * 用于上面2个方法判断是否有空白项目有的话， 就直接 return false. 
     * 
     * */
	private boolean allNonEmpty(String qItem[]) {
		// Stops at the first null or empty entry; an empty array yields true.
		for (String item : qItem) {			
			if(item == null || item.isEmpty()){
				return false;
			}			
		}
		return true;
	}
	
	/**
	 * "01" becomes "00", and any other non-null value becomes "01"; null is left unchanged. So
	 * toggling twice from "02" ends at "00", not "02".
	 */
	public void changeZjStatus(){
		if(zjflg != null){
			if(zjflg.equalsIgnoreCase("01")){
				zjflg = "00";
			}else{
				zjflg = "01";
			}
		}
	}

    /**
     * Only "01", ignoring case, counts; null or any other value gives false.
     */
    public boolean isZj() {
        if (zjflg != null && zjflg.equalsIgnoreCase("01")) {
          return true;
        }
        return false;
    }

    public boolean isShowName() {
        // Position 0 must be the character "0" for the name to show, so a null or empty hiddenflg
        // counts as hidden. The sibling methods below apply the same test at positions 1 to 5.
        if (hiddenflg != null && hiddenflg.length() > 0
                && hiddenflg.substring(0, 1).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    public boolean isShowTrueHead() {
        if (hiddenflg != null && hiddenflg.length() > 4
                && hiddenflg.substring(4, 5).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    public boolean isShowAge() {
        if (hiddenflg != null && hiddenflg.length() > 1
                && hiddenflg.substring(1, 2).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    public boolean isShowPhone() {
        if (hiddenflg != null && hiddenflg.length() > 2
                && hiddenflg.substring(2, 3).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    public boolean isShowSpace() {
        if (hiddenflg != null && hiddenflg.length() > 3
                && hiddenflg.substring(3, 4).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    public boolean isShowSex() {
        if (hiddenflg != null && hiddenflg.length() > 5
                && hiddenflg.substring(5, 6).equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only seven-character birthdays in yyyy-MM form. It counts whole years and subtracts
     * one when the birth month falls later in the year than the current month. For example,
     * "1990-09" gives 29 in June 2020 and 30 in September 2020. Calendar.MONTH is zero-based,
     * hence the +1. Digits that fail to parse are printed, and the method returns null.
     */
    public String getAge() {
        String strAge = null;
        if (birthday == null || birthday.length() != "1981-01".length())
            return strAge;
        try {
            Calendar myCalendar = Calendar.getInstance();
            int currentYear = myCalendar.get(Calendar.YEAR);
            int currentMonth = myCalendar.get(Calendar.MONTH) + 1;

            int in_year = Integer.parseInt(birthday.substring(0, 4));
            int in_month = Integer.parseInt(birthday.substring(5, 7));
            int age = currentYear - in_year;
            if (in_month > currentMonth) {
                age -= 1;
            }
            strAge = Integer.toString(age);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return strAge;
    }

	/**
	 * Looks up the department for getSdid in mSchoolInfo, and falls back to the Teacher holder's
	 * department when that lookup is null or empty. Whenever mHR is set, its corpname replaces
	 * either result, even a department that was found. Without both mSchoolInfo and mHR the result
	 * is null.
	 */
	public String getDepartName() {
		String strDepartName = null;
		if (mSchoolInfo != null) {
			strDepartName = mSchoolInfo.getDepartNameByID(this.getSdid());
			if ((strDepartName == null || strDepartName.isEmpty()) &&
					mTeacher != null) {
				strDepartName = mTeacher.department;
			}
		}
		
		if (this.mHR != null){
			strDepartName = this.mHR.corpname;
		}
		
		return strDepartName;
	}

	/**
	 * 判断学校是否认证
	 */
	public boolean isSchoolIdentied() {
		// False when no school info has been parsed; otherwise identy must equal "00".
		if (mSchoolInfo != null)
			return mSchoolInfo.isIdentied();
		else
			return false;
	}
	
}
