/*
 * Methods exposed to page JavaScript through @JavascriptInterface. finishActivity closes the
 * activity. getNewsid receives the page's news record as JSON, merges it into activity.news,
 * copies out the comment count and news id, and then calls onNewsLoaded.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.JavascriptInterface;

import com.brarerio.android.colleague.count.ReflectModelParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide bridge for the javascript of html5 pages.
 * 
 */
public class Html5JsBridge {

	final ActivityColleagueHtml5 activity;
	
	public Html5JsBridge(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}

	@JavascriptInterface
	public void finishActivity(){
		activity.finish();
	}
	
	@JavascriptInterface
	public void getNewsid(String data){
		// Malformed JSON is only logged, so onNewsLoaded is not called and the activity's fields
		// keep their previous values.
		try{
			JSONObject object = new JSONObject(data);
			activity.news = ReflectModelParser.fillModel(activity.news, object);
			activity.commentCount = activity.news.getCommentcnt();
			activity.newsId = activity.news.getNewid();
			
			activity.onNewsLoaded();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
}
