/*
 * Holds login credentials and session data for one account, and treats it as logged in whenever
 * loginname is non-null.
 */
package com.brarerio.android.colleague.model;

public class UserData {
    public String loginname;
    public String password;
    public String vision;
    public String dev;
    public String rights;
    public String periodTime;
    public String imei; //设备imei号
    public String authId; //登陆临时id
    
    public boolean isLogined(){
        return(loginname != null);
    }
    
}
