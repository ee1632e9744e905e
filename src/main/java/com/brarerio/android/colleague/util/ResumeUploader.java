/*
 * Sends parts of the current user's resume to ColleagueApi.updateUserResume, one field per call,
 * each request also carrying the user's authId. Plain strings go as they are; lists of resume
 * items or experience entries are first shaped by DialogUtil and serialized to JSON with fastjson.
 * Results go to the DataCallback set through setCallback, so it has to be set before a submit,
 * since each submit passes the field's current value.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.JingLiData;
import com.brarerio.android.colleague.model.MineResumeItem;

import java.util.List;

/**
 * 
 * 简历上传小助手
 * 
 */
public class ResumeUploader {
	/**
	 * Replaced on every submit; only the most recent request is held.
	 */
	private RequestParams request;
	private Activity activity;
	DataCallback callback;
	
	public ResumeUploader(){
	
	}

	public ResumeUploader(Activity activity)
	{
		this.activity=activity;
	}
	
	
	public void setCallback(DataCallback callback) {
		this.callback = callback;
	}


	/**
	 * 
	 * 提交用户简历字符串字段
	 * 
	 */
	public void submitField(String fieldName,String value) {
		
		// A fresh RequestParams for each call keeps fields from an earlier submit out of this one.
		request=new RequestParams();
		
		request.add(fieldName, value);
		// Requires a current user in CurrentUserHolder to supply the authId.
		request.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		ColleagueApi.getInstance().updateUserResume(request, callback);
	}
	
	
	/**
	 * 
	 * 提交简历列表字段
	 * 
	 */
	public void submitResumeItems(List<MineResumeItem> items,String fieldName) {
		
		request=new RequestParams();
		
		// The true argument asks fastjson for pretty-printed output, so the field value spans
		// several lines.
		String strFromObjArray=JSON.toJSONString(DialogUtil.buildResumeItems(items), true);
		
		request.add(fieldName, strFromObjArray);
		request.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		ColleagueApi.getInstance().updateUserResume(request, callback);
	}
	
	/**
	 * 
	 * 提交经历字段
	 * 
	 */
	public void submitJingLi(List<JingLiData> items,String fieldName,boolean currentFirst) {
		
		request=new RequestParams();
		
		// currentFirst only changes what DialogUtil.buildJingLiItems produces; the request is
		// otherwise built the same way as in submitResumeItems.
		String strFromObjArray=JSON.toJSONString(DialogUtil.buildJingLiItems(items,currentFirst), true);
		
		request.add(fieldName, strFromObjArray);
		request.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		ColleagueApi.getInstance().updateUserResume(request, callback);
	}
}
