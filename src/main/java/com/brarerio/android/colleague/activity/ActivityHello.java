/*
 * Hosts the friend Q&A fragment under a "打招呼" title. Both the title-bar back button and the system
 * back key open a confirmation dialog. The screen closes only when "确定" is chosen, and onResume
 * caches the current nickname.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.FragmentFriendQA;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * 打招呼页面
 */
public class ActivityHello extends BaseActivity2 {
  private TextView titleView;
  private ImageButton backButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_hello);
    // 显示好友问答结果的Fragment
    if (savedInstanceState == null) {
      FragmentManager mFm = getSupportFragmentManager();
      FragmentTransaction mFt = mFm.beginTransaction();
      FragmentFriendQA mFragmentFriendQA = new FragmentFriendQA();
      mFt.add(R.id.fr_hello, mFragmentFriendQA);
      mFt.commit();
    }

    initViews();
  }

  void initViews() {
    backButton = (ImageButton) findViewById(R.id.bara_banking);
    titleView = (TextView) findViewById(R.id.lytv_banking);
    backButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Routing through onBackPressed gives the button the same confirmation as the system back
        // key.
        onBackPressed();
      }
    });
    titleView.setVisibility(View.VISIBLE);
    titleView.setText("打招呼");
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so only the confirm listener finishes the screen; the
    // cancel action has no listener.
    DialogUtils
        .showDialog(ActivityHello.this, null, "您每天只有一次打招呼的机会，确定退出吗？", true, true, "确定",
            "取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
              }
            }, null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 缓存当前用户昵称
    ApiUrls.cacheNick(this,
        UserManager.getInstance().getUser().nick);
  }
}
