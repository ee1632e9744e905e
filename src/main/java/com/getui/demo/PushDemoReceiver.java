/*
 * Handles push broadcasts by storing a valid client id and, for action 10001, acknowledging the
 * message and showing its payload in the detail screen. When a user is already held, the payload
 * is parsed and opened at once. Otherwise autoLogin either sends the user to the login screen or
 * logs in with stored credentials, and the login result arrives in onSuccess or onFailure.
 * onReceive must run first, because it sets the context and pushPayload fields that autoLogin and
 * those callbacks read later.
 */
package com.getui.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUserData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息接收器
 * 处理 action=10001（透传数据）与 action=10002 消息
 */
public class PushDemoReceiver extends BroadcastReceiver implements DataCallback {

    public static StringBuilder payloadData = new StringBuilder();

    ColleagueUserData userData;
    /**
     * Raw text of the last 10001 payload, kept so onSuccess can parse it again after the
     * asynchronous login; it stays null until such a payload arrives.
     */
    String pushPayload;

    /**
     * Saved from onReceive so the later steps can start activities and make the login call.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();
        Log.i("Tag123", "收到推送透传");
        String clientId = bundle.getString("clientid");
        // The id is stored only when it is non-null, non-empty and not the literal text "null".
        if(clientId!=null&&!"".equals(clientId)&&!"null".equals(clientId)){
            AppPrefs.saveClientId(context,clientId);
        }
        // getInt returns 0 when "action" is absent, so such broadcasts fall through to default.
        switch (bundle.getInt("action")) {
            case 10001: {
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // 发送回执
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);

                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    pushPayload = data;
                    //检查是否有用户登录
                    if(CurrentUserHolder.getInstance().getCurrentUser()!=null){
                        try {
                            JSONObject jsonObj=new JSONObject(data);
                            // A parse error, or any required key missing in openPushDetail, throws
                            // JSONException, and then no screen opens.
                            openPushDetail(jsonObj);
                        } catch (JSONException e) {
                        }
                    }else {
                        //没有登录则尝试自动登录
                        autoLogin();
                    }


                }
                break;
            }
            case 10002: {
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    new String(payload);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 检查本地用户信息并重新登录
     */
    private void autoLogin(){
        // A fresh object is created on each call, so credentials from an earlier attempt never
        // carry over.
        userData=new ColleagueUserData();
        String loginPhone = AppPrefs.getLoginPhone();
        if(loginPhone==null||"".equals(loginPhone)){
            Intent intent = new Intent(context,ActivityInstructionLogin.class);
            // NEW_TASK is required because a receiver context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {

            userData.setLoginphone(AppPrefs.getLoginPhone());
            // The stored password is kept encrypted, as the login request takes it.
            userData.setPassWord(AppPrefs.getPassword());

            performLogin();
        }
    }

    /**
     * 打开推送消息详情页
     */
    private void openPushDetail(JSONObject jsonObj) throws JSONException {
        Intent intent=new Intent(context, ActivityMainInfoDetailAll.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "00");
        intent.putExtra("contenttext",jsonObj.getString("contenttext"));
        intent.putExtra("distype", jsonObj.getString("distype"));
        // The JSON key "newid" is passed on under the extra name "newsid".
        intent.putExtra("newsid", jsonObj.getString("newid"));
        intent.putExtra("userid", jsonObj.getString("userid"));
        intent.putExtra("repostcnt", "0");
        intent.putExtra("commentcnt", "0");
        intent.putExtra("napicurl", jsonObj.getString("napicurl"));
        intent.putExtra("name", jsonObj.getString("name"));
        intent.putExtra("isFromNotify",true);
        intent.putExtra("titile",jsonObj.getString("title"));
        intent.putExtra("counttype","00");
        intent.putExtra("typeNew","02");
        intent.putExtra("url",jsonObj.getString("contenturl"));
        intent.putExtra("fromPush",true);
        // getString throws on any missing key before this line is reached, so the activity starts
        // only when all eight keys are present.
        context.startActivity(intent);
    }

    private void performLogin(){
        // This receiver is passed as the callback, so the result arrives in onSuccess or
        // onFailure.
        ColleagueApi.getInstance().login(context,userData,this);
    }

    @Override
    public void onSuccess(Object object) {
        try {
            // The login result object is ignored, and the saved payload is parsed again instead.
            JSONObject jsonObj = new JSONObject(pushPayload);
            openPushDetail(jsonObj);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onFailure(Object object) {
        // Asks the application to schedule a restart, passing 100.
        MyApplication.getInstance().scheduleRestart(100);
    }
}
