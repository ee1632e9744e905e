/*
 * Holds a cell's thumbnail and checkbox so a recycled grid cell avoids repeating findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

/**
 * holder类
 * 显示所有照片时存放图片缓存的容器
 *
 */
class TotalViewHolder
{
	public MyImageView thumbnail;
	public CheckBox    checkBox;
}
