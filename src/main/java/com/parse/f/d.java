/*
 * Background task that finishes the flow with a verifier. It shows a.e before starting. On the
 * worker thread it calls a.c.b with a.d and the verifier, then returns a.c.a(). On the main thread
 * it reports any stored error, or copies the token, token secret, screen_name and user_id onto a.f
 * and reports success with it. a.e is dismissed at the end either way.
 */
package com.parse.f;

import android.os.AsyncTask;

import com.parse.e.d.a_2;

class d extends AsyncTask<Void, Void, a_2> {

    final c_2 b;
    final String a;

    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private Throwable c;

    d(c_2 listener, String verifier) {
        this.b = listener;
        this.a = verifier;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        b.a.e.show();
    }

    @Override
    protected a_2 doInBackground(Void... arg0) {
        try {
            b.a.c.b(b.a.d, a);
        } catch (Throwable error) {
            this.c = error;
        }

        // This runs even after the call above failed. onPostExecute checks c first, so the result
        // is then ignored.
        return b.a.c.a();
    }

    @Override
    protected void onPostExecute(a_2 api) {
        super.onPostExecute(api);

        try {
            if (c != null) {
                b.a.a.onFailure(c);
                return;
            }

            // Any error while copying values, including a null result, is reported as failure
            // instead of success.
            try {
                b.a.f.c(b.a.d.getToken());
                b.a.f.d(b.a.d.getTokenSecret());
                b.a.f.f(api.b("screen_name"));
                b.a.f.e(api.b("user_id"));
            } catch (Throwable e) {
                b.a.a.onFailure(e);
                return;
            }

            b.a.a.onSuccess(b.a.f);
        } finally {
            // Runs after both early returns and after success, so a.e is always dismissed.
            b.a.e.dismiss();
        }
    }
}
