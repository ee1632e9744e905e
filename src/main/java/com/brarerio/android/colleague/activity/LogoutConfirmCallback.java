/*
 * Performs logout after the user confirms. It first checks for an active network, and with none it
 * only shows a network error toast. Otherwise it clears the saved token, logs the EMClient chat
 * session out, opens the login screen, deletes expired cache files and calls exitApp(false) on the
 * application.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ExpCacheFiles;
import com.brarerio.android.colleague.util.ResultCallback;

//登出
class LogoutConfirmCallback implements ResultCallback {
    final LogoutClickListener activity;

    LogoutConfirmCallback(LogoutClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {

        // 判断网络是否可用
        ConnectivityManager cm = (ConnectivityManager) activity.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so null is the case with no
        // connection.
        if (network == null) {
            Toast.makeText(activity.activity.getApplicationContext(),
                    "网络异常，请检查网络连接！", Toast.LENGTH_SHORT).show();
        } else {
            DialogUtil.showLoading(activity.activity);

            // Saving a null token removes the stored login before the chat logout and the screen
            // change.
            AppPrefs.saveToken(null);

            EMClient.getInstance().logout(true);
            DialogUtil.dismissLoading();

            // 跳转
            Intent intent = new Intent(activity.activity, ActivityInstructionLogin.class);
            activity.activity.startActivity(intent);
            // 清理缓存

            ExpCacheFiles.clearAllExpCaches(activity.activity);
            MyApplication.getInstance().exitApp(false);
        }
    }
}
