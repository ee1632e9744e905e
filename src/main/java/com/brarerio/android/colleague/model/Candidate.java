/*
 * Public-field record extending ImgItemBase, with no methods. Unset ints read 0, so a gender of 0
 * is neither of the two listed codes.
 */
package com.brarerio.android.colleague.model;

public class Candidate extends ImgItemBase {

    public String name;
    public int age;
    public int gender;          /// 1 是<男>， 2是<女>
    public String location;
    public String title;
    public String status;
    public String tag;          /// 输出用人标签
    public String desc;         /// 候选人简介
    public int days;
}
