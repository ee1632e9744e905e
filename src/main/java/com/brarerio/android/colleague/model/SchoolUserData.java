/*
 * Holds two int fields, schid and sdid, both defaulting to 0.
 */
package com.brarerio.android.colleague.model;

public class SchoolUserData {
    public int schid;

    public int sdid;
}
