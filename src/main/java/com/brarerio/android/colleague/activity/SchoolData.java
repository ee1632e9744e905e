package com.brarerio.android.colleague.activity;

/**
 * Another name of DataManager's code table type (see CodeDictionary).
 */
public class SchoolData extends DictManager
{
}
