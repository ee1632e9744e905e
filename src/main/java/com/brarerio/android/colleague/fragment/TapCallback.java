/*
 * Receives taps on a PhotoFragment's photo, together with the tapped view.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

public interface TapCallback {
    void onTap(View view);
}
