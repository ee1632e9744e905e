package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * Caches the views of one ListAdapter grid cell.
 */
class GridItemHolder {

	/**
	 * The adapter whose grid holds this cell.
	 */
	final ListAdapter owner;
	SquareImageView image;
	View container;
	View titleView;
	View checkView;
	View dividerView;

	GridItemHolder(ListAdapter owner) {
		this.owner = owner;
	}
}
