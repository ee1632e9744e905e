/*
 * Holds the request parameters, model, context, handler and listener that SpaceUserInfoCallback
 * reads and writes through package access. load sends the zone lookup. The callback fills
 * userInfo, then notifies the listener and posts a message to the handler. One constructor takes
 * an outside handler and leaves the listener to setCallback. The other takes a listener and makes
 * its own Handler.
 */
package com.brarerio.android.colleague.loader;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;

public class SpaceUserInfoLoader {
    Context context;
    /**
     * Replaced by the filled model when a lookup succeeds.
     */
    ColleagueSpaceUserInfo userInfo;
    private RequestParams api;
    Handler handler;
    SpaceUserInfoListener callback;

    /**
     * With this constructor the listener stays null until setCallback is called.
     */
    public SpaceUserInfoLoader(RequestParams api,
                               ColleagueSpaceUserInfo userInfo,
                               Context context,
                               Handler handler) {
        this.api = api;
        this.userInfo = userInfo;
        this.context = context;
        this.handler = handler;
    }

    public SpaceUserInfoLoader(RequestParams api,
                               ColleagueSpaceUserInfo userInfo,
                               Context context,
                               SpaceUserInfoListener listener) {
        this.api = api;
        this.userInfo = userInfo;
        this.context = context;
        this.callback = listener;
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        this.handler = new Handler();
    }

    public void load() {
        ColleagueApi.getInstance().findZoneByUserId(api, new SpaceUserInfoCallback(this));
    }

    public void setCallback(SpaceUserInfoListener callback) {
        this.callback = callback;
    }

}
