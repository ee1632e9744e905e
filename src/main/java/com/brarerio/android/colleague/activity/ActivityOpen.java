/*
 * Full-screen start screen that reloads the stored user, shows the company nickname and logs in
 * again through ColleagueApi with the saved phone and password. onCreate calls initViews before
 * loadUserInfo, because loadUserInfo writes to companyNameView and skip; it then registers the
 * click listener. A countdown Handler, two background runnables and a login callback are each
 * built with this activity. Where the user goes next depends on napiUrl: an empty value opens
 * ActivityColleagueSpace and any other value opens ActivityMain, both from the skip view and from
 * navigateAfterLogin.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

public class ActivityOpen extends BaseActivity implements View.OnClickListener {
    private ColleagueUserData loginData = new ColleagueUserData();
    private ImageView openscreen;
    private TextView companyNameView;
    TextView skip;
    /**
     * Package-visible, like skip, napiUrl and handler3, so classes in this package that receive
     * the activity can reach it. It starts at 5.
     */
    int countdown = 5;
    String napiUrl;
    private String bootUrl;
    private ColleagueUser user;
    Handler handler3 = new OpenCountdownHandler(
            this);

    private void loadUserInfo() {
        CurrentUserHolder.getInstance().reloadUser();
        user = CurrentUserHolder.getInstance().getCurrentUser();
        companyNameView.setText(user.getCompanynick());
        loginData.setLoginphone(user.getLoginphone());
        loginData.setPassWord(user.getPassword());
        // This value chooses the next screen. An empty string leads to ActivityColleagueSpace and
        // anything else leads to ActivityMain.
        napiUrl = CurrentUserHolder.getInstance().getCurrentUser().getNapicurl();
        bootUrl = user.getBootinterfaceurl();
        skip.setVisibility(View.INVISIBLE);
        // The worker thread, the boot image load and the login all start here. loginData is filled
        // in just above, so login3 must stay after those setters.
        new Thread(new OpenStartRunnable(this)).start();
        DialogUtil.loadBootImage(this, bootUrl);
        login3();
    }

     final void showCoverImage() {
        try {
            // Reads cover.png from the app's private files directory. decodeFile returns null for
            // a missing or undecodable file instead of throwing, so the catch fallback runs only
            // when an exception is thrown.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(getApplicationContext()
                    .getFilesDir().getAbsolutePath() +
                    "/cover.png").getAbsolutePath());
            openscreen.setImageBitmap(bitmap);
        } catch (Exception e) {
            DialogUtil.loadBootImage(this, bootUrl);
        }
    }

    private void initViews() {
        openscreen = (ImageView) findViewById(R.id.iv_cover);
        openscreen.setBackgroundResource(R.drawable.open_screen);
        companyNameView = (TextView) findViewById(R.id.tv_lggs);
        skip = (TextView) findViewById(R.id.tv_tzlx);
    }

    /**
     * Same destination rule as the skip click. The isFinishing guard keeps a call made after
     * finish() from opening another screen.
     */
    final void navigateAfterLogin() {
        if (napiUrl.equals("")) {
            if (this != null&&!isFinishing()) {
                startActivity(new Intent(this, ActivityColleagueSpace.class));
                finish();
            }
        } else {
            if (this != null&&!isFinishing()) {
                startActivity(new Intent(this, ActivityMain.class));
                finish();
            }
        }
    }

    /**
     * Always opens ActivityMain, whatever napiUrl holds, unless the activity is already finishing.
     */
    final void goMain() {
        if (this != null&&!isFinishing()) {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }
    }

    private void bindClickListener(ActivityOpen activity) {
        skip.setOnClickListener(this);
    }

    /**
     * Each call starts a new thread for OpenTickRunnable.
     */
    final void startBackgroundTask() {
        new Thread(new OpenTickRunnable(this)).start();
    }

    protected void login3() {
        ColleagueApi.getInstance().login(this, loginData, new OpenLoadCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tzlx:
                // Same branch as navigateAfterLogin, but without the isFinishing guard.
                if (napiUrl.equals("")) {
                    startActivity(new Intent(ActivityOpen.this,
                            ActivityColleagueSpace.class));

                    finish();
                } else {
                    startActivity(new Intent(ActivityOpen.this, ActivityMain.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView, so the layout is shown full screen from
        // the start.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_open);
        initViews();
        loadUserInfo();
        bindClickListener(ActivityOpen.this);
    }
}
