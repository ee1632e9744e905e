/*
 * Implements the three callbacks of com.parse.d.d for the b_2 held in a. For a callback URL it
 * flushes cookies and reads oauth_verifier. With a verifier it starts task d; without one it calls
 * onCancel on a.a. The other two callbacks call onCancel, or onFailure with an f built from the
 * error code, failing URL and message.
 */
package com.parse.f;

import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.parse.d.f;

class c_2 implements com.parse.d.d {

    final b_2 a;

    c_2(b_2 sessionManager) {
        this.a = sessionManager;
    }


    @Override
    public void a(String str) {
        // Flushes WebView cookies to storage before the callback URL is handled.
        CookieSyncManager.getInstance().sync();

        Uri callbackUri = Uri.parse(str);
        String verifier = callbackUri.getQueryParameter("oauth_verifier");

        if (verifier != null) {
            new d(this, verifier).execute();
        } else {
            a.a.onCancel();
        }
    }

    @Override
    public void a() {
        a.a.onCancel();
    }

    @Override
    public void a(int errorCode, String failingUrl, String errorMessage) {
        a.a.onFailure(new f(errorCode, failingUrl, errorMessage));
    }
}
