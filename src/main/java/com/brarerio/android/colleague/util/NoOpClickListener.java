/*
 * Usable wherever a View.OnClickListener is required but a click should change nothing.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

/**
 * 零操作的点击事件监听器
 *
 *
 */
class NoOpClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        //Do Nothing
    }
}
