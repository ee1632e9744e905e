/*
 * Routes the launch: without saved login data it opens the splash screen, otherwise ActivityOpen.
 * Either way it sets the static launched flag and finishes, so it does not stay in the back stack.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.AppPrefs;

/**
 * 判断是否登录,并作跳转
 *
 */
public class ActivityStart extends BaseActivity{
	
	private Intent intent;
	public static boolean launched = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(AppPrefs.getLoginData()==null){
			intent = new Intent(this,ActivitySplashScreen.class);
			startActivity(intent);
			
		}else{
			//如果已经登录,则直接跳到主界面
			intent = new Intent(this,ActivityOpen.class);
			startActivity(intent);
		
		}
		launched	= true;
		 finish();
	}

}
