package com.brarerio.android.colleague.model;

/**
 * Common base of the legacy school/teacher list items; it adds no members.
 */
public class ItemBase {
}
