/*
 * Receives the label of the level tapped in ListPickerDialog, which may be empty.
 */
package com.brarerio.android.colleague.widget;

/**
 * 选中学历
 * 
 *
 */
public interface OnItemPickedListener {
	
	public void onLevelSelected(String level);

}
