/*
 * Result callback for the help screen whose onResult does nothing, so invoking it has no effect.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class HelpEmptyCallback implements ResultCallback{
    final ActivityNewHelp owner;
    HelpEmptyCallback(ActivityNewHelp owner) { this.owner = owner; }
    @Override
    public void onResult(Object result) {}
}
