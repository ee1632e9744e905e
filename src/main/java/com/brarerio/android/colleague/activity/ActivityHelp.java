/*
 * Starts the splash screen and finishes at once, so this activity does not remain in the back
 * stack.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 跳转到引导页面
 */
public class ActivityHelp extends BaseActivity2 {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(new Intent(this, ActivitySplashScreen.class));
    finish();
  }

}
