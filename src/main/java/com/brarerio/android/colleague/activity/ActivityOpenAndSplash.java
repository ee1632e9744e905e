/*
 * Full-screen splash screen that binds a cover image and two text views, then schedules two tasks
 * on one Handler: SplashFadeRunnable after 2 seconds and SplashInstructionTask after 10 seconds.
 * Both tasks receive this activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityOpenAndSplash extends FragmentActivity {
    private ImageView coverView;
    private Handler handler = new Handler();
    TextView nameView;
    TextView subtitleView;

    private void scheduleNavigation() {
        // The delays are in milliseconds and both count from this call in onCreate, so the second
        // task runs 8 seconds after the first.
        handler.postDelayed(new SplashFadeRunnable(this), 2000L);
        handler.postDelayed(new SplashInstructionTask(this), 10000L);
    }

    private void initViews() {
        coverView = (ImageView) findViewById(R.id.iv_cover);
        nameView = (TextView) findViewById(R.id.tv_lggs);
        subtitleView = (TextView) findViewById(R.id.tv_open_subtitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_open1);
        initViews();
        scheduleNavigation();
    }
}
