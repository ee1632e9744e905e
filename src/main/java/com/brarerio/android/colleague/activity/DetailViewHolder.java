/*
 * Holds a grid cell's thumbnail and checkbox so a recycled cell skips repeated view lookups.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

/**
 * viewholder类
 * 进入选择照片详情页面图片
 *
 */
class DetailViewHolder
{
	public MyImageView thumbnail;
	public CheckBox    checkBox;
}
