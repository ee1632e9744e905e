package com.brarerio.android.colleague.count;

/**
 * A result type of the counters; MineFragment only tests for it (instanceof) and reads nothing.
 */
public class CountState {
}
