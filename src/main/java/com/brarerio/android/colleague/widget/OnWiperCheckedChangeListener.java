/*
 * Callback that receives a WiperSwitch and its new checked state.
 */
package com.brarerio.android.colleague.widget;

public interface OnWiperCheckedChangeListener {
    void onCheckedChanged(WiperSwitch wiper, boolean checked);
}
