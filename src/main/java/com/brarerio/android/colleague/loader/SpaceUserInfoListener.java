/*
 * Receives the filled user info after a zone lookup, or the raw failure payload.
 */
package com.brarerio.android.colleague.loader;

import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;

public interface SpaceUserInfoListener {
    void onUserInfo(ColleagueSpaceUserInfo userInfo);

    void onError(Object object);
}
