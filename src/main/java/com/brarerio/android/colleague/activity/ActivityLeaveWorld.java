/*
 * Shows the consultation messages for one session: the session id and nickname come from the
 * intent, then the list and input box are built and existing messages are loaded from the server
 * behind a progress dialog. Sending posts the typed text with the user's uid and nickname. Both
 * requests hand the activity to callbacks that handle the replies.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.LeaveMsg;
import com.brarerio.android.colleague.util.DialogUtils;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class ActivityLeaveWorld extends Activity
{
	LeaveMsg leaveMsg;
	private ListView messageList;
	private String sessionId,nickName;
	LeaveMsgAdapter messageAdapter;
	EditText inputEdit;
	Button sendButton;
	HttpRequester httpHelper=new HttpRequester();
	Vector<LeaveMsg> messages=new Vector<LeaveMsg>();
	
	
	private void readExtras()
	{
		// With no extras, sessionId and nickName stay null and are sent that way.
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null)
		{
			sessionId=bundle.getString("sid");
			nickName=bundle.getString("nick");
		}
	}
	
	private void initViews()
	{
		messageList=(ListView) this.findViewById(R.id.lv_world_leave);
		TextView title=(TextView) this.findViewById(R.id.title_job_filter);
		ImageButton back=(ImageButton) this.findViewById(R.id.ibtn_back);
		sendButton=(Button) this.findViewById(R.id.sendBtn);
		inputEdit=(EditText) this.findViewById(R.id.inputEdit);
		sendButton.setOnClickListener(new SendClickListener(this));
		title.setText("咨询");
		back.setOnClickListener(new BackClickListener2(this));
		inputEdit.setHint("有问题请留言..");
		messageAdapter=new LeaveMsgAdapter(this);
		messageList.setAdapter(messageAdapter);
		inputEdit.clearFocus();
		inputEdit.addTextChangedListener(new InputWatcher(this));
	}
	//加载所有留言消息
	private void loadMessages()
	{
	ArrayList<BasicNameValuePair> paramsList=new ArrayList<BasicNameValuePair>();

	paramsList.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
	paramsList.add(new BasicNameValuePair("sid", sessionId));
	DialogUtils.showProgress((Context) this, "请稍等");
	// The progress dialog stays until something dismisses it; LeaveWorldCallback receives the
	// reply.
	HttpRequester.post(paramsList, ApiUrls.LOAD_LEAVE_MSG, new LeaveWorldCallback(this));
	}
	
    //发送留言
    final void sendMessage()
    {

    	
		// Empty input only hides the keyboard and sends nothing; whitespace-only text is not empty
		// and is sent.
		if(inputEdit.getText().toString().isEmpty())
		{
			//收起软键盘
			inputEdit.clearFocus();
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return;
		}

		// A logged-out user is sent to login; the typed text stays in the box.
		if(UserManager.getInstance().getLoginedUser()==null)
		{
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			inputEdit.clearFocus();
			startActivity(new Intent(this,ActivityLoginNew.class));
			return;
		}

		// The text is captured so SendCallback knows what was sent.
		String content=inputEdit.getText().toString();

    	ArrayList<BasicNameValuePair> paramsList=new ArrayList<BasicNameValuePair>();
    	paramsList.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		paramsList.add(new BasicNameValuePair("sid", sessionId));
    	paramsList.add(new BasicNameValuePair("uid", UserManager.getInstance().getLoginedUser().uid+""));
    	paramsList.add(new BasicNameValuePair("nick", nickName));
   		paramsList.add(new BasicNameValuePair("leavemsg", inputEdit.getText().toString()));
   		DialogUtils.showProgress((Context) this, "请稍等");
   		HttpRequester.post(paramsList, ApiUrls.ADD_LEAVE_MSG, new SendCallback(this,content));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_leave_world);

    	// Must run before loadMessages, which needs the session id.
    	this.readExtras();
    	this.initViews();
    	this.loadMessages();
    }
 
}
