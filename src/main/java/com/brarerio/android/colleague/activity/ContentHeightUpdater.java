/*
 * Polls for a page's rendered height on behalf of WebFragment. Each run asks the fragment to size
 * its WebView to the content. While the content height is still unknown, it reposts itself on the
 * fragment's handler after 100 ms.
 */
package com.brarerio.android.colleague.activity;

class ContentHeightUpdater
        implements Runnable
{
    final WebFragment owner;

    ContentHeightUpdater(WebFragment webFragment)
    {
        owner = webFragment;
    }

    public void run()
    {
        // updateWebViewHeight returns false while the content height is 0, so retries continue
        // until a height is known.
        if (!owner.updateWebViewHeight())
            owner.handler5.postDelayed(owner.heightUpdater, 100L);
    }
}
