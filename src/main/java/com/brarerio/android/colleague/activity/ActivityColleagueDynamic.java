package com.brarerio.android.colleague.activity;

/**
 * The dynamics screen under the name MineFragment starts; ActivityDynamic does the work.
 */
public class ActivityColleagueDynamic extends ActivityDynamic {
}
