/*
 * Object registered with the page as "mf_js". It carries the owning fragment, that fragment's
 * activity (set by WebFragment.initViews), and an enabled flag that starts false.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;

public class WebJsInterface
{
    Activity activity;
    boolean enabled;
    final WebFragment owner;

    public WebJsInterface(WebFragment webFragment)
    {
        owner = webFragment;
        enabled = false;
    }
}
