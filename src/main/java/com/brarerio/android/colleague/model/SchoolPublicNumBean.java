/*
 * Describes a school public account with string fields that all start empty, never null, including
 * funscnt and originalcnt.
 */
package com.brarerio.android.colleague.model;

public class SchoolPublicNumBean {
    public String id = "";

    public String uid = "";

    public String nipicurl = "";

    public String description = "";

    public String schid = "";

    public String funscnt = "";

    public String originalcnt = "";


    public String cname = "";

}
