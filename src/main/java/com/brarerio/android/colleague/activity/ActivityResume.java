/*
 * Shows a résumé screen for a user and lets it be shared or mailed. initData reads the target user
 * id, position, department and a my-space flag from the intent, and takes the current user's email
 * as the default address. onCreate adds a ResumeFragment to the container only on first creation,
 * then register wires the three image views to listener classes that receive this activity. share
 * opens an input dialog prefilled with that email, and loadUser shows progress while ColleagueApi
 * exports the résumé to it, reporting to ResumeSendCallback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.StatusBarUtil;

public class ActivityResume extends BaseActivity {

    ImageView avatarView;
    ImageView callView;
    ImageView mailView;

    String userId;
    String position;
    String departmentName;

    ColleagueUser user;

    /**
     * False unless the intent says otherwise; share passes it on to the input dialog.
     */
    private boolean mySpace = false;

    /**
     * Replaced in initData by the current user's email; loadUser sends whatever this holds when it
     * is called.
     */
    String email = "";

    final void loadUser() {
        DialogUtil.showProgress((Context) this);
        RequestParams params = new RequestParams();
        // The request pairs the signed-in user's authId with the résumé owner's userid and the
        // target mail address.
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        params.put("userid", userId);
        params.put("mail", this.email);
        ColleagueApi.getInstance().exportResumeWord(params, new ResumeSendCallback(ActivityResume.this));
    }

    public void addFragment() {
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction t = m.beginTransaction();
        t.add(R.id.container, new ResumeFragment());
        t.commit();
    }

    public void initData() {
        userId = getIntent().getStringExtra("userid");
        position = getIntent().getStringExtra("position");
        departmentName = getIntent().getStringExtra("departmentname");

        avatarView = (ImageView) findViewById(R.id.iv_resume_back);
        callView = (ImageView) findViewById(R.id.iv_resume_person);
        mailView = (ImageView) findViewById(R.id.iv_resume_save);
        user = CurrentUserHolder.getInstance().getCurrentUser();

        mySpace = getIntent().getBooleanExtra("isMySpace", false);
        email = user.getEmail();
    }

    public void share() {
        DialogUtil.showInputDialog(this, "", email, mySpace, true, true, null, null, new ResumeShareCallback(ActivityResume.this), new ShareErrorCallback(ActivityResume.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        setStatusBarColor(R.color.black);
        setContentView(R.layout.activity_resume);

        initData();
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second ResumeFragment in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
        // Must follow initData, which finds the views that receive these listeners.
        register();
    }

    public void register() {
        avatarView.setOnClickListener(new ResumeBackClickListener(ActivityResume.this));
        callView.setOnClickListener(new ResumePersonClickListener(ActivityResume.this));
        mailView.setOnClickListener(new ResumeSaveClickListener(ActivityResume.this));
    }

}
