/*
 * Extends JSONModel with profile, permission and counter values for one user. Most fields are
 * private behind getters and setters. realnapicurl, roleid, the three access fields and
 * accessmyshareflg are public and have no accessors, so they are read and written directly. Counts
 * are split between int fields (count, zonecount, praisenum, messageCount), which read 0 until
 * set, and Strings such as mytodaycount, which read null.
 */
package com.brarerio.android.colleague.model;

public class ColleagueSpaceUserInfo extends JSONModel
{
    /**
     * count : 1
     * realnapicurl : uimgs/20151204153539cdb478df1ca716.jpg
     * napicurl : uimgs/20151204153539cdb478df1ca716.jpg_compressPic.jpg
     */
    /**
     * 查看好友空间，页面登录到userid  0：未登录（游客）
     */
    private String userid;
    private int count;
    /**
     * The sample above shows napicurl as the realnapicurl path plus a compressed-picture suffix.
     * The two are set separately, and nothing here keeps them in step.
     */
    public String realnapicurl;
    private String napicurl;
    private String name;
    public String roleid;
    /**
     * Permission values are Strings, not booleans, so callers test them by string comparison and
     * must handle null when a value was never set.
     */
    public String accessmessage; // 是否有空间消息权限
    public String accessworkspace; // 是否有空间权限
    public String accessresume; // 是否有简历权限
    private String mytodaycount;
    /**
     * birthday : 1993-03-29 00:00:00.0
     * sex : 1
     * position : null
     * descrip : 潜心修佛
     * department : null
     * relationshipstatus : 1 好友身份: 1：好友  2：申请加好友
     * accessmyshareflg：true # 主页是否可以进，true：可以；false：不可以
     * zonecount : 1
     * zonepicurl : uimgs/20160107091928f6487aa615c8.jpg
     * praisenum : 1
     * praisestatus : 0
     */
    private String birthday;
    /**
     * sex is a String, so a code such as "1" is compared with equals, and a missing value reads
     * null rather than 0.
     */
    private String sex;
    
    private String position;
    private String positionlevel;
    private String descrip;
    private String departmentname;
    /**
     * Held as the string codes listed above, "1" or "2"; any other text is stored unchanged.
     */
    private String relationshipstatus;
    
    /**
     * A String, so the true/false values in the comment above are compared as text;
     * Boolean.parseBoolean would turn null or any other text into false.
     */
    public String accessmyshareflg;
    //空间统计总消息数
    private int zonecount;
    private String zonepicurl;
    private int praisenum;
    /**
     * praisestatus is a String while praisenum beside it is an int, so they default to null and 0
     * respectively.
     */
    private String praisestatus;
    private String loginphone;
    //最下方未收藏该好友数量
    private String project;
    //未读消息数
    private int messageCount;
    private String workaddress;
    private String email;
    
    /**
     * userid is a String, so the guest value "0" from the comment above is checked with equals. An
     * unset userid is null, which is a separate case from "0".
     */
    public String getUserid()
    {
        return userid;
    }
    
    public void setUserid(String userid)
    {
        this.userid = userid;
    }
    
    public String getBirthday()
    {
        return birthday;
    }
    
    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }
    
    public int getCount()
    {
        return count;
    }
    
    public void setCount(int count)
    {
        this.count = count;
    }
    
    public String getSex()
    {
        return sex;
    }
    
    public void setSex(String sex)
    {
        this.sex = sex;
    }
    
    public String getPosition()
    {
        return position;
    }
    
    public void setPosition(String position)
    {
        this.position = position;
    }
    
    public String getPositionlevel()
    {
        return positionlevel;
    }
    
    public void setPositionlevel(String positionlevel)
    {
        this.positionlevel = positionlevel;
    }
    
    public String getDescrip()
    {
        return descrip;
    }
    /**
     * getProject and getMessageCount sit among the other getters, while their setters appear
     * further down, next to setWorkaddress.
     */
    public String getProject()
    {
        return project;
    }
    public int getMessageCount()
    {
        return messageCount;
    }

    public void setDescrip(String descrip)
    {
        this.descrip = descrip;
    }
    
    public String getDepartmentname()
    {
        return departmentname;
    }
    
    public void setDepartmentname(String departmentname)
    {
        this.departmentname = departmentname;
    }
    
    public String getRelationshipstatus()
    {
        return relationshipstatus;
    }
    
    public void setRelationshipstatus(String relationshipstatus)
    {
        this.relationshipstatus = relationshipstatus;
    }
    
    public int getZonecount()
    {
        return zonecount;
    }
    
    public void setZonecount(int zonecount)
    {
        this.zonecount = zonecount;
    }
    
    public String getZonepicurl()
    {
        return zonepicurl;
    }
    
    public void setZonepicurl(String zonepicurl)
    {
        this.zonepicurl = zonepicurl;
    }
    
    public int getPraisenum()
    {
        return praisenum;
    }
    
    public void setPraisenum(int praisenum)
    {
        this.praisenum = praisenum;
    }
    
    public String getPraisestatus()
    {
        return praisestatus;
    }
    
    public void setPraisestatus(String praisestatus)
    {
        this.praisestatus = praisestatus;
    }
    
    public String getLoginphone()
    {
        return loginphone;
    }
    
    public void setLoginphone(String loginphone)
    {
        this.loginphone = loginphone;
    }
    
    public void setProject(String project)
    {
        this.project = project;
    }
    
    public void setMessageCount(int messageCount)
    {
        this.messageCount = messageCount;
    }
    
    /**
     * The parameter is spelled workAddress but fills the workaddress field read by getWorkaddress.
     */
    public void setWorkaddress(String workAddress)
    {
        this.workaddress = workAddress;
    }
    
    public String getWorkaddress()
    {
        return workaddress;
    }
    
    public String getEmail()
    {
        return email;
    }
    
    public void setEmail(String email)
    {
        this.email = email;
    }
    
    public String getNapicurl()
    {
        return napicurl;
    }
    
    public void setNapicurl(String napicurl)
    {
        this.napicurl = napicurl;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }

    public String getMytodaycount()
    {
        return mytodaycount;
    }

    public void setMytodaycount(String mytodaycount)
    {
        this.mytodaycount = mytodaycount;
    }
}
