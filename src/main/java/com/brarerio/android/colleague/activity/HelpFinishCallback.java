/*
 * Closes the help activity whenever a result arrives, whatever the result value passed in.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class HelpFinishCallback implements ResultCallback {
    final ActivityNewHelp owner;
    HelpFinishCallback(ActivityNewHelp owner) { this.owner = owner; }
    @Override
    public void onResult(Object result) {
        owner.finish();
    }
}
