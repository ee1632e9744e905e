/*
 * Shows the detail of one reply to a help request and lets permitted users edit it. initView
 * copies the reply's fields from the launching intent, binds a ReplyAdapter to the list, and hides
 * the reply action when DialogUtil.hasEditPermission() returns false. Tapping the reply text opens
 * ActivityReply in edit mode for a result; an OK result with non-empty text replaces the stored
 * content and redraws the list. reportReply separately posts a toggled reason number for the post
 * to ColleagueApi. onCreate must set the layout before initView and setListeners, since both rely
 * on views found in it.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityReplyDetail extends BaseActivity implements View.OnClickListener{

    private ImageView backButton;
    private TextView titleView;
    private ListView listView;
    private TextView replyView;

    String recordNum;
    String url;
    String userId;
    String name;
    String time;
    String content;
    private String postId;

    private RequestParams params;
    ReplyAdapter adapter;
    /**
     * Every extra is read with getStringExtra, so any key the caller did not supply leaves its
     * field null rather than failing here.
     */
    private void initView(){
        recordNum = getIntent().getStringExtra("recNum");
        userId = getIntent().getStringExtra("userid");
        postId = getIntent().getStringExtra("pid");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");

        backButton = (ImageView) findViewById(R.id.imageview_back);
        titleView = (TextView) findViewById(R.id.textview_title);
        titleView.setText("问题求助");
        listView = (ListView) findViewById(R.id.lv_reply_detail);
        replyView = (TextView) findViewById(R.id.tv_reply_reply);

        // With the view GONE it still gets a click listener in setListeners, but it cannot be
        // tapped, so editing is reachable only with edit permission.
        if (!DialogUtil.hasEditPermission()){
            replyView.setVisibility(View.GONE);
        }

        adapter = new ReplyAdapter(this);
        listView.setAdapter(adapter);

    }

    private void setListeners(){
        backButton.setOnClickListener( this);
        replyView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();

        setContentView(R.layout.activity_reply_detail);
        
        initView();

        setListeners();
    }

    /**
     * Beyond the toggle below, any recordNum other than "01", including null, sends "01"; for
     * example recordNum "01" sends "02". The server's answer goes to a ReplyRecommendCallback that
     * holds this activity.
     */
    final void reportReply(){
        params = new RequestParams();
        // Switch the reason number between "01" and "02"
        if ("01".equals(recordNum)){
            params.put("reasonnum", "02");
        }else {
            params.put("reasonnum", "01");
        }
        params.put("pid", postId);
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        ColleagueApi.getInstance().upProblemReasonNum(params, new ReplyRecommendCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child result with RESULT_OK is taken as an
        // edited reply; a cancelled edit leaves content untouched.
        if (resultCode == Activity.RESULT_OK){
            String reply = data.getStringExtra("content");
            if (!"".equals(reply)){
                content = reply;
                // The list is redrawn in place; the adapter is not recreated.
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageview_back:
                finish();
                break;
            case R.id.tv_reply_reply:
                Intent reply = new Intent(this, ActivityReply.class);
                reply.putExtra("pid", postId);
                reply.putExtra("context", content);
                reply.putExtra("recNum", content);
                reply.putExtra("type", "edit");
                // Request code 1 starts the edit; onActivityResult handles it by result code
                // alone.
                startActivityForResult(reply, 1);
                break;
        }
    }
}
