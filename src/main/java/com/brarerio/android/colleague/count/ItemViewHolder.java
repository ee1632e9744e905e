/*
 * Holds references to one row's title text, detail text and image views.
 */
package com.brarerio.android.colleague.count;

import android.widget.TextView;

import com.brarerio.android.colleague.widget.MyImageView;

public class ItemViewHolder
{

	public TextView titleView;
	public TextView detailView;
	public MyImageView image;

}
