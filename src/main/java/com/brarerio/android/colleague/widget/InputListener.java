/*
 * Callback that receives a recorded file's path and an int time value.
 */
package com.brarerio.android.colleague.widget;

/**
 * 录制状态
 */
public interface InputListener {

    public void onRecordEvent(String path, int time);
}
