/*
 * Two-state visibility value with no gone state.
 */
package com.brarerio.android.colleague.widget;

public enum Visibility {
    Visible, Invisible
}
