package com.brarerio.android.colleague.activity;

/**
 * DataManager's code table, the one instantiated type: callers hold it as CodeDictionary,
 * DictManager, SchoolData or DataSource.
 */
public class DataSource extends SchoolData
{
}
